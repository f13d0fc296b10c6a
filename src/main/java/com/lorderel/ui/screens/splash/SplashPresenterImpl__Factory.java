/*
 * Toothpick factory that builds a SplashPresenterImpl from the scope it is handed. createInstance
 * resolves the repository from that scope and passes it to the constructor. The flag methods
 * report no scope, singleton or releasable annotation, so Toothpick does not tie instances to a
 * particular scope.
 */
package com.lorderel.ui.screens.splash;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.lorderel.ui.screens.splash.SplashPresenterImpl}.
 */
public final class SplashPresenterImpl__Factory implements Factory<com.lorderel.ui.screens.splash.SplashPresenterImpl> {

  @Override public com.lorderel.ui.screens.splash.SplashPresenterImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository must be reachable from the scope given, either bound there or in one of its
    // parents.
    com.lorderel.repositories.LorderelRepository param1 =
        targetScope
        .getInstance(com.lorderel.repositories.LorderelRepository.class);
    // Each call builds a new presenter; the factory holds no reference to it.
    return new com.lorderel.ui.screens.splash.SplashPresenterImpl(param1
        );
  }

  /**
   * The requesting scope itself is used as the starting point for lookups.
   */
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
