/*
 * Runs the feedback screen for either a live class video or a recorded class. On first attach it
 * shows the instructor and title on the view. On done it sends the rating and review to the
 * repository for whichever item is set. It then maps the Result to a closing message, to
 * proceedFailed or to proceedOffline. Repository calls go through runOnBg, and results come back
 * through letOnUI.
 */
package com.lorderel.ui.screens.feedback

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class FeedbackPresenterImpl @Inject constructor(
        private var repository: LorderelRepository,
        private var video: LiveClassVideo?,
        private var recordedClass: RecordedClass?
) : BasePresenter<FeedbackView>(), FeedbackPresenter {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The video's values win over the recorded class's for each field. With neither set, the
        // instructor passed is null and the title is "".
        viewState.showInfo(video?.instructor ?: recordedClass?.instructor,
                video?.title ?: recordedClass?.title ?: "")
    }

    override fun onDoneClick(rating: Int, review: String) {
        reviewVideo(rating, review)
    }

    /**
     * The two blocks are independent. With both items set, two reviews are sent; with neither set,
     * nothing is sent.
     */
    private fun reviewVideo(rating: Int, review: String) {
        video?.let { video ->
            with(viewState) {
                runOnBg({ showDialogLoading() }) {
                    // The live class review needs both the live class id and the video id, while
                    // the recorded class review below needs only its own id.
                    val response = repository.reviewLiveClassVideo(rating, review, video.liveClassId, video.id)
                    letOnUI(response, { hideDialogLoading() }) { result ->
                        when (result) {
                            is Result.Success -> proceedSuccess()
                            is Result.Failure -> proceedFailed(result.error)
                            is Result.Offline -> proceedOffline()
                        }
                    }
                }
            }
        }
        recordedClass?.let { recordedClass ->
            with(viewState) {
                runOnBg({ showDialogLoading() }) {
                    val response = repository.reviewRecordedClass(rating, review, recordedClass.id)
                    letOnUI(response, { hideDialogLoading() }) { result ->
                        when (result) {
                            is Result.Success -> proceedSuccess()
                            is Result.Failure -> proceedFailed(result.error)
                            is Result.Offline -> proceedOffline()
                        }
                    }
                }
            }
        }
    }

    private fun proceedSuccess() {
        viewState.closeScreen("Your review has been saved")
    }
}
