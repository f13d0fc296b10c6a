/*
 * Toothpick factory that builds a PlayerPresenterImpl from the scope it is handed. It resolves a
 * repository plus four model objects and passes them to the constructor in the same order. The
 * flag methods report no scope, singleton or releasable annotation.
 */
package com.lorderel.ui.screens.player;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.lorderel.ui.screens.player.PlayerPresenterImpl}.
 */
public final class PlayerPresenterImpl__Factory implements Factory<com.lorderel.ui.screens.player.PlayerPresenterImpl> {

  @Override public com.lorderel.ui.screens.player.PlayerPresenterImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.lorderel.repositories.LorderelRepository param1 =
        targetScope
        .getInstance(com.lorderel.repositories.LorderelRepository.class);
    // RecordedClass, LiveClassVideo, Tip and Move are resolved the same way as the repository, so
    // the requesting scope or a parent must bind all four. A failed lookup stops creation here,
    // before the presenter is built.
    com.lorderel.data.models.RecordedClass param2 =
        targetScope
        .getInstance(com.lorderel.data.models.RecordedClass.class);
    com.lorderel.data.models.LiveClassVideo param3 =
        targetScope
        .getInstance(com.lorderel.data.models.LiveClassVideo.class);
    com.lorderel.data.models.Tip param4 =
        targetScope
        .getInstance(com.lorderel.data.models.Tip.class);
    com.lorderel.data.models.Move param5 =
        targetScope
        .getInstance(com.lorderel.data.models.Move.class);
    return new com.lorderel.ui.screens.player.PlayerPresenterImpl(param1
        , param2
        , param3
        , param4
        , param5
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
