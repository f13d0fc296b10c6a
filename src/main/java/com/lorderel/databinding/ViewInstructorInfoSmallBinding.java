/*
 * Holds the views of the view_instructor_info_small layout: a LinearLayout root and eleven
 * required children. These include three groups (only-name, other and reviews), two instructor
 * images, a MaterialRatingBar, and four texts for the name, only-name, label, message and reviews.
 * The inflate overloads build the layout and always finish in bind, which checks every child in a
 * fixed order. bind then either returns a holder whose public fields are all non-null or throws,
 * naming the first absent child. The holder is immutable after construction, so a caller that
 * needs the views of a fresh layout must bind or inflate again.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ViewInstructorInfoSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupOnlyName;

  @NonNull
  public final LinearLayout groupOther;

  @NonNull
  public final LinearLayout groupReviews;

  @NonNull
  public final ImageView ivInstructor1;

  @NonNull
  public final ImageView ivInstructor2;

  @NonNull
  public final MaterialRatingBar rating;

  /**
   * This is the same LinearLayout as rootView, published under its layout id, because bind reuses
   * the root instead of finding it among the children.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvInstructorOnlyName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReviews;

  private ViewInstructorInfoSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupOnlyName, @NonNull LinearLayout groupOther,
      @NonNull LinearLayout groupReviews, @NonNull ImageView ivInstructor1,
      @NonNull ImageView ivInstructor2, @NonNull MaterialRatingBar rating,
      @NonNull LinearLayout root, @NonNull TextView tvInstructorName,
      @NonNull TextView tvInstructorOnlyName, @NonNull TextView tvLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvReviews) {
    this.rootView = rootView;
    this.groupOnlyName = groupOnlyName;
    this.groupOther = groupOther;
    this.groupReviews = groupReviews;
    this.ivInstructor1 = ivInstructor1;
    this.ivInstructor2 = ivInstructor2;
    this.rating = rating;
    this.root = root;
    this.tvInstructorName = tvInstructorName;
    this.tvInstructorOnlyName = tvInstructorOnlyName;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvReviews = tvReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstructorInfoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout itself until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstructorInfoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent with false makes the inflater size the root for that parent without
    // attaching it, and addView below does the attaching only when asked. A null parent with
    // attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.view_instructor_info_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstructorInfoSmallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so when the break fires, id names the child that
    // failed. For example, with groupOther missing, groupOnlyName passes, id becomes
    // R.id.groupOther, and later children are never looked at.
    missingId: {
      id = R.id.groupOnlyName;
      LinearLayout groupOnlyName = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlyName == null) {
        break missingId;
      }

      id = R.id.groupOther;
      LinearLayout groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.groupReviews;
      LinearLayout groupReviews = ViewBindings.findChildViewById(rootView, id);
      if (groupReviews == null) {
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

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a non-LinearLayout root throws
      // ClassCastException here, ahead of the text lookups that follow.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvInstructorOnlyName;
      TextView tvInstructorOnlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorOnlyName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // tvMessage is checked before tvReviews, so if both are absent, the error names tvMessage.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      return new ViewInstructorInfoSmallBinding((LinearLayout) rootView, groupOnlyName, groupOther,
          groupReviews, ivInstructor1, ivInstructor2, rating, root, tvInstructorName,
          tvInstructorOnlyName, tvLabel, tvMessage, tvReviews);
    }
    // The numeric id is turned into its full package:type/entry resource name for the message. If
    // the id cannot be resolved, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
