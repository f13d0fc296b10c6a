/*
 * Binds the password reset layout, exposing its three password inputs, a save control, a content
 * container, an offline view and the toolbar. inflate creates the tree and passes the root to
 * bind. bind verifies the seven child ids in order before constructing the binding, so each field
 * it sets is non-null.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.OfflineView;

/**
 * Holds the three password fields, the save button and the state views of the reset layout.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The root and contentView are both LinearLayouts, but they are different objects: the root is
   * the inflated view itself, and contentView is looked up among its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind invokes this, after every child lookup has succeeded.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull LinearLayout contentView, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull OfflineView offlineView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.contentView = contentView;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.offlineView = offlineView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; the caller is responsible for attaching getRoot().
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params and then attaches through addView, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The three password fields are checked confirm, new, old in that order. So if etNewPassword
    // and etOldPassword are both missing, the message names etNewPassword only.
    missingId: {
      id = R.id.btnSave;
      // Because the lookup is generic, a view of another class under this id fails with
      // ClassCastException rather than breaking to the error below.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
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
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSave, contentView,
          etConfirmPassword, etNewPassword, etOldPassword, offlineView, toolbar);
    }
    // Resolves the failing id into its full resource name, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a missing required view; a partly bound instance is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
