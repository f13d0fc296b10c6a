/*
 * Binds the fragment_live_classes layout: a RelativeLayout root holding a RecyclerView, a
 * FrameLayout, a SwipeRefreshLayout and the custom LoadingView, InfoView, ErrorView and
 * OfflineView. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * seven children in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The finished binding keeps the root and every child in
 * final fields.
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

import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InfoView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

public final class FragmentLiveClassesBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers use it as the view to place into the screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLiveClasses;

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
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, after every child has been found. Arguments are
   * stored by reference.
   */
  private FragmentLiveClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLiveClasses,
      @NonNull FrameLayout contentView, @NonNull InfoView emptyView, @NonNull ErrorView errorView,
      @NonNull LoadingView loadingView, @NonNull OfflineView offlineView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvLiveClasses = rvLiveClasses;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root. When attachToParent is true,
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_live_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveClassesBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the id just searched.
    // Code after the block runs only on failure.
    missingId: {
      id = R.id.c;
      RecyclerView rvLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveClasses == null) {
        break missingId;
      }

      // As with every lookup here, a null result means the tree lacks this child, and the method
      // stops without checking the remaining ids.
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentLiveClassesBinding((RelativeLayout) rootView, rvLiveClasses, contentView,
          emptyView, errorView, loadingView, offlineView, swipeRefresh);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of storing null, keeps the non-null promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
