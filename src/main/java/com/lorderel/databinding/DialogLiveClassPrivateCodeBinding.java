/*
 * Keeps typed references to the Button, EditText and error TextView of the
 * dialog_live_class_private_code layout, under a LinearLayout root. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each child by id and either returns a
 * binding holding all three as final fields or throws for the first child it cannot find.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

public final class DialogLiveClassPrivateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPrivateCode;

  @NonNull
  public final TextView labelError;

  private DialogLiveClassPrivateCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etPrivateCode, @NonNull TextView labelError) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPrivateCode = etPrivateCode;
    this.labelError = labelError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveClassPrivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveClassPrivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_class_private_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveClassPrivateCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent view, checked in
    // the order btnSubmit, etPrivateCode, labelError.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPrivateCode;
      EditText etPrivateCode = ViewBindings.findChildViewById(rootView, id);
      if (etPrivateCode == null) {
        break missingId;
      }

      id = R.id.labelError;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogLiveClassPrivateCodeBinding((LinearLayout) rootView, btnSubmit,
          etPrivateCode, labelError);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
