/*
 * Creates HelpPresenterImpl objects on Toothpick's behalf: createInstance fetches the one
 * dependency, a LorderelRepository, from the target scope and passes it to the constructor.
 */
package com.lorderel.ui.screens.help;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpPresenterImpl__Factory implements Factory<HelpPresenterImpl> {
  @Override public HelpPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository is resolved from the scope passed in or its ancestors.
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    return new HelpPresenterImpl(lorderelRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, leaving the presenter unscoped and not a singleton, so two requests give
   * two separate presenters.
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
