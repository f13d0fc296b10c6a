/*
 * Binds the invite layout to typed fields. inflate builds R.layout.activity_invite and forwards
 * the root to bind, which looks up btnSendEmail, btnSendText and toolbar in that order. The
 * binding is created only when all three are present.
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

/**
 * Holds the two invite buttons and the toolbar of the invite layout.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendEmail;

  @NonNull
  public final TextView btnSendText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * btnSendEmail and btnSendText share a type, so the compiler cannot catch them swapped; bind
   * passes them in lookup order.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendEmail,
      @NonNull TextView btnSendText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.btnSendText = btnSendText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is unattached and its XML layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSendEmail;
      TextView btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btnSendText;
      TextView btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityInviteBinding((LinearLayout) rootView, btnSendEmail, btnSendText, toolbar);
    }
    // Reached only through a break, so id names the lookup that failed. For example, a missing
    // btnSendText gives a name ending in id/btnSendText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
