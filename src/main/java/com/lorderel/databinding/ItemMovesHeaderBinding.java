/*
 * Wraps the item_moves_header layout, whose root is a single TextView, so this binding does no
 * child lookups. bind casts the given view to TextView and stores it both as the root and as
 * label.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorderel.R;

public final class ItemMovesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ItemMovesHeaderBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moves_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovesHeaderBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java. Without it, a null view would be
    // stored silently in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and getRoot() are one view. A root of any other type throws a ClassCastException here.
    TextView label = (TextView) rootView;
    return new ItemMovesHeaderBinding((TextView) rootView, label);
  }
}
