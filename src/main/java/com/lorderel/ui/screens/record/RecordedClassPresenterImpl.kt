/*
 * Drives the recorded-class detail screen. It loads the class by id and then its related classes,
 * and shows both through the view state. Play and move clicks open a player when the item is
 * accessible and the payment screen otherwise, and the favorite toggle goes through the
 * repository. The recordedClass property is the shared state: each successful load replaces it,
 * and the click handlers, the favorite request and the watch check all read it. Bus events feed
 * back into this flow: a payment success reloads everything, and a watched move can first show a
 * feedback screen.
 */
package com.lorderel.ui.screens.record

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.event.FavoriteChangeEvent
import com.lorderel.data.models.event.SuccessPaymentEvent
import com.lorderel.data.models.event.WatchChangeEvent
import com.lorderel.data.models.result.RecordedClassResult
import com.lorderel.data.models.result.RecordedClassesResult
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@InjectViewState
class RecordedClassPresenterImpl @Inject constructor (private val repository: LorderelRepository,
        private var recordedClass: RecordedClass) : BasePresenter<RecordedClassView>(), RecordClassPresenter{

    /**
     * Runs for the first attached view: it hooks up bus subscriptions and then starts the load
     * chain.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addBusListener()
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        fetchRecordClass()
    }

    /**
     * A refresh reruns the whole chain, reloading the class first and then its related list.
     */
    override fun onRefresh() {
        super.onRefresh()
        fetchData()
    }

    override fun onPlayClick() {
        // The access flag comes from the latest loaded copy, because proceedSuccessRecordedClass
        // replaces the property.
        if (recordedClass.accessed) {
            viewState.addScreen(Screen.PLAYER_RECORDED_CLASS, recordedClass)
        } else{
            viewState.addScreen(Screen.PAYMENT)
        }
    }

    override fun onChangeFavoriteClick() {
        toggleFavorite()
    }

    override fun onMoveClick(move: Move) {
        if (move.accessed) {
            // The passed Move is changed in place so that the player receives the parent class's
            // type.
            move.classType = recordedClass.classType
            viewState.addScreen(Screen.PLAYER_MOVE, move)
        } else{
            viewState.addScreen(Screen.PAYMENT)
        }
    }

    override fun onRelatedRecordClick(recordedClass: RecordedClass) {
        // The parameter shadows the property, so this presenter's own class stays unchanged and a
        // new screen opens for the tapped one.
        viewState.addScreen(Screen.RECORDED_CLASS, recordedClass)
    }

    /**
     * A payment can change access flags, so the class is reloaded; as a sticky subscriber it also
     * receives the last sticky payment event when registered.
     */
    @Subscribe(sticky = true)
    fun onPaymentChange(event: SuccessPaymentEvent) {
        onRefresh()
    }

    /**
     * Only events carrying this class flip the local flag; the event posted from
     * proceedSuccessChangeFavorite is built without arguments.
     */
    @Subscribe
    fun onFavoriteChangeEvent(event: FavoriteChangeEvent) {
        // The safe cast turns any payload that is not a RecordedClass into a null id for the
        // comparison.
        if ((event.data as? RecordedClass)?.id == recordedClass.id){
            proceedSuccessChangeFavorite()
        }
    }

    @Subscribe
    fun onWatchChangeEvent(event: WatchChangeEvent){
        if (event.data is Move) {
            checkAllWatched(event.data as Move)
        }
    }

    private fun checkAllWatched(watchedMove: Move){
        // A class already marked as fully watched doesn't ask for feedback again
        val isAllWatched = if (recordedClass.isWatchedAllMoves) {
            false
        } else {
            // Starts false when no group has moves. Example: groups [[A watched, B unwatched]] and
            // an event for B give true && true && true, so feedback shows.
            var all = recordedClass.movesGroups.any { it.moves.isNotEmpty() }
            recordedClass.movesGroups.forEach {
                it.moves.forEach {
                    // The just-watched move counts even though its local isWatched is still false,
                    // because the reload happens only after this check.
                    all = all && (it.isWatched || it.id == watchedMove.id)
                }
            }
            all
        }
        if (isAllWatched){
            viewState.showScreen(Screen.RECORDED_CLASS_FEEDBACK, recordedClass)
        }
        // Reloads whether or not feedback was shown, so the watched flags get refreshed.
        onRefresh()
    }

    private fun fetchRecordClass() {
        runOnBg(viewState::showLoading){
            // Uses the current id; on success the returned class replaces the property before
            // related classes are requested.
            val response = repository.recordedClass(recordedClass.id)
            letOnUI(response) {
                when (it) {
                    is RecordedClassResult.Success -> proceedSuccessRecordedClass(it.recordedClass)
                    is RecordedClassResult.Offline -> viewState.showOffline()
                    is RecordedClassResult.Failure -> viewState.showError()
                }
            }
        }
    }

    private fun fetchRelatedRecordClasses(){
        runOnBg(viewState::showLoading){
            val response = repository.relatedClasses(recordedClass.id)
            letOnUI(response, viewState::hideLoading) {
                when (it) {
                    is RecordedClassesResult.Success -> proceedSuccessRelatedRecordedClasses(it.recordedClasses)
                    is RecordedClassesResult.Offline -> viewState.showOffline()
                    is RecordedClassesResult.Failure -> viewState.showError()
                }
            }
        }
    }

    private fun toggleFavorite() {
        runOnBg(viewState::showLoading){
            // Requests the opposite of the current flag, and the local flag changes only after the
            // repository reports success.
            val response = repository.setFavorite(FavoriteType.RECORDED_CLASS, recordedClass.id, !recordedClass.isFavorite)
            letOnUI(response, viewState::hideLoading) {
                when (it) {
                    is Result.Success -> proceedSuccessChangeFavorite()
                    is Result.Offline -> proceedOffline()
                    is Result.Failure -> proceedFailed(it.error)
                }
            }
        }
    }

    private fun proceedSuccessRecordedClass(recordedClass: RecordedClass) {
        // Replaced before the related fetch so that showRecordedClass and later handlers see the
        // fresh data.
        this.recordedClass = recordedClass
        fetchRelatedRecordClasses()
    }

    private fun proceedSuccessRelatedRecordedClasses(recordedClasses: List<RecordedClass>) {
        // An empty related list skips only that section; content and the class are still shown.
        if (recordedClasses.isNotEmpty()) {
            viewState.showRelatedRecordedClasses(recordedClasses)
        }
        viewState.showContent()
        viewState.showRecordedClass(recordedClass)
    }

    private fun proceedSuccessChangeFavorite() {
        // Flips the flag rather than setting it: false becomes true after a successful request to
        // set true.
        recordedClass.isFavorite = !recordedClass.isFavorite
        viewState.setFavorite(recordedClass.isFavorite)
        EventBus.getDefault().post(FavoriteChangeEvent())
    }

}
