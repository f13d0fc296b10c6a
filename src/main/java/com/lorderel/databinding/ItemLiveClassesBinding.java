/*
 * Holds typed references to the views of the item_live_classes layout, so callers can fill a
 * live-class row without repeated lookups. There are two ways to get a binding: inflate, which
 * inflates the layout and passes the new root to bind, or bind on its own with a view already
 * inflated from this layout. bind resolves each named child by id once. If a child is absent, bind
 * throws a NullPointerException naming the first missing id, so a returned binding has every field
 * set.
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
import com.lorderel.ui.view.InstructorInfoView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLiveClassesBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the inflated layout, returned by getRoot. In this layout it is the
   * same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * This is not a separate child: bind fills it with rootView cast to LinearLayout, so root and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStarts;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewDot;

  /**
   * The view found under id viewInstructorInfo must be an InstructorInfoView, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final InstructorInfoView viewInstructorInfo;

  @NonNull
  public final TextView viewLive;

  @NonNull
  public final ImageView viewLock;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemLiveClassesBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivCover,
      @NonNull LinearLayout root, @NonNull TextView tvDescription, @NonNull TextView tvLevel,
      @NonNull TextView tvStarts, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ImageView viewDot, @NonNull InstructorInfoView viewInstructorInfo,
      @NonNull TextView viewLive, @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvStarts = tvStarts;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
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
  public static ItemLiveClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout_ attributes.
    // Use the three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so parent only
    // supplies layout params here. Attaching is done below by addView, and bind then runs on the
    // root either way.
    View root = inflater.inflate(R.layout.item_live_classes, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveClassesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. Example: if tvLevel and viewLock
    // are both absent, the break after the tvLevel lookup leaves id == R.id.tvLevel, and only
    // tvLevel is reported.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout. It runs
      // only after ivCover was found, so a missing ivCover is reported first.
      LinearLayout root = (LinearLayout) rootView;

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

      id = R.id.tvStarts;
      TextView tvStarts = ViewBindings.findChildViewById(rootView, id);
      if (tvStarts == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDot;
      ImageView viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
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

      // Reaching here means all ten lookups succeeded, so each @NonNull field receives a real
      // view.
      return new ItemLiveClassesBinding((LinearLayout) rootView, ivCover, root, tvDescription,
          tvLevel, tvStarts, tvTime, tvTitle, viewDot, viewInstructorInfo, viewLive, viewLock);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message ends with e.g. id/tvLevel rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
