/*
 * Supplies LiveClassPresenterImpl to Toothpick: createInstance resolves the repository and then
 * the LiveClassArgs from one target scope and hands both to the constructor in that order.
 */
package com.lorderel.ui.screens.live.details;

import com.lorderel.data.models.LiveClassArgs;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LiveClassPresenterImpl__Factory implements Factory<LiveClassPresenterImpl> {
  @Override public LiveClassPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    // LiveClassArgs has to be bound in the requesting scope or an ancestor, alongside the
    // repository, before the presenter is requested.
    LiveClassArgs liveClassArgs = targetScope.getInstance(LiveClassArgs.class);
    return new LiveClassPresenterImpl(lorderelRepository, liveClassArgs);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so nothing is cached and each request creates a new presenter.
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
