/*
 * Builds a LevelsPresenterImpl whose only input is a LevelsArgs resolved from the requesting
 * scope; the screen that opens this scope must bind LevelsArgs there or in a parent first.
 */
package com.lorderel.ui.screens.levels;

import com.lorderel.data.models.LevelsArgs;

import toothpick.Factory;
import toothpick.Scope;

public final class LevelsPresenterImpl__Factory implements Factory<LevelsPresenterImpl> {
  @Override public LevelsPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LevelsArgs levelsArgs = targetScope.getInstance(LevelsArgs.class);
    return new LevelsPresenterImpl(levelsArgs);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all flags false the presenter is not cached, so a later request picks up whatever
   * LevelsArgs is bound at that time.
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
