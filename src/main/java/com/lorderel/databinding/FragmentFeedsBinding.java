/*
 * Binds the fragment_feeds layout: a RelativeLayout root with a FrameLayout, a RecyclerView, a
 * SwipeRefreshLayout, a material FloatingActionButton and four custom views, typed LoadingView,
 * InfoView, ErrorView and OfflineView. inflate creates the tree without attaching it and hands it
 * to bind. bind resolves the eight children by id and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it returns a holder whose fields are all final.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InfoView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

public final class FragmentFeedsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final InfoView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FloatingActionButton fabFeedAdd;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final RecyclerView rvFeeds;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so callers must go through bind or inflate. That guarantees all eight arguments come
   * from successful lookups on the same root.
   */
  private FragmentFeedsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentView,
      @NonNull InfoView emptyView, @NonNull ErrorView errorView,
      @NonNull FloatingActionButton fabFeedAdd, @NonNull LoadingView loadingView,
      @NonNull OfflineView offlineView, @NonNull RecyclerView rvFeeds,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.fabFeedAdd = fabFeedAdd;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.rvFeeds = rvFeeds;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller is responsible for placing
    // getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-appropriate layout params and
    // still returns the root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      // Done after inflation; a true attachToParent therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break leaves it pointing at the first
    // missing view in the order listed. For example, if fabFeedAdd is absent, contentView,
    // emptyView and errorView have already been found, and fabFeedAdd's id is reported.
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

      id = R.id.fabFeedAdd;
      // The floating action button comes from the material components library; the lookup is the
      // same as for the platform views.
      FloatingActionButton fabFeedAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabFeedAdd == null) {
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

      id = R.id.rvFeeds;
      RecyclerView rvFeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeds == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only if all eight lookups return non-null. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentFeedsBinding((RelativeLayout) rootView, contentView, emptyView, errorView,
          fabFeedAdd, loadingView, offlineView, rvFeeds, swipeRefresh);
    }
    // The id is turned into its resource name only on failure, so the message identifies the
    // layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
