/*
 * Actions the add post screen forwards to its presenter: picture, post, removal, selection and
 * mention search.
 */
package com.lorderel.ui.screens.feeds.add

import android.graphics.Bitmap
import android.net.Uri

interface AddFeedPresenter {

    fun onPictureClick()

    fun onPostClick(text: String)

    fun onRemovePicture()

    fun onPictureSelected(uri: Uri, bitmap: Bitmap?)

    fun onMention(text: String)
}
