/*
 * Builds a FeedsPresenterImpl from a LorderelRepository looked up in the scope Toothpick passes to
 * createInstance. The presenter is not cached, so each request yields a new one.
 */
package com.lorderel.ui.screens.feeds;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedsPresenterImpl__Factory implements Factory<FeedsPresenterImpl> {
  @Override public FeedsPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    // The repository comes from the scope passed in, so that scope or a parent must bind
    // LorderelRepository.
    return new FeedsPresenterImpl(lorderelRepository);
  }

  /**
   * Returning the incoming scope means lookups happen where the request was made, not in a fixed
   * named scope.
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
