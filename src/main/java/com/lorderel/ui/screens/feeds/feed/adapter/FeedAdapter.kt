/*
 * Binds each feed comment to one item_feed_comment row, filling the author name, date, message,
 * one or two avatars and a menu button. A click on the menu button passes the clicked view and its
 * comment to the constructor callback, so the screen that owns the adapter decides what the menu
 * does.
 */
package com.lorderel.ui.screens.feeds.feed.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Feed
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.helpers.FeedHelper

class FeedAdapter(
    private val showContextMenuClickListener: (view: View, comment: Feed.Comment) -> Unit
) : BaseQuickAdapter<Feed.Comment, BaseViewHolder>(R.layout.item_feed_comment) {

    override fun convert(helper: BaseViewHolder, comment: Feed.Comment) {
        helper.setText(R.id.tvInstructorName, comment.fullName)
        helper.setText(R.id.tvDate, comment.date)
        val text = comment.text ?: ""
        // A null text becomes empty, so the message view is shown only for non-blank text. Mention
        // markup is restyled before the HTML is parsed.
        if (text.isNotBlank()){
            helper.setText(R.id.tvMessage,
                HtmlCompat.fromHtml(
                    FeedHelper.fixMentionStyle(text),
                    HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH))
            helper.setGone(R.id.tvMessage, true)
        }else{
            helper.setGone(R.id.tvMessage, false)
        }

        updateAvatars(helper, comment)

        // The listener is reset on every bind, so a recycled row always reports the comment it
        // currently shows.
        helper.setOnClickListener(R.id.ivMenu) {
            showContextMenuClickListener(it, comment)
        }
    }

    /**
     * Picks one of three layouts. With no user, only ivInstructor1 is shown, loaded with null. A
     * user without a subprofile shows only the user's photo. A user with a subprofile also shows
     * sAvatar and puts the subprofile photo in ivInstructor2.
     */
    private fun updateAvatars(helper: BaseViewHolder, item: Feed.Comment) {
        val user = item.user
        val postUser = user?.subprofile
        when{
            user==null ->{
                    helper.setGone(R.id.sAvatar, false)
                    helper.setGone(R.id.ivInstructor2, false)
                    helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(null)
            }
            postUser==null ->{
                    helper.setGone(R.id.sAvatar, false)
                    helper.setGone(R.id.ivInstructor2, false)
                    helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(user.photo)
                }
            else ->{
                helper.setGone(R.id.sAvatar, true)
                helper.setGone(R.id.ivInstructor2, true)
                helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(user.photo)
                helper.getView<ImageView>(R.id.ivInstructor2).loadAvatar(postUser.photo)
            }
        }
    }
}
