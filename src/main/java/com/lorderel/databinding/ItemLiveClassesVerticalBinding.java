/*
 * Binds the item_live_classes_vertical layout, whose LinearLayout root contains, among other
 * children, a RelativeLayout with id root, and exposes a typed field for each named child. inflate
 * creates the view tree and passes its root to bind, and bind can also be used alone on a view
 * already inflated from this layout. bind looks up nine children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding holds no null fields.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.InstructorInfoSmallView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLiveClassesVerticalBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot. It is a different view from the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under id isWatched satisfies bind, and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View isWatched;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Child RelativeLayout found by id root, not the top-level view. Use getRoot() for the outermost
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvStarts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLive;

  @NonNull
  public final InstructorInfoSmallView viewInstructorInfo;

  @NonNull
  public final TextView viewLive;

  @NonNull
  public final ImageView viewLock;

  private ItemLiveClassesVerticalBinding(@NonNull LinearLayout rootView, @NonNull View isWatched,
      @NonNull RoundedImageView ivCover, @NonNull RelativeLayout root, @NonNull TextView tvStarts,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleLive,
      @NonNull InstructorInfoSmallView viewInstructorInfo, @NonNull TextView viewLive,
      @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.root = root;
    this.tvStarts = tvStarts;
    this.tvTitle = tvTitle;
    this.tvTitleLive = tvTitleLive;
    this.viewInstructorInfo = viewInstructorInfo;
    this.viewLive = viewLive;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveClassesVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveClassesVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attach forced to false. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_classes_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveClassesVerticalBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, reported below.
    int id;
    // Unlike ItemLiveClassesBinding, root is a required child lookup here. A layout without a
    // child with id root fails at that step, and the message carries that id's name.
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

      id = R.id.root;
      // findChildViewById searches below rootView, so the top-level LinearLayout itself cannot
      // satisfy this lookup even if it carried id root.
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvStarts;
      TextView tvStarts = ViewBindings.findChildViewById(rootView, id);
      if (tvStarts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLive;
      TextView tvTitleLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLive == null) {
        break missingId;
      }

      id = R.id.viewInstructorInfo;
      InstructorInfoSmallView viewInstructorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructorInfo == null) {
        break missingId;
      }

      id = R.id.viewLive;
      TextView viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      id = R.id.viewLock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // The rootView cast runs only here, after all lookups. A root that is not a LinearLayout
      // throws a ClassCastException instead of the missing-view exception.
      return new ItemLiveClassesVerticalBinding((LinearLayout) rootView, isWatched, ivCover, root,
          tvStarts, tvTitle, tvTitleLive, viewInstructorInfo, viewLive, viewLock);
    }
    // Example: if tvTitleLive is the first missing view, id still holds R.id.tvTitleLive and the
    // thrown message ends with id/tvTitleLive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
