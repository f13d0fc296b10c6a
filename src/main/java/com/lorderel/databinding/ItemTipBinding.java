/*
 * Holds typed references to the views of the item_tip layout. The inflate overloads inflate that
 * layout and call bind, which searches for eleven child views by ID in a fixed order and returns a
 * holder only when all are found. On the first missing view, bind stops and throws a
 * NullPointerException whose message holds that view's resource name, so a layout that lacks a
 * view fails at bind time.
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

public final class ItemTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final View isWatched;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView labelNew;

  /**
   * A LinearLayout found by the ID root through a lookup, unlike the private rootView that getRoot
   * returns; both have type LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final ImageView viewBookmark;

  @NonNull
  public final InstructorInfoSmallView viewInstructorInfo;

  @NonNull
  public final ImageView viewLock;

  private ItemTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconPlay,
      @NonNull View isWatched, @NonNull RoundedImageView ivCover, @NonNull TextView labelNew,
      @NonNull LinearLayout root, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvTipTitle, @NonNull ImageView viewBookmark,
      @NonNull InstructorInfoSmallView viewInstructorInfo, @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.labelNew = labelNew;
    this.root = root;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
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
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view is detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters at inflation; attaching happens separately and
    // needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every search, a break leaves it naming the first missing
    // view; for instance, if iconPlay through labelNew are found and root is not, id is R.id.root
    // and the message names that ID.
    missingId: {
      id = R.id.iconPlay;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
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

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemTipBinding((LinearLayout) rootView, iconPlay, isWatched, ivCover, labelNew,
          root, tvDate, tvDescription, tvTipTitle, viewBookmark, viewInstructorInfo, viewLock);
    }
    // getResourceName gives the ID's full package:type/entry name, and throws
    // Resources.NotFoundException itself if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
