/*
 * Wraps the item_stream_message layout, exposing its LinearLayout top view and one
 * InstructorInfoSmallView child. inflate builds the view tree and passes it to bind, which finds
 * the child by ID and either returns the holder or throws a NullPointerException naming the
 * missing ID.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.InstructorInfoSmallView;

public final class ItemStreamMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InstructorInfoSmallView viewMessage;

  private ItemStreamMessageBinding(@NonNull LinearLayout rootView,
      @NonNull InstructorInfoSmallView viewMessage) {
    this.rootView = rootView;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the top view parent-derived layout parameters;
    // attachToParent true then requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_stream_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamMessageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means viewMessage is absent, and id still holds
    // R.id.viewMessage for the error message.
    missingId: {
      id = R.id.viewMessage;
      InstructorInfoSmallView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      return new ItemStreamMessageBinding((LinearLayout) rootView, viewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
