/*
 * Hands the MVP library a new LoginView$$State each time getViewState is called, giving the login
 * presenter its view state.
 */
package com.lorderel.ui.screens.auth.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginPresenterImpl$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginView$$State();
    }
}
