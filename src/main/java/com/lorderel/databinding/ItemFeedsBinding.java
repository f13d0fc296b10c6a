/*
 * Gives typed, non-null references to the views of the item_feeds layout: seventeen child views
 * found by id, plus the ConstraintLayout top view. The top view is reachable both through getRoot
 * and through the public root field. Both inflate overloads build the tree and pass its top view
 * to bind. bind looks up each child by id in alphabetical order and keeps the id being sought in a
 * local, so a failed lookup can break out of the labelled block and throw NullPointerException
 * naming it. bind calls the private constructor only when all lookups succeed, so every field of
 * an instance is non-null.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

public final class ItemFeedsBinding implements ViewBinding {
  /**
   * Held for getRoot; it is the same instance as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commentsLayout;

  @NonNull
  public final ImageView ivComment2;

  @NonNull
  public final ImageView ivInstructor1;

  @NonNull
  public final ImageView ivInstructor2;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final FrameLayout likesLayout;

  /**
   * Not looked up: bind fills it by casting rootView, so it can never be the missing view and is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space sAvatar;

  @NonNull
  public final Space sButtons;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind passes the same object twice, once as rootView and once as root.
   */
  private ItemFeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commentsLayout, @NonNull ImageView ivComment2,
      @NonNull ImageView ivInstructor1, @NonNull ImageView ivInstructor2, @NonNull ImageView ivLike,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPicture, @NonNull FrameLayout likesLayout,
      @NonNull ConstraintLayout root, @NonNull Space sAvatar, @NonNull Space sButtons,
      @NonNull TextView textView2, @NonNull TextView tvComments, @NonNull TextView tvDate,
      @NonNull TextView tvInstructorName, @NonNull TextView tvLike, @NonNull TextView tvLikes,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.commentsLayout = commentsLayout;
    this.ivComment2 = ivComment2;
    this.ivInstructor1 = ivInstructor1;
    this.ivInstructor2 = ivInstructor2;
    this.ivLike = ivLike;
    this.ivMenu = ivMenu;
    this.ivPicture = ivPicture;
    this.likesLayout = likesLayout;
    this.root = root;
    this.sAvatar = sAvatar;
    this.sButtons = sButtons;
    this.textView2 = textView2;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvInstructorName = tvInstructorName;
    this.tvLike = tvLike;
    this.tvLikes = tvLikes;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is attached nowhere and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps one path for both cases while the parent still
    // supplies layout params; attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in alphabetical order, so with commentsLayout and tvLikes both absent the
    // message names commentsLayout and says nothing of tvLikes.
    missingId: {
      id = R.id.commentsLayout;
      // findChildViewById searches only below rootView, not rootView itself, and returns null on
      // no match; that null is the signal for every break here.
      FrameLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.ivComment2;
      ImageView ivComment2 = ViewBindings.findChildViewById(rootView, id);
      if (ivComment2 == null) {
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

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.likesLayout;
      FrameLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup. If rootView is not a ConstraintLayout, the ClassCastException
      // comes here, after the first eight lookups have passed and before the rest run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sAvatar;
      Space sAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sAvatar == null) {
        break missingId;
      }

      id = R.id.sButtons;
      Space sButtons = ViewBindings.findChildViewById(rootView, id);
      if (sButtons == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast repeats the one above on the same object, so root and rootView stay identical.
      return new ItemFeedsBinding((ConstraintLayout) rootView, commentsLayout, ivComment2,
          ivInstructor1, ivInstructor2, ivLike, ivMenu, ivPicture, likesLayout, root, sAvatar,
          sButtons, textView2, tvComments, tvDate, tvInstructorName, tvLike, tvLikes, tvMessage);
    }
    // Reached only by a break, when id still holds the lookup that failed; getResourceName gives
    // it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
