/*
 * Holds the views of the item_favorite_vertical layout: a LinearLayout root with a
 * RoundedImageView, three TextViews, an ImageView, an InstructorInfoView and a plain View named
 * isWatched. The inflate overloads build the tree and call bind. bind resolves seven children by
 * id in declaration order and uses the root view itself for the root field. The binding exists
 * only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the first
 * id missing.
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
import com.lorderel.ui.view.InstructorInfoView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFavoriteVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View type, so bind accepts any view class under this id.
   */
  @NonNull
  public final View isWatched;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Not searched for; bind assigns the passed view cast to LinearLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Required like tvLevel and tvTitle; a layout without it cannot be bound.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewBookmark;

  /**
   * The lookup is generic, so a view of another class under this id fails with ClassCastException
   * at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final InstructorInfoView viewInstructorInfo;

  /**
   * Private, so each instance has all nine references set and non-null.
   */
  private ItemFavoriteVerticalBinding(@NonNull LinearLayout rootView, @NonNull View isWatched,
      @NonNull RoundedImageView ivCover, @NonNull LinearLayout root,
      @NonNull TextView tvDuration, @NonNull TextView tvLevel, @NonNull TextView tvTitle,
      @NonNull ImageView viewBookmark, @NonNull InstructorInfoView viewInstructorInfo) {
    this.rootView = rootView;
    this.isWatched = isWatched;
    this.ivCover = ivCover;
    this.root = root;
    this.tvDuration = tvDuration;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.viewBookmark = viewBookmark;
    this.viewInstructorInfo = viewInstructorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even with a parent, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_favorite_vertical, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteVerticalBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Order is isWatched, ivCover, tvDuration, tvLevel, tvTitle, viewBookmark, viewInstructorInfo.
    // For example, with tvDuration missing, the later four are never searched.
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

      // Cast between lookups, so a root that is not a LinearLayout throws ClassCastException only
      // after isWatched and ivCover are found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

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

      id = R.id.viewInstructorInfo;
      InstructorInfoView viewInstructorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructorInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned non-null views.
      return new ItemFavoriteVerticalBinding((LinearLayout) rootView, isWatched, ivCover, root,
          tvDuration, tvLevel, tvTitle, viewBookmark, viewInstructorInfo);
    }
    // Yields the failed id's resource name in package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
