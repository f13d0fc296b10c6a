/*
 * Supplies Toothpick with a fresh LoginPresenterImpl on each request, passing it the
 * LorderelRepository found through the given scope. All five flags answer false, so the factory
 * asks for no caching, release handling or scope of its own.
 */
package com.lorderel.ui.screens.auth.login;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginPresenterImpl__Factory implements Factory<LoginPresenterImpl> {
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
  public LoginPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution fails unless LorderelRepository is bound in the given scope or one of its ancestors.
    LoginPresenterImpl loginPresenterImpl = new LoginPresenterImpl(targetScope.getInstance(LorderelRepository.class));
    return loginPresenterImpl;
  }

  /**
   * The target scope is the scope passed in, so where the repository comes from depends entirely
   * on which scope the caller injects from.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
