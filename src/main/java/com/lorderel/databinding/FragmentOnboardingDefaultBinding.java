/*
 * Gives typed access to the two children of the fragment_onboarding_default layout, an ImageView
 * and a TextView under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * looks up both children by id and creates the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first id not found.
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

public final class FragmentOnboardingDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind after both children are confirmed non-null.
   */
  private FragmentOnboardingDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhone, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result carries no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so that bind
    // gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_onboarding_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDefaultBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // ivPhone is checked before tvMessage, so when both are absent the exception names ivPhone.
    missingId: {
      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentOnboardingDefaultBinding((ConstraintLayout) rootView, ivPhone, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
