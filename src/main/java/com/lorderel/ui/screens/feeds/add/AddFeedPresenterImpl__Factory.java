/*
 * Gives Toothpick a way to construct AddFeedPresenterImpl: createInstance asks the target scope
 * for a LorderelRepository and passes it straight to the constructor. getTargetScope hands back
 * the caller's scope, so the lookup begins where the request was made.
 */
package com.lorderel.ui.screens.feeds.add;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AddFeedPresenterImpl__Factory implements Factory<AddFeedPresenterImpl> {
  @Override public AddFeedPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository must be bound in the given scope or an ancestor before this presenter is
    // requested.
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    return new AddFeedPresenterImpl(lorderelRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, the presenter is treated as unscoped and non-singleton, so each request
   * builds a new one.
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
