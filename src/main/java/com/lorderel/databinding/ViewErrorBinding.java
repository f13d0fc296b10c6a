/*
 * Wraps the view_error layout, giving typed access to the TextView btnErrorRetry and the
 * AppCompatTextView tvError under a LinearLayout top view. bind looks up the two children in order
 * and throws a NullPointerException naming the first missing ID; otherwise it builds the holder.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnErrorRetry;

  @NonNull
  public final AppCompatTextView tvError;

  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnErrorRetry,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the top view's layout parameters, but attachment waits for the flag; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if btnErrorRetry is found but tvError is not, the message
    // names R.id.tvError.
    missingId: {
      id = R.id.btnErrorRetry;
      TextView btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewErrorBinding((LinearLayout) rootView, btnErrorRetry, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
