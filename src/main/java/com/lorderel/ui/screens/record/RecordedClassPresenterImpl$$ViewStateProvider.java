/*
 * Supplies the view-state holder for the recorded-class presenter, creating a new
 * RecordedClassView$$State on each getViewState call.
 */
package com.lorderel.ui.screens.record;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RecordedClassPresenterImpl$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecordedClassView$$State();
    }
}
