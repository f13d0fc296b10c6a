/*
 * Declares what the add-feed screen shows beyond BaseView: a picture chooser and preview, the post
 * button's enabled state, and mention suggestions.
 */
package com.lorderel.ui.screens.feeds.add

import android.graphics.Bitmap
import com.lorderel.base.BaseView
import com.lorderel.data.models.Feed

interface AddFeedView : BaseView {
    fun showDialogPictureChooser()
    fun showPicture(bitmap: Bitmap?)
    fun setPostEnabled(enabled: Boolean)
    fun showMentionLoading()
    fun showMention(users: List<Feed.User>)
    fun closeMention()
}
