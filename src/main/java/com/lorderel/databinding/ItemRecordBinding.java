/*
 * Binds the item_record layout: a LinearLayout root holding a separate LinearLayout child with id
 * root, plus cover, labels, bookmark, lock and a small instructor view. inflate creates the tree
 * and passes its root to bind, which can also be called on its own with an already inflated view.
 * bind finds nine children in a fixed order and throws a NullPointerException naming the first
 * missing id, so callers never receive a binding with null fields.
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
import com.lorderel.ui.view.InstructorInfoSmallView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecordBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. It is distinct from the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type under id isWatched passes bind.
   */
  @NonNull
  public final View isWatched;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView labelNew;

  /**
   * Child found by id root below the top-level view. This differs from ItemMoveBinding, where root
   * is the top-level view itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewBookmark;

  /**
   * The view under id viewInstructorInfo must be an InstructorInfoSmallView, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final InstructorInfoSmallView viewInstructorInfo;

  @NonNull
  public final ImageView viewLock;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull View isWatched,
      @NonNull RoundedImageView ivCover, @NonNull TextView labelNew, @NonNull LinearLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull ImageView viewBookmark,
      @NonNull InstructorInfoSmallView viewInstructorInfo, @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.labelNew = labelNew;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewBookmark = viewBookmark;
    this.viewInstructorInfo = viewInstructorInfo;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only shaping layout params. addView below attaches when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, reported below.
    int id;
    // The order of lookups decides which id is reported. Example: if both root and viewLock are
    // missing, the break after the root lookup leaves id == R.id.root.
    missingId: {
      id = R.id.isWatched;
      View isWatched = ViewBindings.findChildViewById(rootView, id);
      if (isWatched == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.labelNew;
      TextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.root;
      // Searches under rootView, so the top-level LinearLayout itself never matches id root here.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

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

      id = R.id.viewBookmark;
      ImageView viewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (viewBookmark == null) {
        break missingId;
      }

      id = R.id.viewInstructorInfo;
      InstructorInfoSmallView viewInstructorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructorInfo == null) {
        break missingId;
      }

      id = R.id.viewLock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // rootView is cast only at this point, after all nine lookups. A wrong root type throws a
      // ClassCastException rather than the missing-view exception.
      return new ItemRecordBinding((LinearLayout) rootView, isWatched, ivCover, labelNew, root,
          tvDescription, tvTitle, viewBookmark, viewInstructorInfo, viewLock);
    }
    // getResourceName yields package:id/entry. Example: the message ends with id/viewLock when the
    // lock icon is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
