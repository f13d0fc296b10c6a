/*
 * Gives typed, non-null references to the item_live_class_video layout, whose top view is a
 * LinearLayout. Unlike the root fields of the other bindings, root here is a RelativeLayout child
 * found by id, so it is a different object from getRoot(). The inflate overloads build the tree
 * and pass its top view to bind. bind looks up all thirteen children in alphabetical order and
 * throws NullPointerException naming the first missing id; only a complete set reaches the private
 * constructor.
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
import com.lorderel.ui.view.InstructorInfoView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLiveClassVideoBinding implements ViewBinding {
  /**
   * The top view bind received, cast to LinearLayout; getRoot returns this, not root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView iconPlay;

  /**
   * Typed only as View, so the lookup accepts any view type with this id.
   */
  @NonNull
  public final View isWatched;

  /**
   * A RoundedImageView from the makeramen library; the lookup casts to it, so a plain ImageView
   * with this id would throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  /**
   * A descendant found by id, not the top view; bind reports it missing like any other child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewBookmark;

  @NonNull
  public final InstructorInfoView viewInstructorInfo;

  @NonNull
  public final TextView viewLive;

  @NonNull
  public final ImageView viewLock;

  /**
   * Private; bind passes rootView and the separately found root as distinct arguments.
   */
  private ItemLiveClassVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCalendar, @NonNull ImageView iconPlay, @NonNull View isWatched,
      @NonNull RoundedImageView ivCover, @NonNull RelativeLayout root, @NonNull TextView tvDates,
      @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvTitle,
      @NonNull ImageView viewBookmark, @NonNull InstructorInfoView viewInstructorInfo,
      @NonNull TextView viewLive, @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.iconPlay = iconPlay;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.root = root;
    this.tvDates = tvDates;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.viewBookmark = viewBookmark;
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
  public static ItemLiveClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_live_class_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveClassVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is alphabetical, so with root and viewLock both absent the message names root.
    missingId: {
      id = R.id.btnCalendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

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

      // Looked up, not cast: unlike the sibling bindings, the top view's type is checked only by
      // the cast at the constructor call.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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
      InstructorInfoView viewInstructorInfo = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException here if rootView is not a LinearLayout, even after all thirteen
      // lookups succeeded.
      return new ItemLiveClassVideoBinding((LinearLayout) rootView, btnCalendar, iconPlay, isWatched,
          ivCover, root, tvDates, tvDescription, tvLevel, tvTitle, viewBookmark,
          viewInstructorInfo, viewLive, viewLock);
    }
    // Only reached by a break; getResourceName turns the int held in id into package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
