/*
 * Creates MainPresenterImpl objects for Toothpick by resolving a LorderelRepository and a
 * SocketManager from the requesting scope and passing both to the constructor. Both types must be
 * bound in that scope or a parent.
 */
package com.lorderel.ui.screens.main;

import com.lorderel.data.socket.SocketManager;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MainPresenterImpl__Factory implements Factory<MainPresenterImpl> {
  @Override public MainPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    SocketManager socketManager = targetScope.getInstance(SocketManager.class);
    return new MainPresenterImpl(lorderelRepository, socketManager);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so the presenter is neither scoped nor a singleton and each request builds a
   * new one.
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
