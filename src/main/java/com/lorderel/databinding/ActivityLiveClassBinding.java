/*
 * Wraps a RelativeLayout inflated from activity_live_class and keeps typed references to its eight
 * required children, so callers do not look them up again. Both inflate overloads end in bind.
 * bind searches the tree once per id and either builds the binding or throws, naming the first id
 * it could not find. Every field is final and set once in the private constructor, so a binding
 * always reflects the view tree it was bound to.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InfoView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

/**
 * View binding for the live class layout; the video list, refresh and state views are all
 * required children of the RelativeLayout root.
 */
public final class ActivityLiveClassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final InfoView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only caller, and only after every lookup has succeeded; no field
   * can therefore hold null.
   */
  private ActivityLiveClassBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentView, @NonNull InfoView emptyView, @NonNull ErrorView errorView,
      @NonNull LoadingView loadingView, @NonNull OfflineView offlineView,
      @NonNull RecyclerView rvVideos, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.rvVideos = rvVideos;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. A
    // non-null parent still supplies the root's layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_live_class, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      InfoView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout; it runs
      // only after all eight lookups have succeeded.
      return new ActivityLiveClassBinding((RelativeLayout) rootView, contentView, emptyView,
          errorView, loadingView, offlineView, rvVideos, swipeRefresh, toolbar);
    }
    // Example: if rvVideos is absent, id still holds R.id.rvVideos, getResourceName yields its
    // full name in package:id/entry form, and the message ends with that name. The ids earlier in
    // the order have already passed, so only the first missing one is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
