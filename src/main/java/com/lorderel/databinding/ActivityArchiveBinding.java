/*
 * Binds the activity_archive layout's eight required child views, including a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar, to final fields. The inflate overloads inflate the layout and
 * then delegate to bind. bind checks each id in turn and constructs the binding only when all
 * eight are present; otherwise it throws naming the first missing id.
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

public final class ActivityArchiveBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it must be a RelativeLayout, because bind casts to that
   * type without checking.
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
  public final RecyclerView rvClasses;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, passing views already known to be non-null, in the same order as the
   * parameters.
   */
  private ActivityArchiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentView, @NonNull InfoView emptyView, @NonNull ErrorView errorView,
      @NonNull LoadingView loadingView, @NonNull OfflineView offlineView,
      @NonNull RecyclerView rvClasses, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.rvClasses = rvClasses;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, the root is
    // added with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so that after a failed lookup it identifies the missing view for
    // the error message.
    int id;
    // A break from any null check below skips the return and falls through to the exception.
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

      id = R.id.rvClasses;
      RecyclerView rvClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvClasses == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Lookups run in alphabetical order of id name, and the first null ends the search, so later
      // ids are never checked.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityArchiveBinding((RelativeLayout) rootView, contentView, emptyView,
          errorView, loadingView, offlineView, rvClasses, swipeRefresh, toolbar);
    }
    // For example, if rvClasses is absent, id still holds R.id.rvClasses, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
