/*
 * Binds the help layout to typed fields. inflate builds R.layout.activity_get_help and forwards
 * its root to bind, which looks up btnSend, etMessage, etSubject and toolbar in that order. The
 * binding exists only when all four are found; otherwise bind throws with the resource name of the
 * first missing one.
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
 * Holds the subject and message fields, the send button and the toolbar of the help layout.
 */
public final class ActivityGetHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views that bind already found, in the order btnSend, etMessage, etSubject, toolbar.
   * Both inputs are EditText, so swapping those two arguments would still compile but bind each
   * field to the other input.
   */
  private ActivityGetHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etMessage, @NonNull EditText etSubject, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_help, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetHelpBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // etSubject is checked after etMessage, so a layout that lacks both reports etMessage.
      id = R.id.etSubject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityGetHelpBinding((LinearLayout) rootView, btnSend, etMessage, etSubject,
          toolbar);
    }
    // getResourceName gives a name of the form package:id/etSubject. The message carries that
    // name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
