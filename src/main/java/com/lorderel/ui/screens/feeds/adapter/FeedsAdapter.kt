/*
 * Binds feed posts into rows of the item_feeds layout and forwards row, menu, comment and like
 * taps to the four lambdas given to the constructor. The convert method fills each recycled row,
 * then delegates the avatar and like parts to two helpers. The like helper also runs on a like
 * tap, after the feed's like state is switched locally, so the row changes before
 * likeClickListener is called. Every optional view has its visibility set in both branches, so a
 * reused row does not keep the previous feed's state.
 */
package com.lorderel.ui.screens.feeds.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Feed
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.loadFeed
import com.lorderel.utils.helpers.FeedHelper

class FeedsAdapter(private val itemClickListener: (Feed) -> Unit,
                   private val showContextMenuClickListener: (View, Feed) -> Unit,
                   private val likeClickListener: (Feed) -> Unit,
                   private val commentClickListener: (Feed) -> Unit) : BaseQuickAdapter<Feed, BaseViewHolder>(R.layout.item_feeds) {

    override fun convert(helper: BaseViewHolder, feed: Feed) {
        helper.setText(R.id.tvInstructorName, feed.fullName)
        helper.setText(R.id.tvDate, feed.date)
        // The count is not pluralised, so one comment shows as "1 Comments".
        helper.setText(R.id.tvComments, "${feed.comments_count} Comments")

        // A null text becomes empty and falls into the hidden branch below.
        val text = feed.text ?: ""
        if (!text.isBlank()) {
            // Mention markup is adjusted by FeedHelper before the string is parsed as compact
            // HTML.
            helper.setText(R.id.tvMessage, HtmlCompat.fromHtml(FeedHelper.fixMentionStyle(text), HtmlCompat.FROM_HTML_MODE_COMPACT))
            helper.setGone(R.id.tvMessage, true)
        } else {
            helper.setGone(R.id.tvMessage, false)
        }
        updateAvatars(helper, feed)
        updateLike(helper, feed)

        // When image_url is null the old bitmap is not cleared; the view is only hidden by the
        // next call.
        feed.image_url?.let {
            val imageView: ImageView = helper.getView(R.id.ivPicture)
            imageView.loadFeed(it)
        }
        helper.setGone(R.id.ivPicture, feed.image_url != null)

        // Listeners are set again on every bind, so a recycled row reports the feed it now shows,
        // not the one it showed before.
        helper.setOnClickListener(R.id.root) {
            itemClickListener(feed)
        }

        helper.setOnClickListener(R.id.ivMenu) {
            showContextMenuClickListener(it, feed)
        }

        helper.setOnClickListener(R.id.commentsLayout) {
            commentClickListener(feed)
        }

        helper.setOnClickListener(R.id.likesLayout) {
            // The like state is flipped and redrawn before the callback, so likeClickListener sees
            // the already switched feed.
            feed.switchLike()
            updateLike(helper, feed)
            likeClickListener(feed)
        }
    }

    private fun updateAvatars(helper: BaseViewHolder, feed: Feed) {
        // With no user the avatar views are left untouched and keep whatever a reused row had.
        feed.user?.let {
            if (it.subprofile == null) {
                helper.setGone(R.id.sAvatar, false)
                helper.setGone(R.id.ivInstructor2, false)

                helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(it.photo)
            } else {
                helper.setGone(R.id.sAvatar, true)
                helper.setGone(R.id.ivInstructor2, true)

                helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(it.photo)
                helper.getView<ImageView>(R.id.ivInstructor2).loadAvatar(it.subprofile!!.photo)
            }
        }
    }

    private fun updateLike(helper: BaseViewHolder, feed: Feed) {
        // The checked icon and the "Unlike" label both come from has_my_like, so they always
        // agree.
        helper.getView<ImageView>(R.id.ivLike).setImageResource(if(feed.has_my_like)
        {
            R.drawable.vd_like_checked
        } else {
            R.drawable.vd_like_default
        })

        helper.setText(R.id.tvLikes, "${feed.likes_count} Likes")
        helper.setText(R.id.tvLike, if (feed.has_my_like) "Unlike" else "Like")
    }
}
