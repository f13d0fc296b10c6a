/*
 * Toothpick factory that builds a TeachersPresenterImpl. It resolves a repository and a
 * TeachersArgs from the requesting scope and passes them to the constructor in that order. The
 * flag methods report no scope, singleton or releasable annotation.
 */
package com.lorderel.ui.screens.teachers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.lorderel.ui.screens.teachers.TeachersPresenterImpl}.
 */
public final class TeachersPresenterImpl__Factory implements Factory<com.lorderel.ui.screens.teachers.TeachersPresenterImpl> {

  @Override public com.lorderel.ui.screens.teachers.TeachersPresenterImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.lorderel.repositories.LorderelRepository param1 =
        targetScope
        .getInstance(com.lorderel.repositories.LorderelRepository.class);
    // TeachersArgs must also be bound in the requesting scope or a parent. The scope that opens
    // this screen therefore has to provide it before the presenter is requested, or creation fails
    // here.
    com.lorderel.data.models.TeachersArgs param2 =
        targetScope
        .getInstance(com.lorderel.data.models.TeachersArgs.class);
    return new com.lorderel.ui.screens.teachers.TeachersPresenterImpl(param1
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
