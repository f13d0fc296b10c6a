/*
 * Lets Toothpick build a ClassesPresenterImpl by passing in the LorderelRepository found from the
 * requesting scope. Every flag reports false, so the injector creates a separate presenter for
 * each request and never reuses one.
 */
package com.lorderel.ui.screens.classes.find;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ClassesPresenterImpl__Factory implements Factory<ClassesPresenterImpl> {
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
  public ClassesPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only LorderelRepository is needed, and it must be bound by its interface type in this scope
    // chain.
    ClassesPresenterImpl classesPresenterImpl = new ClassesPresenterImpl(targetScope.getInstance(LorderelRepository.class));
    return classesPresenterImpl;
  }

  /**
   * Returning the given scope keeps resolution tied to where injection happens, not to any fixed
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
