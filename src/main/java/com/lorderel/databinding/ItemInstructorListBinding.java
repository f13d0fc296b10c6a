/*
 * Gives typed, non-null references to the item_instructor_list layout: its LinearLayout top view,
 * exposed as both getRoot and root, plus two ImageViews and a TextView found by id. The inflate
 * overloads build the tree and hand it to bind. bind checks the children in the order ivDone,
 * ivInstructor, tvName and throws NullPointerException naming the first absent one instead of
 * building an instance.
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

public final class ItemInstructorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivInstructor;

  /**
   * The same object as rootView; bind fills it by casting, so it is never reported missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Private: bind is the only caller, after every lookup returned non-null.
   */
  private ItemInstructorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDone,
      @NonNull ImageView ivInstructor, @NonNull LinearLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.ivInstructor = ivInstructor;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_instructor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructorListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivInstructor;
      ImageView ivInstructor = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructor == null) {
        break missingId;
      }

      // Cast of the top view, so a ClassCastException for a non-LinearLayout root arises here,
      // after both image lookups passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemInstructorListBinding((LinearLayout) rootView, ivDone, ivInstructor, root,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
