package com.lorderel.ui.screens.notifications;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.lorderel.ui.screens.notifications.NotificationsPresenterImpl}.
 */
public final class NotificationsPresenterImpl__Factory implements Factory<com.lorderel.ui.screens.notifications.NotificationsPresenterImpl> {

  /**
   * Each call builds a new presenter, since every flag below is false and Toothpick caches nothing
   * for this class.
   */
  @Override public com.lorderel.ui.screens.notifications.NotificationsPresenterImpl createInstance(
      Scope scope) {
    // The dependency is looked up in the scope passed in, so that scope or one of its parents must
    // bind LorderelRepository.
    Scope targetScope = getTargetScope(scope);
    com.lorderel.repositories.LorderelRepository param1 =
        targetScope
        .getInstance(com.lorderel.repositories.LorderelRepository.class);
    return new com.lorderel.ui.screens.notifications.NotificationsPresenterImpl(param1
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

  /**
   * Returning false keeps the presenter unscoped, so every injection of it gets a fresh instance.
   */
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
