/*
 * Gives typed access to the sign-up layout's name, email and password fields, its five text
 * buttons and its toolbar. Both inflate overloads end in bind, which accepts any view tree that
 * contains these ids. bind checks the views in field order. It returns a binding only when all ten
 * are present, so code that holds a binding can use every field without a null check. A missing
 * view makes bind throw instead of returning a partial binding.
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
 * Holds the fields, buttons and toolbar of the sign-up layout, each looked up once in bind.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApple;

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApple,
      @NonNull TextView btnGoogle, @NonNull TextView btnJoin, @NonNull TextView btnPolicy,
      @NonNull TextView btnTerms, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnApple = btnApple;
    this.btnGoogle = btnGoogle;
    this.btnJoin = btnJoin;
    this.btnPolicy = btnPolicy;
    this.btnTerms = btnTerms;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params; the root
    // is not attached at this point.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both etEmail and toolbar were absent, only etEmail
      // would be reported.
      id = R.id.btnApple;
      // findChildViewById is generic, so a view that has this id but is not a TextView fails at
      // this assignment with ClassCastException rather than coming back null.
      TextView btnApple = ViewBindings.findChildViewById(rootView, id);
      if (btnApple == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      TextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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
      return new ActivitySignUpBinding((LinearLayout) rootView, btnApple, btnGoogle, btnJoin,
          btnPolicy, btnTerms, etEmail, etFirstName, etLastName, etPassword, toolbar);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the exception text
    // identifies the exact view rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
