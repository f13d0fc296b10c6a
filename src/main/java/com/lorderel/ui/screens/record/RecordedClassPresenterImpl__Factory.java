/*
 * Toothpick factory that builds a RecordedClassPresenterImpl. It resolves a repository and a
 * RecordedClass from the requesting scope and passes them to the constructor in that order. The
 * flag methods report no scope, singleton or releasable annotation.
 */
package com.lorderel.ui.screens.record;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.lorderel.ui.screens.record.RecordedClassPresenterImpl}.
 */
public final class RecordedClassPresenterImpl__Factory implements Factory<com.lorderel.ui.screens.record.RecordedClassPresenterImpl> {

  @Override public com.lorderel.ui.screens.record.RecordedClassPresenterImpl createInstance(
      Scope scope) {
    // Since getTargetScope returns its argument, both lookups below start in the requesting scope
    // and fall back to its parents; a type bound in neither makes the lookup fail.
    Scope targetScope = getTargetScope(scope);
    com.lorderel.repositories.LorderelRepository param1 =
        targetScope
        .getInstance(com.lorderel.repositories.LorderelRepository.class);
    com.lorderel.data.models.RecordedClass param2 =
        targetScope
        .getInstance(com.lorderel.data.models.RecordedClass.class);
    // Each call builds a new presenter.
    return new com.lorderel.ui.screens.record.RecordedClassPresenterImpl(param1
        , param2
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
