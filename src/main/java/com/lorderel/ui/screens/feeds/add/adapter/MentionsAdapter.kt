/*
 * Binds each Feed.User to an item_feed_add_mention row with full name and avatar, and passes the
 * tapped user to itemClickListener.
 */
package com.lorderel.ui.screens.feeds.add.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Feed
import com.lorderel.utils.extensions.loadAvatar

class MentionsAdapter(private val itemClickListener: (user: Feed.User) -> Unit) :
    BaseQuickAdapter<Feed.User, BaseViewHolder>(R.layout.item_feed_add_mention) {

    override fun convert(helper: BaseViewHolder, user: Feed.User) {
        helper.setText(R.id.tvInstructorName, user.fullName)
        helper.getView<ImageView>(R.id.ivInstructor1).loadAvatar(user.photo)

        // The listener is set on the row's root view, so a tap anywhere on the item selects that
        // user.
        helper.setOnClickListener(R.id.root) {
            itemClickListener.invoke(user)
        }
    }
}
