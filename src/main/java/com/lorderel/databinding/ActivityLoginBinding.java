/*
 * Binds the activity_login layout, whose LinearLayout root holds five text-view buttons, the email
 * and password inputs and a toolbar. Callers either use one of the two inflate methods or pass an
 * already inflated root to bind. Either way, bind performs one lookup per id in a fixed order and
 * returns a binding only when every view was found. The private constructor just stores the
 * results, so the fields never change after bind returns.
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

/**
 * Holds the fields, buttons and toolbar of the login layout, each looked up once in bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApple;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApple,
      @NonNull TextView btnForgot, @NonNull TextView btnGoogle, @NonNull TextView btnLogin,
      @NonNull TextView btnSignUp, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnApple = btnApple;
    this.btnForgot = btnForgot;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is not attached anywhere, so the caller has to
    // add getRoot to a window or container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; a non-null parent only
    // supplies the root's layout params here.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching needs a non-null parent; a null parent combined with true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so when several views are missing the exception
      // names btnApple before any later one.
      id = R.id.btnApple;
      TextView btnApple = ViewBindings.findChildViewById(rootView, id);
      if (btnApple == null) {
        break missingId;
      }

      id = R.id.btnForgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      TextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnApple, btnForgot, btnGoogle,
          btnLogin, btnSignUp, etEmail, etPassword, toolbar);
    }
    // Example: a layout without etPassword passes the first six lookups, breaks with id set to
    // R.id.etPassword, and throws with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
