/*
 * Binds the item_feed_add_mention layout, a ConstraintLayout root containing an ImageView and a
 * TextView. inflate produces the tree and passes it to bind. bind finds ivInstructor1 and
 * tvInstructorName by id and sets the root field to the passed view itself. When a child is
 * absent, bind throws a NullPointerException naming its id instead of returning a binding.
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

public final class ItemFeedAddMentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView found under id ivInstructor1; only its presence is checked, not its contents.
   */
  @NonNull
  public final ImageView ivInstructor1;

  /**
   * The same ConstraintLayout as getRoot(), assigned by casting rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvInstructorName;

  /**
   * Private, so only bind creates instances, after both children are found.
   */
  private ItemFeedAddMentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInstructor1, @NonNull ConstraintLayout root,
      @NonNull TextView tvInstructorName) {
    this.rootView = rootView;
    this.ivInstructor1 = ivInstructor1;
    this.root = root;
    this.tvInstructorName = tvInstructorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedAddMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedAddMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result of inflate is the item root that bind expects; the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.item_feed_add_mention, parent, false);
    // Calls addView on parent directly, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedAddMentionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // ivInstructor1 is checked first. If it is missing, the error names it even when
    // tvInstructorName is missing too.
    missingId: {
      id = R.id.ivInstructor1;
      ImageView ivInstructor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructor1 == null) {
        break missingId;
      }

      // Placed between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after ivInstructor1 is found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      // Passes the root view twice, as the private rootView and the public root field.
      return new ItemFeedAddMentionBinding((ConstraintLayout) rootView, ivInstructor1, root,
          tvInstructorName);
    }
    // Gives the failed id as a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
