/*
 * Binds the fragment_onboarding_video layout, a RelativeLayout root that holds an ExoPlayer
 * PlayerView and a TextView. inflate creates the views, and bind resolves both by id. The binding
 * is built only when both views exist. Otherwise bind throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorderel.R;

public final class FragmentOnboardingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is held; no player is set on it here.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tv1;

  private FragmentOnboardingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView playerView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually afterwards, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // playerView is looked up first. If it is missing, tv1 is never searched and the error names
    // playerView.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other type fails the cast.
      return new FragmentOnboardingVideoBinding((RelativeLayout) rootView, playerView, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
