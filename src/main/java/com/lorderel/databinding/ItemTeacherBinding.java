/*
 * Holds typed references to the views of the item_teacher layout, whose top view is a
 * ConstraintLayout. bind looks up four child views by ID in a fixed order, exposes the top view
 * itself as root, and builds the holder only if all four are present; otherwise it throws a
 * NullPointerException with the resource name of the first missing ID. The inflate overloads
 * inflate the layout and route the result through bind.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final ImageView ivInstructor1;

  @NonNull
  public final ImageView ivInstructor2;

  /**
   * Same object as the private rootView; bind sets it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBackground, @NonNull ImageView ivInstructor1,
      @NonNull ImageView ivInstructor2, @NonNull ConstraintLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivInstructor1 = ivInstructor1;
    this.ivInstructor2 = ivInstructor2;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation even though attachment is deferred to the
    // check below; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the ID just searched, e.g. R.id.ivInstructor2 if ivBackground
    // and ivInstructor1 were found but the second instructor image was not.
    missingId: {
      id = R.id.ivBackground;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivInstructor1;
      ImageView ivInstructor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructor1 == null) {
        break missingId;
      }

      id = R.id.ivInstructor2;
      ImageView ivInstructor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructor2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it runs before
      // the text lookups, so a wrong root type is reported ahead of a missing tvDescription or
      // tvTitle.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTeacherBinding((ConstraintLayout) rootView, ivBackground, ivInstructor1,
          ivInstructor2, root, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
