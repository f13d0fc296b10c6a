/*
 * Toothpick factory that builds a PaymentPresenterImpl from a repository and a Google Play Billing
 * BillingClient.Builder. Both are resolved from the requesting scope and passed to the constructor
 * in that order. The flag methods report no scope, singleton or releasable annotation.
 */
package com.lorderel.ui.screens.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.lorderel.ui.screens.subscriptions.PaymentPresenterImpl}.
 */
public final class PaymentPresenterImpl__Factory implements Factory<com.lorderel.ui.screens.subscriptions.PaymentPresenterImpl> {

  @Override public com.lorderel.ui.screens.subscriptions.PaymentPresenterImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.lorderel.repositories.LorderelRepository param1 =
        targetScope
        .getInstance(com.lorderel.repositories.LorderelRepository.class);
    // A builder, not a finished BillingClient, is what must be bound in the requesting scope or a
    // parent; the lookup fails otherwise, and no presenter is created.
    com.android.billingclient.api.BillingClient.Builder param2 =
        targetScope
        .getInstance(com.android.billingclient.api.BillingClient.Builder.class);
    return new com.lorderel.ui.screens.subscriptions.PaymentPresenterImpl(param1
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
