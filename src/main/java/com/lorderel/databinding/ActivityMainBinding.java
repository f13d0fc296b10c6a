/*
 * Binds activity_main, a DrawerLayout root holding two FrameLayout containers, avatar, name and
 * location views, a notifications switch, bottom navigation, a toolbar and state views. bind looks
 * up each child once and takes the drawer from the root itself instead of searching for it. If a
 * child is missing, bind throws and names the first missing id. Both inflate paths end in bind.
 * Because drawer and getRoot return the same object, calls made through either one act on the same
 * view.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.OfflineView;

/**
 * Binds the main layout, whose root is the DrawerLayout itself, so the root and drawer fields
 * hold the same view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Same object as rootView; bind sets it from the root cast, not from a child lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final BottomNavigationView navigationBottom;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Called only by bind, which passes the cast root twice, once as rootView and once as drawer.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout contentView, @NonNull DrawerLayout drawer, @NonNull ErrorView errorView,
      @NonNull ImageView ivAvatar, @NonNull BottomNavigationView navigationBottom,
      @NonNull OfflineView offlineView, @NonNull SwitchCompat switchNotifications,
      @NonNull Toolbar toolbar, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.drawer = drawer;
    this.errorView = errorView;
    this.ivAvatar = ivAvatar;
    this.navigationBottom = navigationBottom;
    this.offlineView = offlineView;
    this.switchNotifications = switchNotifications;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes from the XML get no layout params, and the
    // returned view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the DrawerLayout root itself; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Only container and contentView are checked before the drawer cast. A missing one of them
      // is therefore reported with its id even when the root is not a DrawerLayout.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root id belongs to the top view itself, so it is cast rather than searched for, and
      // drawer and rootView are the same object.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // From here on, a root that is not a DrawerLayout has already failed with
      // ClassCastException, so later missing views are never reported for such a root.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.navigationBottom;
      BottomNavigationView navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // tvName is the last of ten child lookups; getting past it means every child was found and
      // the root cast has succeeded.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, container, contentView, drawer,
          errorView, ivAvatar, navigationBottom, offlineView, switchNotifications, toolbar,
          tvLocation, tvName);
    }
    // Example: if switchNotifications is missing, the six lookups before it pass, id holds
    // R.id.switchNotifications, and the NullPointerException message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
