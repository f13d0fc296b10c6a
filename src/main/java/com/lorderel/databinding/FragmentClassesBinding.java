/*
 * Gives typed access to sixteen views of the fragment_classes layout under a RelativeLayout root.
 * These are two TextView links, grouping LinearLayouts, three RecyclerViews, a NestedScrollView, a
 * SwipeRefreshLayout, a title TextView, a FrameLayout, and the custom LoadingView, InfoView,
 * ErrorView and OfflineView. Callers either inflate the layout or bind an existing tree. bind
 * looks each view up by id in a fixed order and either returns a binding holding all of them or
 * throws for the first one missing. Nothing is looked up again after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InfoView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

public final class FragmentClassesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSeeAllFavorites;

  @NonNull
  public final TextView btnSeeAllLiveClasses;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final InfoView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout groupFavorites;

  @NonNull
  public final LinearLayout groupLiveClasses;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final LinearLayout rvLinearLayout;

  @NonNull
  public final RecyclerView rvLiveClasses;

  @NonNull
  public final NestedScrollView rvScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already proved that each argument was
   * found. The constructor only stores the references.
   */
  private FragmentClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSeeAllFavorites, @NonNull TextView btnSeeAllLiveClasses,
      @NonNull FrameLayout contentView, @NonNull InfoView emptyView,
      @NonNull ErrorView errorView, @NonNull LinearLayout groupFavorites,
      @NonNull LinearLayout groupLiveClasses, @NonNull LoadingView loadingView,
      @NonNull OfflineView offlineView, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvFavorites, @NonNull LinearLayout rvLinearLayout,
      @NonNull RecyclerView rvLiveClasses, @NonNull NestedScrollView rvScrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSeeAllFavorites = btnSeeAllFavorites;
    this.btnSeeAllLiveClasses = btnSeeAllLiveClasses;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.groupFavorites = groupFavorites;
    this.groupLiveClasses = groupLiveClasses;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.rvCategories = rvCategories;
    this.rvFavorites = rvFavorites;
    this.rvLinearLayout = rvLinearLayout;
    this.rvLiveClasses = rvLiveClasses;
    this.rvScrollView = rvScrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding by hand, lets the method always hand the
    // layout root to bind. If attach were passed to inflate, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_classes, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassesBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks below decides which id is reported when several views are absent.
    // For example, if contentView and tvTitle are both missing, contentView is named, because it
    // is checked first.
    missingId: {
      id = R.id.btnSeeAllFavorites;
      // findChildViewById searches the views beneath rootView, so the result is null when no such
      // child exists rather than an exception.
      TextView btnSeeAllFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllFavorites == null) {
        break missingId;
      }

      id = R.id.btnSeeAllLiveClasses;
      TextView btnSeeAllLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllLiveClasses == null) {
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

      // The LinearLayout groups are bound as plain containers, so callers can show or hide a whole
      // section through one field.
      id = R.id.groupFavorites;
      LinearLayout groupFavorites = ViewBindings.findChildViewById(rootView, id);
      if (groupFavorites == null) {
        break missingId;
      }

      id = R.id.groupLiveClasses;
      LinearLayout groupLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (groupLiveClasses == null) {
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

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.rvLinearLayout;
      LinearLayout rvLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLinearLayout == null) {
        break missingId;
      }

      id = R.id.rvLiveClasses;
      RecyclerView rvLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveClasses == null) {
        break missingId;
      }

      id = R.id.rvScrollView;
      NestedScrollView rvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast requires a RelativeLayout at
      // the top of the inflated tree.
      return new FragmentClassesBinding((RelativeLayout) rootView, btnSeeAllFavorites,
          btnSeeAllLiveClasses, contentView, emptyView, errorView, groupFavorites, groupLiveClasses,
          loadingView, offlineView, rvCategories, rvFavorites, rvLinearLayout, rvLiveClasses,
          rvScrollView, swipeRefresh, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception here rather than a null field, which is why every public
    // field can be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
