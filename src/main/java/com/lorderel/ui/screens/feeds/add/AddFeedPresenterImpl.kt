/*
 * Runs the add-feed screen: it holds the chosen picture, posts the text with that picture through
 * the repository, and looks up users for mentions. onPictureSelected and onRemovePicture write the
 * picture fields, and only a post reads them, so each post carries whatever was chosen last. Both
 * requests go through runOnBg and hand their typed result to letOnUI, where a when over the result
 * picks the view call.
 */
package com.lorderel.ui.screens.feeds.add

import android.graphics.Bitmap
import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Feed
import com.lorderel.data.models.result.GetFeedsSearchResult
import com.lorderel.data.models.result.PostFeedResult
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class AddFeedPresenterImpl @Inject constructor(
        private var repository: LorderelRepository
) : BasePresenter<AddFeedView>(), AddFeedPresenter {

    /**
     * Set together with pictureBitmap. The bitmap may be null while the Uri is set, and both go to
     * postFeed unchanged.
     */
    private var pictureUri: Uri? = null
    private var pictureBitmap: Bitmap? = null

    override fun onPictureClick() = viewState.showDialogPictureChooser()
    /**
     * Each call starts a new search. Every result branch ends in showMention, the only call that
     * answers showMentionLoading. Failures show an empty list.
     */
    override fun onMention(text: String) {
        viewState.showMentionLoading()
        performRequestGetMention(text)
    }

    override fun onPictureSelected(uri: Uri, bitmap: Bitmap?) {
        pictureUri = uri
        pictureBitmap = bitmap
        viewState.showPicture(bitmap)
    }

    override fun onPostClick(text: String) = performRequestPostFeed(text)

    override fun onRemovePicture() {
        pictureUri = null
        pictureBitmap = null
        viewState.showPicture(null)
    }

    private fun performRequestPostFeed(text: String) {
        // Only Success closes the screen. Offline, Failure and Unauthorized all lead to the same
        // showError, and the picture fields stay as they are.
        runOnBg(viewState::showLoading) {
            repository.postFeed(text, pictureUri, pictureBitmap).letOnUI(viewState::hideLoading) { result ->
                when (result) {
                    is PostFeedResult.Success ->
                        proceedSuccess()
                    is PostFeedResult.Offline ->
                        viewState.showError()
                    is PostFeedResult.Failure ->
                        viewState.showError()
                    PostFeedResult.Unauthorized ->
                        viewState.showError()
                }
            }
        }
    }

    private fun performRequestGetMention(text: String) {
        runOnBg {
            repository.getFeedsSearch(text).letOnUI { result: GetFeedsSearchResult ->
                when (result) {
                    is GetFeedsSearchResult.Success ->
                        proceedSuccessMention(result.users)
                    is GetFeedsSearchResult.Failure ->
                        proceedEmptyMention()
                    GetFeedsSearchResult.Offline ->
                        proceedEmptyMention()
                    GetFeedsSearchResult.Unauthorized ->
                        proceedEmptyMention()
                }
            }
        }
    }

    private fun proceedSuccess() {
        viewState.closeScreen("Sent")
    }

    private fun proceedSuccessMention(users: List<Feed.User>) {
        viewState.showMention(users)
    }

    private fun proceedEmptyMention() {
        viewState.showMention(emptyList())
    }
}
