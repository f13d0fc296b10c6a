/*
 * Wraps the recorded class layout, exposing eighteen child views, from the toolbar and scroll
 * container through two lists and several library view classes, as final fields. The inflate
 * overloads inflate the layout and delegate to bind, which resolves every child by id in a fixed
 * order. If any child is missing, bind stops and throws a NullPointerException naming that id.
 * Otherwise it passes all the views to the private constructor, so the fields are never null once
 * an instance exists.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InstructorInfoView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

/**
 * Holds the views of the recorded class layout; cover is the clickable frame around ivCover and
 * viewLock.
 */
public final class ActivityRecordedClassBinding implements ViewBinding {
  /**
   * Its LinearLayout type mirrors the cast in bind; a layout whose root has another class would
   * fail at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so only ImageView and View methods are available on it without a
   * further cast.
   */
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView btnShowMore;

  /**
   * A NestedScrollView, unlike the plain ScrollView used by some other layouts, so code that
   * touches scrolling must use its API.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final ErrorView errorView;

  /**
   * A LinearLayout exposed separately from rvRelatedClasses, so the two can be handled
   * independently.
   */
  @NonNull
  public final LinearLayout groupRelatedClasses;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final OfflineView offlineView;

  /**
   * rvMoves and rvRelatedClasses are separate RecyclerView instances; each needs its own adapter
   * and layout manager set before it shows items.
   */
  @NonNull
  public final RecyclerView rvMoves;

  @NonNull
  public final RecyclerView rvRelatedClasses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final InstructorInfoView viewInstructorInfo;

  @NonNull
  public final ImageView viewLock;

  /**
   * Private and reached only from bind, after each of the eighteen lookups has returned a non-null
   * view.
   */
  private ActivityRecordedClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFavorite, @NonNull TextView btnShowMore,
      @NonNull NestedScrollView contentView, @NonNull FrameLayout cover,
      @NonNull ErrorView errorView, @NonNull LinearLayout groupRelatedClasses,
      @NonNull ImageView ivCover, @NonNull LoadingView loadingView,
      @NonNull OfflineView offlineView, @NonNull RecyclerView rvMoves,
      @NonNull RecyclerView rvRelatedClasses, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull InstructorInfoView viewInstructorInfo,
      @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnShowMore = btnShowMore;
    this.contentView = contentView;
    this.cover = cover;
    this.errorView = errorView;
    this.groupRelatedClasses = groupRelatedClasses;
    this.ivCover = ivCover;
    this.loadingView = loadingView;
    this.offlineView = offlineView;
    this.rvMoves = rvMoves;
    this.rvRelatedClasses = rvRelatedClasses;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewInstructorInfo = viewInstructorInfo;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root unattached; layout_* attributes on the root have
   * no parent to resolve against.
   */
  @NonNull
  public static ActivityRecordedClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; the optional attachment uses addView
   * instead, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityRecordedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recorded_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, as long as its subtree holds all eighteen ids with
   * matching view classes.
   */
  @NonNull
  public static ActivityRecordedClassBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each check overwrites id just before its lookup, so any break carries the failing view's id.
    // For example, if errorView and loadingView are both missing, the search stops at errorView,
    // which comes first here, and loadingView is never looked up.
    missingId: {
      id = R.id.btnFavorite;
      // The generic lookup casts to the declared local type, so a view of an unrelated class under
      // this id throws ClassCastException instead of reaching the missing-view path.
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      TextView btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.groupRelatedClasses;
      LinearLayout groupRelatedClasses = ViewBindings.findChildViewById(rootView, id);
      if (groupRelatedClasses == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // LoadingView, ErrorView, OfflineView and InstructorInfoView are resolved by the same
      // lookup, so each must appear under its id with exactly that class or a subclass.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.rvMoves;
      RecyclerView rvMoves = ViewBindings.findChildViewById(rootView, id);
      if (rvMoves == null) {
        break missingId;
      }

      id = R.id.rvRelatedClasses;
      RecyclerView rvRelatedClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedClasses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewInstructorInfo;
      InstructorInfoView viewInstructorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructorInfo == null) {
        break missingId;
      }

      id = R.id.viewLock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRecordedClassBinding((LinearLayout) rootView, btnFavorite, btnShowMore,
          contentView, cover, errorView, groupRelatedClasses, ivCover, loadingView, offlineView,
          rvMoves, rvRelatedClasses, toolbar, tvDescription, tvLevel, tvSubtitle, tvTitle,
          viewInstructorInfo, viewLock);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception; the method never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
