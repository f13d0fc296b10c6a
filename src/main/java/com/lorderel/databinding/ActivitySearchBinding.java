/*
 * Wraps the search layout, whose root is a RelativeLayout, exposing eight child views including
 * the search input, a results list, loading and empty views and the toolbar. inflate creates the
 * tree and hands its root to bind, which resolves each child in a fixed order. If a child is
 * missing, bind throws a NullPointerException naming that id; otherwise the private constructor
 * stores every view.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.InfoView;
import com.lorderel.ui.view.LoadingView;

/**
 * View binding for the search layout; the search field and its buttons sit in the toolbar, and
 * every field is required.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Unlike the other screen bindings it is a RelativeLayout, and getRoot returns that type, so
   * callers expecting a LinearLayout root do not apply here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Declared as InfoView; the lookup in bind needs a view of that class or a subclass under this
   * id.
   */
  @NonNull
  public final InfoView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, once all eight lookups are non-null.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnFilter, @NonNull FrameLayout contentView, @NonNull InfoView emptyView,
      @NonNull EditText etSearch, @NonNull LoadingView loadingView, @NonNull RecyclerView rvItems,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFilter = btnFilter;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.loadingView = loadingView;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller adds the returned root to the hierarchy.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; when attachToParent is true the root is added here, and
   * a null parent then throws NullPointerException.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id tracks the lookup in progress, so a break reports exactly the view that failed. For
    // example, with both etSearch and rvItems absent, only etSearch is named, because it is
    // checked first.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic and casts to TextView here, so a view of an unrelated class
      // under this id throws ClassCastException rather than breaking out.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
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

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view has
      // another class.
      return new ActivitySearchBinding((RelativeLayout) rootView, btnClose, btnFilter, contentView,
          emptyView, etSearch, loadingView, rvItems, toolbar);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here with an exception; bind returns no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
