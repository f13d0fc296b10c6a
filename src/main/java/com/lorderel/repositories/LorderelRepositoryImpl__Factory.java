package com.lorderel.repositories;

import android.content.res.Resources;

import com.lorderel.data.network.LorderelAPI;
import com.lorderel.data.preferences.Preferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new LorderelRepositoryImpl on every request, because all five annotation flags report
 * false. Toothpick therefore neither caches nor releases the instance.
 */
public final class LorderelRepositoryImpl__Factory implements Factory<LorderelRepositoryImpl> {
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public LorderelRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in constructor order: LorderelAPI, Preferences, then Resources. Each
    // must be bound in this scope or one of its parents.
    LorderelRepositoryImpl lorderelRepositoryImpl = new LorderelRepositoryImpl(targetScope.getInstance(LorderelAPI.class), targetScope.getInstance(Preferences.class), targetScope.getInstance(Resources.class));
    return lorderelRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
