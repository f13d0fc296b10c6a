/*
 * Binds activity_onboarding, a FrameLayout root holding a ViewPager, login and try buttons, a
 * LinearLayout content area, and the error and offline views. The inflate overloads create the
 * tree and hand it to bind. bind finds the six children by id in turn and builds the binding only
 * if none is missing; otherwise it throws with the missing id's name.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.OfflineView;

/**
 * Holds the pager, the two buttons and the state views of the onboarding layout.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnTry;

  /**
   * A LinearLayout here, whereas the live class and main layouts use a FrameLayout contentView, so
   * code shared across these screens cannot assume one type for this id.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final ViewPager pager;

  /**
   * Called only from bind, once the six lookups have all returned views.
   */
  private ActivityOnboardingBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnTry, @NonNull LinearLayout contentView, @NonNull ErrorView errorView,
      @NonNull OfflineView offlineView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnTry = btnTry;
    this.contentView = contentView;
    this.errorView = errorView;
    this.offlineView = offlineView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no layout params and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTry;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityOnboardingBinding((FrameLayout) rootView, btnLogin, btnTry, contentView,
          errorView, offlineView, pager);
    }
    // Example: without pager, the five earlier lookups pass, id holds R.id.pager, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
