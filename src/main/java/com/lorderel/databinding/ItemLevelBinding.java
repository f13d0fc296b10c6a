/*
 * Gives typed, non-null references to the item_level layout: its RelativeLayout top view, exposed
 * as both getRoot and root, plus the background and ivCover ImageViews and the tvName TextView
 * found by id. bind is used directly or by either inflate overload. It builds an instance only
 * when all three lookups succeed and otherwise throws NullPointerException naming the first
 * missing id in that order.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

public final class ItemLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivCover;

  /**
   * Same instance as rootView, filled by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  private ItemLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull ImageView ivCover, @NonNull RelativeLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.background = background;
    this.ivCover = ivCover;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below, so the parent only supplies layout params here;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a RelativeLayout, after background and
      // ivCover were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLevelBinding((RelativeLayout) rootView, background, ivCover, root, tvName);
    }
    // id still names the failed lookup, for example tvName when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
