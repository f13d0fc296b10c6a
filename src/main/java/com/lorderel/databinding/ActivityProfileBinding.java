/*
 * Wraps the inflated profile layout and exposes its twelve child views as final fields. An
 * instance comes from either inflate overload, which inflates the layout and hands the root to
 * bind, or from calling bind directly on a root that is already inflated. bind looks up each child
 * by id in a fixed order. It either builds the binding from all of them or throws, so a
 * constructed instance never holds a null view.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.OfflineView;

/**
 * Holds the views of the profile layout; every profile value is a plain TextView.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; getRoot hands back
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnResetPassword;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProficiencyLevel;

  @NonNull
  public final TextView tvTimezone;

  /**
   * Private, so bind is the only caller, and it passes each argument only after its null check has
   * succeeded.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull TextView btnResetPassword, @NonNull ScrollView contentView,
      @NonNull ImageView ivAvatar, @NonNull OfflineView offlineView, @NonNull Toolbar toolbar,
      @NonNull TextView tvBirthday, @NonNull TextView tvGender, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvProficiencyLevel,
      @NonNull TextView tvTimezone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnResetPassword = btnResetPassword;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.offlineView = offlineView;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvProficiencyLevel = tvProficiencyLevel;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_* attributes on the root have no parent to resolve against and
   * the root stays detached; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so that it can generate the root's layout params; attachToRoot
   * stays false. Attaching happens through addView instead, so a true attachToParent with a null
   * parent throws NullPointerException at that call.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds children with these ids, whether or not it came from
   * inflate above.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The block ends normally only through its return; each break leaves id holding the view that
    // was not found. For example, if both tvGender and tvName are absent, the checks stop at
    // tvGender, and only that name reaches the message.
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      TextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProficiencyLevel;
      TextView tvProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, btnLogout, btnResetPassword,
          contentView, ivAvatar, offlineView, toolbar, tvBirthday, tvGender, tvLocation, tvName,
          tvProficiencyLevel, tvTimezone);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // something like id/tvGender rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never see a partially bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
