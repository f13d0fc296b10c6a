/*
 * Holds the views of the view_playback_control_view layout: a LinearLayout root and six required
 * children. These are a volume ImageButton, play and pause ImageButtons, position and duration
 * TextViews, and a DefaultTimeBar from the ExoPlayer UI library. The inflate methods build the
 * layout and always end in bind. bind looks up each child in turn and either returns a holder with
 * every field non-null or throws, naming the first child that was not found. All fields are final,
 * so one holder always refers to the same views.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.lorderel.R;

public final class ViewPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnVolume;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private ViewPlaybackControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnVolume, @NonNull TextView exoDuration, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.btnVolume = btnVolume;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has only the layout params declared in the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false makes the root's layout params match that parent, and the
    // attaching is done below with addView. attachToParent true with a null parent fails at
    // addView.
    final View root = inflater.inflate(R.layout.view_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups follow the order btnVolume, exo_duration, exo_pause, exo_play, exo_position,
    // exo_progress. For example, if exo_play and exo_progress are both missing, the break fires
    // with id set to R.id.exo_play, and exo_progress is never checked.
    missingId: {
      id = R.id.btnVolume;
      ImageButton btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The found view is assigned as a DefaultTimeBar, so a child with this id of any other class
      // throws ClassCastException instead of being reported as missing.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException after every child was found.
      return new ViewPlaybackControlViewBinding((LinearLayout) rootView, btnVolume, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress);
    }
    // getResourceName turns the id left by the break into its full resource name for the message,
    // and throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
