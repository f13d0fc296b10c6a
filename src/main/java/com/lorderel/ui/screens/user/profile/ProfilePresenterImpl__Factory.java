/*
 * Toothpick factory that builds a ProfilePresenterImpl from the scope it is handed. createInstance
 * takes that scope through getTargetScope, resolves the repository from it and passes it to the
 * constructor. The flag methods tell Toothpick the class carries no scope, singleton or releasable
 * annotation.
 */
package com.lorderel.ui.screens.user.profile;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.lorderel.ui.screens.user.profile.ProfilePresenterImpl}.
 */
public final class ProfilePresenterImpl__Factory implements Factory<com.lorderel.ui.screens.user.profile.ProfilePresenterImpl> {

  @Override public com.lorderel.ui.screens.user.profile.ProfilePresenterImpl createInstance(
      Scope scope) {
    // getTargetScope returns its argument, so resolution starts in whichever scope requested the
    // presenter.
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository must be bound in the given scope or one of its parents, or the lookup fails.
    com.lorderel.repositories.LorderelRepository param1 =
        targetScope
        .getInstance(com.lorderel.repositories.LorderelRepository.class);
    // Each call builds a new presenter, and the factory keeps no reference to it.
    return new com.lorderel.ui.screens.user.profile.ProfilePresenterImpl(param1
        );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
