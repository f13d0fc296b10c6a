/*
 * Holds the views of the view_instructor_info layout: a LinearLayout root plus eight required
 * children, covering the instructor images, the name, label and review texts, a MaterialRatingBar,
 * a reviews group and a view-stream text. The inflate overloads create the layout and pass it to
 * bind. bind resolves each child in a fixed order and either returns a fully filled holder or
 * throws, so callers can use every public field without null checks. The fields are final and set
 * once in the private constructor, so a holder always refers to the same views.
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

public final class ViewInstructorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupReviews;

  @NonNull
  public final ImageView ivInstructor1;

  @NonNull
  public final ImageView ivInstructor2;

  @NonNull
  public final MaterialRatingBar rating;

  /**
   * This is the same object as the private rootView and is exposed under its layout id, because
   * bind takes the root itself rather than searching for it.
   */
  @NonNull
  public final LinearLayout rootInstructorInfo;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView viewStream;

  private ViewInstructorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupReviews, @NonNull ImageView ivInstructor1,
      @NonNull ImageView ivInstructor2, @NonNull MaterialRatingBar rating,
      @NonNull LinearLayout rootInstructorInfo, @NonNull TextView tvInstructorName,
      @NonNull TextView tvLabel, @NonNull TextView tvReviews, @NonNull TextView viewStream) {
    this.rootView = rootView;
    this.groupReviews = groupReviews;
    this.ivInstructor1 = ivInstructor1;
    this.ivInstructor2 = ivInstructor2;
    this.rating = rating;
    this.rootInstructorInfo = rootInstructorInfo;
    this.tvInstructorName = tvInstructorName;
    this.tvLabel = tvLabel;
    this.tvReviews = tvReviews;
    this.viewStream = viewStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstructorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstructorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below with addView, so
    // attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.view_instructor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstructorInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in declaration order, and the break leaves id at the first failing one. For
    // example, if tvLabel and tvReviews are both absent, the checks pass through tvInstructorName,
    // id becomes R.id.tvLabel, and only tvLabel is reported.
    missingId: {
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

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining text children are checked.
      LinearLayout rootInstructorInfo = (LinearLayout) rootView;

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.viewStream;
      TextView viewStream = ViewBindings.findChildViewById(rootView, id);
      if (viewStream == null) {
        break missingId;
      }

      return new ViewInstructorInfoBinding((LinearLayout) rootView, groupReviews, ivInstructor1,
          ivInstructor2, rating, rootInstructorInfo, tvInstructorName, tvLabel, tvReviews,
          viewStream);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
