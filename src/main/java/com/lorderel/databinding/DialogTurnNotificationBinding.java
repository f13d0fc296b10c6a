/*
 * Binds the dialog_turn_notification layout: a LinearLayout root holding a not-now control typed
 * as TextView, a turn-on Button and an error TextView. The inflate overloads create the tree and
 * delegate to bind. bind resolves the three children by id in a fixed order and throws a
 * NullPointerException naming the first missing id. On success it returns a binding whose fields
 * are final, so they stay tied to the tree passed in.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

public final class DialogTurnNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final Button btnTurnOn;

  @NonNull
  public final TextView labelError;

  private DialogTurnNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNotNow, @NonNull Button btnTurnOn, @NonNull TextView labelError) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnTurnOn = btnTurnOn;
    this.labelError = labelError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root, which is what bind needs.
    // When attachToParent is true, the next step adds the root to parent, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_turn_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to look up before searching. For example, if btnNotNow
    // is found but btnTurnOn is not, the break leaves id holding btnTurnOn's id.
    missingId: {
      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnTurnOn;
      Button btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.labelError;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires a LinearLayout at the top
      // of the tree.
      return new DialogTurnNotificationBinding((LinearLayout) rootView, btnNotNow, btnTurnOn,
          labelError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
