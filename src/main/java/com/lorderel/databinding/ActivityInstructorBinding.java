/*
 * Binds the instructor layout to typed fields. inflate builds R.layout.activity_instructor and
 * passes the root to bind, which makes seven lookups: the second-instructor group, both images,
 * toolbar, bio and both name texts. The binding is returned only when every one succeeds;
 * otherwise bind throws with the first missing id in that order.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

/**
 * Holds the views of the instructor layout; the second instructor group is bound even when it is
 * hidden.
 */
public final class ActivityInstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout group. ivSecondInstructor and tvSecondName are looked up from rootView
   * rather than from this group, so they are found wherever they sit below the root.
   */
  @NonNull
  public final LinearLayout groupSecondInstructor;

  @NonNull
  public final ImageView ivFirstInstructor;

  @NonNull
  public final ImageView ivSecondInstructor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvSecondName;

  private ActivityInstructorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupSecondInstructor, @NonNull ImageView ivFirstInstructor,
      @NonNull ImageView ivSecondInstructor, @NonNull Toolbar toolbar, @NonNull TextView tvBio,
      @NonNull TextView tvFirstName, @NonNull TextView tvSecondName) {
    this.rootView = rootView;
    this.groupSecondInstructor = groupSecondInstructor;
    this.ivFirstInstructor = ivFirstInstructor;
    this.ivSecondInstructor = ivSecondInstructor;
    this.toolbar = toolbar;
    this.tvBio = tvBio;
    this.tvFirstName = tvFirstName;
    this.tvSecondName = tvSecondName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the view returned is always this layout's own
    // root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.groupSecondInstructor;
      LinearLayout groupSecondInstructor = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondInstructor == null) {
        break missingId;
      }

      id = R.id.ivFirstInstructor;
      ImageView ivFirstInstructor = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstInstructor == null) {
        break missingId;
      }

      // A visibility setting does not stop findChildViewById from finding the view, so a hidden
      // ivSecondInstructor still passes this check.
      id = R.id.ivSecondInstructor;
      ImageView ivSecondInstructor = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondInstructor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: with toolbar present but tvBio absent, bind stops here, the message names tvBio,
      // and tvFirstName and tvSecondName are never looked up.
      id = R.id.tvBio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvSecondName;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityInstructorBinding((LinearLayout) rootView, groupSecondInstructor,
          ivFirstInstructor, ivSecondInstructor, toolbar, tvBio, tvFirstName, tvSecondName);
    }
    // Builds the message from the id still held in id, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
