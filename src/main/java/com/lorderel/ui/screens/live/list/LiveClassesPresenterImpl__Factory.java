/*
 * Builds LiveClassesPresenterImpl for Toothpick from a LorderelRepository and a LiveClassesArgs,
 * both looked up in the scope passed to createInstance and passed to the constructor in that
 * order. getTargetScope returns that scope unchanged, so no other scope is consulted first.
 */
package com.lorderel.ui.screens.live.list;

import com.lorderel.data.models.LiveClassesArgs;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LiveClassesPresenterImpl__Factory implements Factory<LiveClassesPresenterImpl> {
  @Override public LiveClassesPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    // LiveClassesArgs must be bound in the requesting scope or an ancestor alongside
    // LorderelRepository, or this lookup cannot be satisfied.
    LiveClassesArgs liveClassesArgs = targetScope.getInstance(LiveClassesArgs.class);
    return new LiveClassesPresenterImpl(lorderelRepository, liveClassesArgs);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Since none of these flags is true, Toothpick keeps no instance, and each request builds a new
   * presenter from the current bindings.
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
