/*
 * Binds the profile edit layout and exposes its fourteen child views as final fields, typed as the
 * layout declares them. inflate creates the view tree and delegates to bind, and bind can also be
 * called on a root obtained elsewhere. bind resolves the children one by one in a fixed order and
 * throws at the first absent id. This means the private constructor receives only non-null views,
 * and every public field can be used without a null check.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of the profile edit layout; the picker buttons are TextViews and the typed
 * values EditTexts.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type matches the cast performed in bind, which fails for
   * any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCountry;

  @NonNull
  public final TextView btnGender;

  @NonNull
  public final TextView btnLevel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final TextView btnTimezone;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all fourteen lookups have succeeded.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCountry,
      @NonNull TextView btnGender, @NonNull TextView btnLevel, @NonNull TextView btnSave,
      @NonNull TextView btnState, @NonNull TextView btnTimezone, @NonNull ScrollView contentView,
      @NonNull EditText etBirthday, @NonNull EditText etCity, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull ImageView ivAvatar, @NonNull OfflineView offlineView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnGender = btnGender;
    this.btnLevel = btnLevel;
    this.btnSave = btnSave;
    this.btnState = btnState;
    this.btnTimezone = btnTimezone;
    this.contentView = contentView;
    this.etBirthday = etBirthday;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivAvatar = ivAvatar;
    this.offlineView = offlineView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the returned root must be attached by the
   * caller, for example through setContentView.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is added to parent here
   * when attachToParent is true. That step needs a non-null parent, or addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below sets which id is reported when several views are missing at
   * once.
   */
  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so when a break jumps out of the block it still names the
    // view that failed. For example, a layout lacking etCity and etLastName stops at etCity, the
    // first of the two in this order.
    missingId: {
      id = R.id.btnCountry;
      // findChildViewById is generic, so the declared TextView type becomes a cast; a view of an
      // unrelated class under this id throws ClassCastException rather than breaking out.
      TextView btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnGender;
      TextView btnGender = ViewBindings.findChildViewById(rootView, id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btnLevel;
      TextView btnLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnLevel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnState;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.btnTimezone;
      TextView btnTimezone = ViewBindings.findChildViewById(rootView, id);
      if (btnTimezone == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProfileEditBinding((LinearLayout) rootView, btnCountry, btnGender,
          btnLevel, btnSave, btnState, btnTimezone, contentView, etBirthday, etCity, etFirstName,
          etLastName, ivAvatar, offlineView, toolbar);
    }
    // Converts the failing id into its full resource name so the exception message identifies the
    // view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal used for a missing required view; no instance is returned
    // in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
