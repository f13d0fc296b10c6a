/*
 * Drives the levels screen entirely from the LevelsArgs passed to its constructor. On the first
 * attach, it sends the title and the level list through viewState, then shows the content. A tap
 * on a level opens the archive classes screen for that level's id.
 */
package com.lorderel.ui.screens.levels

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.ArchiveArgs
import com.lorderel.data.models.Level
import com.lorderel.data.models.LevelsArgs
import com.lorderel.utils.Screen
import javax.inject.Inject

@InjectViewState
class LevelsPresenterImpl @Inject constructor(private var args: LevelsArgs) :
    BasePresenter<LevelsView>(),
    LevelsPresenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(args.title)
        viewState.showLevels(args.levels)
        viewState.showContent()
    }

    override fun onLevelClick(level: Level) {
        viewState.addScreen(Screen.ARCHIVE_CLASSES, ArchiveArgs(levelId = level.id))
    }

}
