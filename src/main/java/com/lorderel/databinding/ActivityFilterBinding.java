/*
 * Binds the filter layout to typed view fields. inflate builds the tree from
 * R.layout.activity_filter and hands the root to bind, which looks up each required child by id.
 * bind returns a binding only when all five children are found; otherwise it throws, naming the
 * first id it could not find. Lookups run in the order btnApply, expandableDances,
 * expandableInstructors, expandableSubjects, toolbar, so when several are missing only the
 * earliest in that order is reported.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.skydoves.expandablelayout.ExpandableLayout;

/**
 * Holds the views of the filter layout: the toolbar, the three expandable sections and the
 * apply button, all required.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout. Callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ExpandableLayout expandableDances;

  @NonNull
  public final ExpandableLayout expandableInstructors;

  @NonNull
  public final ExpandableLayout expandableSubjects;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
      @NonNull ExpandableLayout expandableDances, @NonNull ExpandableLayout expandableInstructors,
      @NonNull ExpandableLayout expandableSubjects, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.expandableDances = expandableDances;
    this.expandableInstructors = expandableInstructors;
    this.expandableSubjects = expandableSubjects;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the XML root are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // The addView below does the attaching, which keeps the returned root the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite @Nullable, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.expandableDances;
      ExpandableLayout expandableDances = ViewBindings.findChildViewById(rootView, id);
      if (expandableDances == null) {
        break missingId;
      }

      id = R.id.expandableInstructors;
      ExpandableLayout expandableInstructors = ViewBindings.findChildViewById(rootView, id);
      if (expandableInstructors == null) {
        break missingId;
      }

      id = R.id.expandableSubjects;
      ExpandableLayout expandableSubjects = ViewBindings.findChildViewById(rootView, id);
      if (expandableSubjects == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFilterBinding((LinearLayout) rootView, btnApply, expandableDances,
          expandableInstructors, expandableSubjects, toolbar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/toolbar, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
