/*
 * Tells Moxy how to fill the presenter field of ProfileEditActivity. getPresenterFields returns a
 * one-item list holding presenterBinder. That entry gets the presenter from the activity's
 * providePresenter and then stores it on the activity with bind.
 */
package com.lorderel.ui.screens.user.edit;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

// Generated
@SuppressWarnings("unchecked")
public class ProfileEditActivity$$PresentersBinder extends PresenterBinder<com.lorderel.ui.screens.user.edit.ProfileEditActivity> {
  @Override
  public List<PresenterField<com.lorderel.ui.screens.user.edit.ProfileEditActivity>> getPresenterFields(
  ) {
    List<PresenterField<com.lorderel.ui.screens.user.edit.ProfileEditActivity>> presenterFields = new ArrayList<>(1);
    presenterFields.add(
        new presenterBinder()
    );
    return presenterFields;
  }

  public class presenterBinder extends PresenterField<com.lorderel.ui.screens.user.edit.ProfileEditActivity> {
    public presenterBinder() {
      // The field's name and the ProfileEditPresenterImpl class are recorded for this entry.
      super("presenter",
                  null,
                  com.lorderel.ui.screens.user.edit.ProfileEditPresenterImpl.class);
    }

    @Override
    public void bind(ProfileEditActivity target, MvpPresenter presenter) {
      // The cast throws ClassCastException unless the presenter it receives is a
      // ProfileEditPresenterImpl.
      target.presenter = (com.lorderel.ui.screens.user.edit.ProfileEditPresenterImpl) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProfileEditActivity delegated) {
      return delegated.providePresenter();
    }
  }
}
