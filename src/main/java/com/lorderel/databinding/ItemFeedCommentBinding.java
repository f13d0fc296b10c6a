/*
 * Gives typed, non-null references to the seven child views of the item_feed_comment layout, whose
 * top view is a ConstraintLayout. Both inflate overloads build the view tree and pass its top view
 * to bind. bind finds each child by id and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws NullPointerException naming the id, so no instance ever holds a
 * null view.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

public final class ItemFeedCommentBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInstructor1;

  @NonNull
  public final ImageView ivInstructor2;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final Space sAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so bind is the only way in, and each argument has already been found.
   */
  private ItemFeedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInstructor1, @NonNull ImageView ivInstructor2,
      @NonNull ImageView ivMenu, @NonNull Space sAvatar, @NonNull TextView tvDate,
      @NonNull TextView tvInstructorName, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivInstructor1 = ivInstructor1;
    this.ivInstructor2 = ivInstructor2;
    this.ivMenu = ivMenu;
    this.sAvatar = sAvatar;
    this.tvDate = tvDate;
    this.tvInstructorName = tvInstructorName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the root gets the parent's layout params either
    // way; attachToParent true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so if ivMenu and tvDate are both absent the message names
    // ivMenu.
    missingId: {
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

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.sAvatar;
      Space sAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sAvatar == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though all children
      // were found.
      return new ItemFeedCommentBinding((ConstraintLayout) rootView, ivInstructor1, ivInstructor2,
          ivMenu, sAvatar, tvDate, tvInstructorName, tvMessage);
    }
    // getResourceName renders the int id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
