/*
 * Holds typed references to the views of the activity_favorites_type layout, so callers can reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass the new root
 * to bind. bind looks up each required child by its id, in field order, and hands them all to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a built instance never has an empty field.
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

public final class ActivityFavoritesTypeBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; its RelativeLayout type rests on the
   * cast in bind.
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
  public final RecyclerView rvFavorites;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFavoritesTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentView, @NonNull InfoView emptyView,
      @NonNull ErrorView errorView, @NonNull LoadingView loadingView,
      @NonNull OfflineView offlineView, @NonNull RecyclerView rvFavorites,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.rvFavorites = rvFavorites;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below instead; the
    // parent is still passed so the root's layout params can be generated from it. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_favorites_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesTypeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be sought, so a break out of this block
    // leaves id naming the first missing view. For example, with contentView present and emptyView
    // absent, the break comes at emptyView and the message names emptyView; the later views are
    // never looked up.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      InfoView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, R.id.offlineView);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, R.id.rvFavorites);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityFavoritesTypeBinding((RelativeLayout) rootView, contentView, emptyView,
          errorView, loadingView, offlineView, rvFavorites, swipeRefresh, toolbar);
    }
    // getResourceName turns the int id into its full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
