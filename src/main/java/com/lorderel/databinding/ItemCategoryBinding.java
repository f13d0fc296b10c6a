/*
 * Binds the item_category layout, whose ConstraintLayout root holds a RoundedImageView and a
 * TextView. bind looks up ivCover and tvTitle by id. The root field is the passed view itself, so
 * root and getRoot() are the same object. A missing child makes bind throw a NullPointerException
 * with that child's resource name.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Not looked up by id: it is rootView cast to ConstraintLayout, identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout root,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the item's own root, even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast happens between the two lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException after ivCover is found but before tvTitle is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the same view twice, once as the private root and once as the public root field.
      return new ItemCategoryBinding((ConstraintLayout) rootView, ivCover, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
