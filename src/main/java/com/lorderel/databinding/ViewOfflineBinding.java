/*
 * Holds the views of the view_offline layout: a LinearLayout root and one required TextView,
 * btnErrorRetry. The root is also published as offlineView. The inflate methods create the layout
 * and hand it to bind, which checks the text child and then builds the holder. The holder's fields
 * are set once, so rebinding means calling bind again on a view.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

public final class ViewOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnErrorRetry;

  /**
   * This points to the same LinearLayout as rootView, because bind uses the root itself for it.
   */
  @NonNull
  public final LinearLayout offlineView;

  private ViewOfflineBinding(@NonNull LinearLayout rootView, @NonNull TextView btnErrorRetry,
      @NonNull LinearLayout offlineView) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.offlineView = offlineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and addView attaches when asked, so
    // attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnErrorRetry;
      TextView btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here, after btnErrorRetry was already found.
      LinearLayout offlineView = (LinearLayout) rootView;

      return new ViewOfflineBinding((LinearLayout) rootView, btnErrorRetry, offlineView);
    }
    // id can only be R.id.btnErrorRetry here, and its full resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
