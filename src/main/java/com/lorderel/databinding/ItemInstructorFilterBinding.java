/*
 * Gives typed, non-null references to the item_instructor_filter layout: its LinearLayout top
 * view, exposed as both getRoot and root, plus a CheckBox and an InstructorInfoView found by id.
 * bind is reached directly or through either inflate overload. It builds an instance only when
 * both lookups succeed and otherwise throws NullPointerException naming the missing id.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.InstructorInfoView;

public final class ItemInstructorFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  /**
   * Same instance as rootView, filled by cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final InstructorInfoView viewInstructorInfo;

  private ItemInstructorFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull LinearLayout root,
      @NonNull InstructorInfoView viewInstructorInfo) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.root = root;
    this.viewInstructorInfo = viewInstructorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_instructor_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructorFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout; viewInstructorInfo is
      // then never looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.viewInstructorInfo;
      // The generic lookup is cast to InstructorInfoView at this assignment, so a view with this
      // id but of another type raises ClassCastException rather than taking the break.
      InstructorInfoView viewInstructorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructorInfo == null) {
        break missingId;
      }

      return new ItemInstructorFilterBinding((LinearLayout) rootView, cbSelected, root,
          viewInstructorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
