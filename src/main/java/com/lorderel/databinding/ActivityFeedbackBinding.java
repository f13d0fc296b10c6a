/*
 * Binds the activity_feedback layout to eight typed, non-null view fields and its LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind, which looks up each
 * view in field order and either constructs the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot; the cast in bind requires the layout's root
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etFeedback;

  /**
   * rating is a MaterialRatingBar from the me.zhanghai materialratingbar library, so the layout's
   * element with this id must be that class, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three text fields are AppCompatTextView rather than the platform TextView, so the layout
   * must use that class or a subclass for these ids.
   */
  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final AppCompatTextView tvMemberSince;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only bind calls this, after all eight lookups succeeded; arguments follow field order.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull Button btnDone, @NonNull EditText etFeedback, @NonNull MaterialRatingBar rating,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCongratulations,
      @NonNull AppCompatTextView tvMemberSince, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnDone = btnDone;
    this.etFeedback = etFeedback;
    this.rating = rating;
    this.toolbar = toolbar;
    this.tvCongratulations = tvCongratulations;
    this.tvMemberSince = tvMemberSince;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view. For
    // example, if etFeedback and tvName were both absent, only etFeedback would be reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, R.id.etFeedback);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, R.id.rating);
      if (rating == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      AppCompatTextView tvCongratulations = ViewBindings.findChildViewById(rootView, R.id.tvCongratulations);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvMemberSince;
      AppCompatTextView tvMemberSince = ViewBindings.findChildViewById(rootView, R.id.tvMemberSince);
      if (tvMemberSince == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another type, even after
      // every child was found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, avatar, btnDone, etFeedback,
          rating, toolbar, tvCongratulations, tvMemberSince, tvName);
    }
    // Reached only by a break; getResourceName gives the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
