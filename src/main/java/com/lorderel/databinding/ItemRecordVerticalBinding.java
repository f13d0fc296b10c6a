/*
 * Holds typed references to the views of the item_record_vertical layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * hand it to bind. bind looks up thirteen child views by ID in a fixed order and builds the holder
 * only when every one is found. The first ID it cannot find is turned into its resource name and
 * thrown in a NullPointerException, so a layout that lacks any listed view fails at bind time
 * rather than later, when the view is used.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemRecordVerticalBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupReviews;

  @NonNull
  public final View isWatched;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView labelNew;

  @NonNull
  public final MaterialRatingBar rating;

  /**
   * A RelativeLayout found by the ID root through a lookup under the top view, unlike rootView,
   * which is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final ImageView viewBookmark;

  @NonNull
  public final InstructorInfoSmallView viewInstructorInfo;

  @NonNull
  public final ImageView viewLock;

  private ItemRecordVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupReviews, @NonNull View isWatched,
      @NonNull RoundedImageView ivCover, @NonNull TextView labelNew,
      @NonNull MaterialRatingBar rating, @NonNull RelativeLayout root, @NonNull TextView tvLabel,
      @NonNull TextView tvLevel, @NonNull TextView tvReviews, @NonNull TextView tvTipTitle,
      @NonNull ImageView viewBookmark, @NonNull InstructorInfoSmallView viewInstructorInfo,
      @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.groupReviews = groupReviews;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.labelNew = labelNew;
    this.rating = rating;
    this.root = root;
    this.tvLabel = tvLabel;
    this.tvLevel = tvLevel;
    this.tvReviews = tvReviews;
    this.tvTipTitle = tvTipTitle;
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
  public static ItemRecordVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters suited to parent
    // while leaving attachment to the check below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_record_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was missing, and lookups stop at the first miss; for example, if groupReviews and
    // isWatched are found but ivCover is not, id holds R.id.ivCover and no later ID is checked.
    missingId: {
      id = R.id.groupReviews;
      LinearLayout groupReviews = ViewBindings.findChildViewById(rootView, id);
      if (groupReviews == null) {
        break missingId;
      }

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

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all thirteen children were found.
      return new ItemRecordVerticalBinding((LinearLayout) rootView, groupReviews, isWatched,
          ivCover, labelNew, rating, root, tvLabel, tvLevel, tvReviews, tvTipTitle, viewBookmark,
          viewInstructorInfo, viewLock);
    }
    // Reached only by a break; getResourceName turns the integer ID into its package:type/entry
    // name for the message, and throws Resources.NotFoundException instead if the ID is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
