/*
 * Supplies FilterPresenterImpl instances to Toothpick, wiring in a LorderelRepository taken from
 * the requesting scope. The class holds no state, so one factory can serve any number of requests.
 */
package com.lorderel.ui.screens.filter;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterPresenterImpl__Factory implements Factory<FilterPresenterImpl> {
  @Override public FilterPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution starts at the given scope, so LorderelRepository must be bound there or in a parent.
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    return new FilterPresenterImpl(lorderelRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These false answers mark the presenter as neither scoped nor a singleton, so Toothpick builds
   * a fresh one on every getInstance call.
   */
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
