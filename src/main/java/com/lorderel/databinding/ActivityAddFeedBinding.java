/*
 * Binds the views of the activity_add_feed layout to typed, final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up sixteen child ids in a fixed order and builds the binding only if every one is
 * found. The first missing id ends the search and is reported by its resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these ids fails at binding
 * time rather than at first use.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InfoView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

public final class ActivityAddFeedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null by construction, because bind calls the constructor only after
   * all sixteen lookups have succeeded.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final InfoView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivAddPicture;

  @NonNull
  public final ImageView ivMention;

  @NonNull
  public final ImageView ivMentionsClose;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPictureClose;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout mentionContentView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final ProgressBar pbMention;

  @NonNull
  public final RecyclerView rvMentions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Called only from bind. Its parameters are positional, so the argument order in bind must match
   * this list exactly.
   */
  private ActivityAddFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull InfoView emptyView,
      @NonNull ErrorView errorView, @NonNull EditText etMessage, @NonNull ImageView ivAddPicture,
      @NonNull ImageView ivMention, @NonNull ImageView ivMentionsClose,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPictureClose,
      @NonNull LoadingView loadingView, @NonNull FrameLayout mentionContentView,
      @NonNull OfflineView offlineView, @NonNull ProgressBar pbMention,
      @NonNull RecyclerView rvMentions, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.etMessage = etMessage;
    this.ivAddPicture = ivAddPicture;
    this.ivMention = ivMention;
    this.ivMentionsClose = ivMentionsClose;
    this.ivPicture = ivPicture;
    this.ivPictureClose = ivPictureClose;
    this.loadingView = loadingView;
    this.mentionContentView = mentionContentView;
    this.offlineView = offlineView;
    this.pbMention = pbMention;
    this.rvMentions = rvMentions;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards. The parent still shapes the
    // root's layout params, but addView runs only when asked. A true attachToParent therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFeedBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, which the message below depends on.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it, while the success path
    // returns from inside.
    missingId: {
      id = R.id.contentView;
      // Searches the views under rootView for this id and yields null when it is absent. The same
      // step repeats for each field, in alphabetical order of id name.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivAddPicture;
      ImageView ivAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPicture == null) {
        break missingId;
      }

      id = R.id.ivMention;
      ImageView ivMention = ViewBindings.findChildViewById(rootView, id);
      if (ivMention == null) {
        break missingId;
      }

      id = R.id.ivMentionsClose;
      ImageView ivMentionsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMentionsClose == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPictureClose;
      ImageView ivPictureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mentionContentView;
      FrameLayout mentionContentView = ViewBindings.findChildViewById(rootView, id);
      if (mentionContentView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.pbMention;
      ProgressBar pbMention = ViewBindings.findChildViewById(rootView, id);
      if (pbMention == null) {
        break missingId;
      }

      id = R.id.rvMentions;
      RecyclerView rvMentions = ViewBindings.findChildViewById(rootView, id);
      if (rvMentions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all lookups returned views. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityAddFeedBinding((RelativeLayout) rootView, contentView, emptyView,
          errorView, etMessage, ivAddPicture, ivMention, ivMentionsClose, ivPicture, ivPictureClose,
          loadingView, mentionContentView, offlineView, pbMention, rvMentions, toolbar, tvEmpty);
    }
    // Only the first missing id is reported. If both contentView and tvEmpty were absent, the
    // search stops at contentView, so the message carries that entry's package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
