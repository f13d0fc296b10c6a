/*
 * Binds the activity_favorites layout's sixteen required child views to final fields. These
 * comprise three TextViews, three LinearLayouts, three RecyclerViews, the shared loading, empty,
 * error and offline views, a SwipeRefreshLayout and a Toolbar. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each id in alphabetical order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivityFavoritesBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot. bind casts it to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are never null, because bind constructs the object only after every lookup
   * has found its view.
   */
  @NonNull
  public final TextView btnSeeAllClasses;

  @NonNull
  public final TextView btnSeeAllLiveClassVideos;

  @NonNull
  public final TextView btnSeeAllTips;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final InfoView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout groupClasses;

  @NonNull
  public final LinearLayout groupLiveClassVideos;

  @NonNull
  public final LinearLayout groupTips;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final RecyclerView rvClasses;

  @NonNull
  public final RecyclerView rvLiveClassVideos;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor. Since several parameters share a type, such as the three
   * TextViews and three RecyclerViews, a swapped argument in bind would still compile but would
   * bind the wrong view.
   */
  private ActivityFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSeeAllClasses, @NonNull TextView btnSeeAllLiveClassVideos,
      @NonNull TextView btnSeeAllTips, @NonNull FrameLayout contentView,
      @NonNull InfoView emptyView, @NonNull ErrorView errorView, @NonNull LinearLayout groupClasses,
      @NonNull LinearLayout groupLiveClassVideos, @NonNull LinearLayout groupTips,
      @NonNull LoadingView loadingView, @NonNull OfflineView offlineView,
      @NonNull RecyclerView rvClasses, @NonNull RecyclerView rvLiveClassVideos,
      @NonNull RecyclerView rvTips, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSeeAllClasses = btnSeeAllClasses;
    this.btnSeeAllLiveClassVideos = btnSeeAllLiveClassVideos;
    this.btnSeeAllTips = btnSeeAllTips;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.groupClasses = groupClasses;
    this.groupLiveClassVideos = groupLiveClassVideos;
    this.groupTips = groupTips;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.rvClasses = rvClasses;
    this.rvLiveClassVideos = rvLiveClassVideos;
    this.rvTips = rvTips;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only for layout params, and
    // addView runs when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies which view was missing.
    int id;
    // Labeled block: a break from any check below skips the constructor call and reaches the throw
    // after the block.
    missingId: {
      id = R.id.btnSeeAllClasses;
      // Each lookup searches the views under rootView and returns null when the id is absent. The
      // same check repeats for all sixteen ids.
      TextView btnSeeAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllClasses == null) {
        break missingId;
      }

      id = R.id.btnSeeAllLiveClassVideos;
      TextView btnSeeAllLiveClassVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllLiveClassVideos == null) {
        break missingId;
      }

      id = R.id.btnSeeAllTips;
      TextView btnSeeAllTips = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllTips == null) {
        break missingId;
      }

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

      id = R.id.groupClasses;
      // The three group containers are looked up separately from their RecyclerViews, so both
      // kinds of id must exist in the layout.
      LinearLayout groupClasses = ViewBindings.findChildViewById(rootView, id);
      if (groupClasses == null) {
        break missingId;
      }

      id = R.id.groupLiveClassVideos;
      LinearLayout groupLiveClassVideos = ViewBindings.findChildViewById(rootView, id);
      if (groupLiveClassVideos == null) {
        break missingId;
      }

      id = R.id.groupTips;
      LinearLayout groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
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

      id = R.id.rvLiveClassVideos;
      RecyclerView rvLiveClassVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveClassVideos == null) {
        break missingId;
      }

      id = R.id.rvTips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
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

      // Reached only when all sixteen views were found; a root that is not a RelativeLayout throws
      // ClassCastException in this cast.
      return new ActivityFavoritesBinding((RelativeLayout) rootView, btnSeeAllClasses,
          btnSeeAllLiveClassVideos, btnSeeAllTips, contentView, emptyView, errorView, groupClasses,
          groupLiveClassVideos, groupTips, loadingView, offlineView, rvClasses, rvLiveClassVideos,
          rvTips, swipeRefresh, toolbar);
    }
    // Only the first absent id in lookup order is reported. If btnSeeAllTips and rvTips were both
    // missing, the search stops at btnSeeAllTips, and its package:type/entry resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
