/*
 * Holds typed references to the views of the item_search layout, created either from the layout
 * through inflate or from an existing view through bind. bind looks up four child views by ID,
 * stops at the first one it cannot find and reports it as a NullPointerException carrying its
 * resource name; the field root is the top view itself rather than a looked-up child.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View isWatched;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewLock;

  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull View isWatched,
      @NonNull RoundedImageView ivCover, @NonNull LinearLayout root, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.root = root;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the top view receives layout parameters from it, but attaches
    // only when asked; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view, e.g.
    // R.id.tvTitle when isWatched, ivCover and tvSubtitle were found.
    missingId: {
      id = R.id.isWatched;
      View isWatched = ViewBindings.findChildViewById(rootView, id);
      if (isWatched == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // No lookup here: root is the same object as rootView, so it needs no ID check, and the cast
      // throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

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

      id = R.id.viewLock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      return new ItemSearchBinding((LinearLayout) rootView, isWatched, ivCover, root, tvSubtitle,
          tvTitle, viewLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
