/*
 * Gives typed access to every view of the stream layout: the player, the message list and its
 * input row, the close and send buttons, the pause-time and broken-connection labels, the
 * instructor panel and the error and offline views. The root is a FrameLayout. Both inflate
 * overloads hand the new tree to bind. bind looks up each child once and returns a binding only if
 * all twelve are found. Otherwise it throws, naming the first id that is missing.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InstructorInfoView;
import com.lorderel.ui.view.OfflineView;

/**
 * Holds the views of the stream layout: player, chat list and input, overlays and state views.
 */
public final class ActivityStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView connectionBrokenView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout groupMessages;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPauseTime;

  @NonNull
  public final InstructorInfoView viewInstructorInfo;

  /**
   * The constructor is private, so each instance comes from bind and holds a non-null reference
   * for each of the twelve child views.
   */
  private ActivityStreamBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSend, @NonNull TextView connectionBrokenView,
      @NonNull ErrorView errorView, @NonNull EditText etMessage,
      @NonNull LinearLayout groupMessages, @NonNull OfflineView offlineView,
      @NonNull PlayerView playerView, @NonNull RecyclerView rvMessages, @NonNull Toolbar toolbar,
      @NonNull TextView tvPauseTime, @NonNull InstructorInfoView viewInstructorInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.connectionBrokenView = connectionBrokenView;
    this.errorView = errorView;
    this.etMessage = etMessage;
    this.groupMessages = groupMessages;
    this.offlineView = offlineView;
    this.playerView = playerView;
    this.rvMessages = rvMessages;
    this.toolbar = toolbar;
    this.tvPauseTime = tvPauseTime;
    this.viewInstructorInfo = viewInstructorInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the
    // FrameLayout root; the attach, if requested, follows.
    View root = inflater.inflate(R.layout.activity_stream, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just tried; the order
      // here decides which missing view is reported first.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.connectionBrokenView;
      TextView connectionBrokenView = ViewBindings.findChildViewById(rootView, id);
      if (connectionBrokenView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // ErrorView, OfflineView and InstructorInfoView are project views. A view that has the
      // matching id but is of another class fails at the assignment with ClassCastException.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.groupMessages;
      LinearLayout groupMessages = ViewBindings.findChildViewById(rootView, id);
      if (groupMessages == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.playerView;
      // This only checks that the player view is present; nothing in the binding configures or
      // releases it.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPauseTime;
      TextView tvPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTime == null) {
        break missingId;
      }

      id = R.id.viewInstructorInfo;
      InstructorInfoView viewInstructorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructorInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityStreamBinding((FrameLayout) rootView, btnClose, btnSend,
          connectionBrokenView, errorView, etMessage, groupMessages, offlineView, playerView,
          rvMessages, toolbar, tvPauseTime, viewInstructorInfo);
    }
    // Reached only through a break, so id is the first required view that was missing, and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
