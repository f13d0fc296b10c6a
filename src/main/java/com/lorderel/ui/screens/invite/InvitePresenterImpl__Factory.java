/*
 * Lets Toothpick build an InvitePresenterImpl, which takes no constructor arguments, so
 * createInstance ignores the scope it is given and simply calls the no-argument constructor.
 */
package com.lorderel.ui.screens.invite;

import toothpick.Factory;
import toothpick.Scope;

public final class InvitePresenterImpl__Factory implements Factory<InvitePresenterImpl> {
  @Override public InvitePresenterImpl createInstance(Scope scope) {
    return new InvitePresenterImpl();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so each request gets a new presenter.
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
