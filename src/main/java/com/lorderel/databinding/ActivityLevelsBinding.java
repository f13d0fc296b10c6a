/*
 * Binds the levels layout to typed fields. inflate builds R.layout.activity_levels and passes its
 * root to bind, which looks up rvLevels and then toolbar. The binding is returned only when both
 * are found; otherwise bind throws naming the first missing id.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

/**
 * Holds the level list and the toolbar of the levels layout.
 */
public final class ActivityLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned as the layout declares it. Nothing here sets an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvLevels;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLevelsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLevels,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvLevels = rvLevels;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the root is always what bind receives. When
    // attachToParent is true, addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvLevels;
      RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvLevels == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLevelsBinding((LinearLayout) rootView, rvLevels, toolbar);
    }
    // If rvLevels is missing, toolbar is never looked up, and the message names rvLevels alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
