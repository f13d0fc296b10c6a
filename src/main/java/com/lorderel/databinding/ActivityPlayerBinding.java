/*
 * Binds activity_player, a FrameLayout root holding an ExoPlayer PlayerView, title and subtitle
 * texts, close and favorite controls, loading and offline views, and an error dialog container.
 * bind looks up the nine children once each, in alphabetical id order. If any is missing, it
 * throws and names the first missing id. The inflate overloads inflate the layout and pass its
 * root to bind.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

/**
 * Holds the views of the player layout, including the error dialog container and the ErrorView
 * inside it.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnFavorite;

  /**
   * Found by a search of the whole tree below the root, not from inside errorDialogView, so bind
   * does not itself check that this view sits in that container.
   */
  @NonNull
  public final ErrorView errorDialogErrorView;

  @NonNull
  public final FrameLayout errorDialogView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind; arguments are matched by position, and the two TextView and two
   * FrameLayout-typed slots would accept each other's views without a compile error.
   */
  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView btnFavorite, @NonNull ErrorView errorDialogErrorView,
      @NonNull FrameLayout errorDialogView, @NonNull LoadingView loadingView,
      @NonNull OfflineView offlineView, @NonNull PlayerView playerView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFavorite = btnFavorite;
    this.errorDialogErrorView = errorDialogErrorView;
    this.errorDialogView = errorDialogView;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.playerView = playerView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes get no layout params and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root is returned and then bound.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // Looked up before errorDialogView because of the id order, so if both are missing the
      // message names errorDialogErrorView.
      id = R.id.errorDialogErrorView;
      ErrorView errorDialogErrorView = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogErrorView == null) {
        break missingId;
      }

      id = R.id.errorDialogView;
      FrameLayout errorDialogView = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityPlayerBinding((FrameLayout) rootView, btnClose, btnFavorite,
          errorDialogErrorView, errorDialogView, loadingView, offlineView, playerView, tvSubtitle,
          tvTitle);
    }
    // Example: a layout without playerView passes six lookups, breaks with id set to
    // R.id.playerView, and throws with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
