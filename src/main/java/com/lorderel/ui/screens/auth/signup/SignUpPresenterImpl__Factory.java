/*
 * Gives Toothpick a way to construct SignUpPresenterImpl with a LorderelRepository drawn from the
 * requesting scope. No annotation flag is set, so Toothpick creates a new presenter per request
 * instead of reusing one.
 */
package com.lorderel.ui.screens.auth.signup;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SignUpPresenterImpl__Factory implements Factory<SignUpPresenterImpl> {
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

  /**
   * False here means the factory names no scope of its own, which is why getTargetScope below can
   * simply hand back its argument.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public SignUpPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository must be resolvable from the passed scope, because getTargetScope returns
    // that scope unchanged.
    SignUpPresenterImpl signUpPresenterImpl = new SignUpPresenterImpl(targetScope.getInstance(LorderelRepository.class));
    return signUpPresenterImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
