/*
 * Builds a ResetPasswordPresenterImpl whenever Toothpick asks for one, taking the repository from
 * the scope that made the request. With every annotation flag false the presenter is never held as
 * a singleton, so each injection point gets its own instance.
 */
package com.lorderel.ui.screens.auth.reset_password;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ResetPasswordPresenterImpl__Factory implements Factory<ResetPasswordPresenterImpl> {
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
  public ResetPasswordPresenterImpl createInstance(Scope scope) {
    // getTargetScope is called first so that every lookup goes through one scope, which here is
    // identical to the argument.
    Scope targetScope = getTargetScope(scope);
    // The single dependency is looked up by the LorderelRepository interface, so an interface binding
    // must exist in this scope or above it.
    ResetPasswordPresenterImpl resetPasswordPresenterImpl = new ResetPasswordPresenterImpl(targetScope.getInstance(LorderelRepository.class));
    return resetPasswordPresenterImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
