/*
 * Binds the activity_feed layout to typed, non-null fields: one for each of its thirty-six id'd
 * child views, plus the ConstraintLayout root. Both inflate overloads inflate the layout and then
 * call bind, and bind can also be called on its own with a root view obtained some other way. bind
 * walks the ids in the same order as the fields, records each id before looking it up, and either
 * builds the instance with all views or throws a NullPointerException naming the first id it could
 * not find. After construction, the instance only holds references and runs no logic of its own.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.R;
import com.lorderel.ui.view.ErrorView;
import com.lorderel.ui.view.InfoView;
import com.lorderel.ui.view.LoadingView;
import com.lorderel.ui.view.OfflineView;

public final class ActivityFeedBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout; the cast in bind is what
   * guarantees that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor. bind reaches the constructor
   * only when every lookup returned non-null, so none of these fields is ever null on a built
   * instance.
   */
  @NonNull
  public final RelativeLayout bgComment;

  /**
   * btnComment and btnLike are typed as FrameLayout, not Button, so callers get only FrameLayout
   * and View methods on them without a cast.
   */
  @NonNull
  public final FrameLayout btnComment;

  @NonNull
  public final FrameLayout btnLike;

  /**
   * btnPost, unlike the two fields above, is an android.widget.Button.
   */
  @NonNull
  public final Button btnPost;

  /**
   * contentView and mentionContentView are separate FrameLayouts with distinct ids; both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout contentView;

  /**
   * emptyView, errorView, loadingView and offlineView use the project's own view classes. The
   * layout's elements with these ids must be of those classes, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final InfoView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final EditText etComment;

  /**
   * The ImageView fields from ivBack to ivPicture share one declared type, so any ImageView
   * subclass under these ids still binds.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment2;

  @NonNull
  public final ImageView ivCommentClose;

  @NonNull
  public final ImageView ivInstructor1;

  @NonNull
  public final ImageView ivInstructor1Comment;

  @NonNull
  public final ImageView ivInstructor2;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMentionsClose;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout mentionContentView;

  @NonNull
  public final OfflineView offlineView;

  /**
   * pbComment and pbMention are two independent ProgressBars with their own ids.
   */
  @NonNull
  public final ProgressBar pbComment;

  @NonNull
  public final ProgressBar pbMention;

  /**
   * rvFeeds and rvMentions are separate RecyclerViews; this binding sets neither an adapter nor a
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rvFeeds;

  @NonNull
  public final RecyclerView rvMentions;

  /**
   * A Space draws nothing, but holding it here still makes its id required by bind.
   */
  @NonNull
  public final Space sAvatar;

  /**
   * scrollFeed is an androidx NestedScrollView rather than the platform ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollFeed;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvMessage;

  /**
   * Takes the root and all thirty-six views positionally, in field order. Many parameters share a
   * type (eleven ImageViews, nine TextViews), so two swapped arguments of the same type would
   * still compile; the call in bind must keep this order.
   */
  private ActivityFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bgComment, @NonNull FrameLayout btnComment,
      @NonNull FrameLayout btnLike, @NonNull Button btnPost, @NonNull FrameLayout contentView,
      @NonNull InfoView emptyView, @NonNull ErrorView errorView, @NonNull EditText etComment,
      @NonNull ImageView ivBack, @NonNull ImageView ivComment2,
      @NonNull ImageView ivCommentClose, @NonNull ImageView ivInstructor1,
      @NonNull ImageView ivInstructor1Comment, @NonNull ImageView ivInstructor2,
      @NonNull ImageView ivLike, @NonNull ImageView ivMentionsClose, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPicture, @NonNull LoadingView loadingView,
      @NonNull FrameLayout mentionContentView, @NonNull OfflineView offlineView,
      @NonNull ProgressBar pbComment, @NonNull ProgressBar pbMention,
      @NonNull RecyclerView rvFeeds, @NonNull RecyclerView rvMentions, @NonNull Space sAvatar,
      @NonNull NestedScrollView scrollFeed, @NonNull TextView tvComment1,
      @NonNull TextView tvComment2, @NonNull TextView tvComments, @NonNull TextView tvDate,
      @NonNull TextView tvEmpty, @NonNull TextView tvInstructorName, @NonNull TextView tvLike,
      @NonNull TextView tvLikes, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bgComment = bgComment;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnPost = btnPost;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivComment2 = ivComment2;
    this.ivCommentClose = ivCommentClose;
    this.ivInstructor1 = ivInstructor1;
    this.ivInstructor1Comment = ivInstructor1Comment;
    this.ivInstructor2 = ivInstructor2;
    this.ivLike = ivLike;
    this.ivMentionsClose = ivMentionsClose;
    this.ivMenu = ivMenu;
    this.ivPicture = ivPicture;
    this.loadingView = loadingView;
    this.mentionContentView = mentionContentView;
    this.offlineView = offlineView;
    this.pbComment = pbComment;
    this.pbMention = pbMention;
    this.rvFeeds = rvFeeds;
    this.rvMentions = rvMentions;
    this.sAvatar = sAvatar;
    this.scrollFeed = scrollFeed;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvInstructorName = tvInstructorName;
    this.tvLike = tvLike;
    this.tvLikes = tvLikes;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so layout params can be
    // generated, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws, so a null parent is valid only
      // with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, while a
    // full pass returns from inside. Setting id before each lookup is what lets that error path
    // name the view.
    missingId: {
      id = R.id.bgComment;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type. A view with a matching id but another class therefore throws
      // ClassCastException here, without reaching the null check.
      RelativeLayout bgComment = ViewBindings.findChildViewById(rootView, R.id.bgComment);
      if (bgComment == null) {
        break missingId;
      }

      id = R.id.btnComment;
      FrameLayout btnComment = ViewBindings.findChildViewById(rootView, R.id.btnComment);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      FrameLayout btnLike = ViewBindings.findChildViewById(rootView, R.id.btnLike);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnPost;
      Button btnPost = ViewBindings.findChildViewById(rootView, R.id.btnPost);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      InfoView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, R.id.etComment);
      if (etComment == null) {
        break missingId;
      }

      // Checks run in field order. If both ivBack and tvMessage were missing, the block would
      // break here at ivBack, the message would name ivBack, and tvMessage would never be looked
      // up.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment2;
      ImageView ivComment2 = ViewBindings.findChildViewById(rootView, R.id.ivComment2);
      if (ivComment2 == null) {
        break missingId;
      }

      id = R.id.ivCommentClose;
      ImageView ivCommentClose = ViewBindings.findChildViewById(rootView, R.id.ivCommentClose);
      if (ivCommentClose == null) {
        break missingId;
      }

      id = R.id.ivInstructor1;
      ImageView ivInstructor1 = ViewBindings.findChildViewById(rootView, R.id.ivInstructor1);
      if (ivInstructor1 == null) {
        break missingId;
      }

      id = R.id.ivInstructor1Comment;
      ImageView ivInstructor1Comment = ViewBindings.findChildViewById(rootView, R.id.ivInstructor1Comment);
      if (ivInstructor1Comment == null) {
        break missingId;
      }

      id = R.id.ivInstructor2;
      ImageView ivInstructor2 = ViewBindings.findChildViewById(rootView, R.id.ivInstructor2);
      if (ivInstructor2 == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMentionsClose;
      ImageView ivMentionsClose = ViewBindings.findChildViewById(rootView, R.id.ivMentionsClose);
      if (ivMentionsClose == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, R.id.ivMenu);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, R.id.ivPicture);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      // mentionContentView is checked after loadingView and before offlineView, matching the field
      // order, not the layout's own order.
      id = R.id.mentionContentView;
      FrameLayout mentionContentView = ViewBindings.findChildViewById(rootView, R.id.mentionContentView);
      if (mentionContentView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, R.id.offlineView);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.pbComment;
      ProgressBar pbComment = ViewBindings.findChildViewById(rootView, R.id.pbComment);
      if (pbComment == null) {
        break missingId;
      }

      id = R.id.pbMention;
      ProgressBar pbMention = ViewBindings.findChildViewById(rootView, R.id.pbMention);
      if (pbMention == null) {
        break missingId;
      }

      id = R.id.rvFeeds;
      RecyclerView rvFeeds = ViewBindings.findChildViewById(rootView, R.id.rvFeeds);
      if (rvFeeds == null) {
        break missingId;
      }

      id = R.id.rvMentions;
      RecyclerView rvMentions = ViewBindings.findChildViewById(rootView, R.id.rvMentions);
      if (rvMentions == null) {
        break missingId;
      }

      id = R.id.sAvatar;
      Space sAvatar = ViewBindings.findChildViewById(rootView, R.id.sAvatar);
      if (sAvatar == null) {
        break missingId;
      }

      id = R.id.scrollFeed;
      NestedScrollView scrollFeed = ViewBindings.findChildViewById(rootView, R.id.scrollFeed);
      if (scrollFeed == null) {
        break missingId;
      }

      id = R.id.tvComment1;
      TextView tvComment1 = ViewBindings.findChildViewById(rootView, R.id.tvComment1);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tvComment2;
      TextView tvComment2 = ViewBindings.findChildViewById(rootView, R.id.tvComment2);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, R.id.tvComments);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, R.id.tvInstructorName);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, R.id.tvLike);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, R.id.tvLikes);
      if (tvLikes == null) {
        break missingId;
      }

      // tvMessage is the last lookup; passing its null check is the only way to reach the
      // constructor call below.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all thirty-six null checks pass. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type, even though every child was
      // found.
      return new ActivityFeedBinding((ConstraintLayout) rootView, bgComment, btnComment, btnLike,
          btnPost, contentView, emptyView, errorView, etComment, ivBack, ivComment2, ivCommentClose,
          ivInstructor1, ivInstructor1Comment, ivInstructor2, ivLike, ivMentionsClose, ivMenu,
          ivPicture, loadingView, mentionContentView, offlineView, pbComment, pbMention, rvFeeds,
          rvMentions, sAvatar, scrollFeed, tvComment1, tvComment2, tvComments, tvDate, tvEmpty,
          tvInstructorName, tvLike, tvLikes, tvMessage);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName
    // renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or of either inflate overload see this NullPointerException whenever the
    // layout lacks one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
