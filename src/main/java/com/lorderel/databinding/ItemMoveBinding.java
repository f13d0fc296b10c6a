/*
 * Gives typed access to the views of the item_move layout, whose LinearLayout root also serves as
 * the public root field. inflate builds the tree and delegates to bind. bind finds six children by
 * id in a fixed order and throws a NullPointerException naming the first one that is absent.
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

public final class ItemMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View isWatched;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView labelNew;

  /**
   * Same object as rootView: bind assigns the cast root view here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewBookmark;

  @NonNull
  public final ImageView viewLock;

  private ItemMoveBinding(@NonNull LinearLayout rootView, @NonNull View isWatched,
      @NonNull RoundedImageView ivCover, @NonNull TextView labelNew, @NonNull LinearLayout root,
      @NonNull TextView tvTitle, @NonNull ImageView viewBookmark, @NonNull ImageView viewLock) {
    this.rootView = rootView;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.labelNew = labelNew;
    this.root = root;
    this.tvTitle = tvTitle;
    this.viewBookmark = viewBookmark;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params. Attaching happens afterwards through addView,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, reported below.
    int id;
    // Lookups stop at the first miss. Example: with labelNew and viewLock both absent, the break
    // after labelNew leaves id == R.id.labelNew, and only that name is reported.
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

      id = R.id.labelNew;
      TextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      // Runs after three successful lookups, so a missing isWatched, ivCover or labelNew is
      // reported before any ClassCastException from a root that is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBookmark;
      ImageView viewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (viewBookmark == null) {
        break missingId;
      }

      id = R.id.viewLock;
      ImageView viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // rootView and root are both given the same LinearLayout.
      return new ItemMoveBinding((LinearLayout) rootView, isWatched, ivCover, labelNew, root,
          tvTitle, viewBookmark, viewLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
