/*
 * Creates a ForgotPasswordPresenterImpl for Toothpick each time createInstance is called,
 * resolving its one repository dependency from the scope it is given. Since every annotation flag
 * is false, Toothpick keeps no cached instance, so two requests yield two separate presenters.
 */
package com.lorderel.ui.screens.auth.forgot_password;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ForgotPasswordPresenterImpl__Factory implements Factory<ForgotPasswordPresenterImpl> {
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
  public ForgotPasswordPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository is requested by its interface type, so the scope must bind LorderelRepository
    // itself and not only LorderelRepositoryImpl.
    ForgotPasswordPresenterImpl forgotPasswordPresenterImpl = new ForgotPasswordPresenterImpl(targetScope.getInstance(LorderelRepository.class));
    return forgotPasswordPresenterImpl;
  }

  /**
   * Returns the caller's scope unchanged, matching hasScopeAnnotation returning false, so no
   * dedicated scope is looked up for the dependency.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
