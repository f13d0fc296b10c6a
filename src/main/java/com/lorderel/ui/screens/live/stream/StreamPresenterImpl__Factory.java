/*
 * Assembles a StreamPresenterImpl from three lookups in the requesting scope: the repository, a
 * SocketManager and a LiveClassVideo. Each type must be bound in that scope or one of its parents,
 * and they are passed to the constructor in the order they are fetched.
 */
package com.lorderel.ui.screens.live.stream;

import com.lorderel.data.models.LiveClassVideo;
import com.lorderel.data.socket.SocketManager;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class StreamPresenterImpl__Factory implements Factory<StreamPresenterImpl> {
  @Override public StreamPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    SocketManager socketManager = targetScope.getInstance(SocketManager.class);
    LiveClassVideo liveClassVideo = targetScope.getInstance(LiveClassVideo.class);
    return new StreamPresenterImpl(lorderelRepository, socketManager, liveClassVideo);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so each request yields a new presenter instead of a cached one.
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
