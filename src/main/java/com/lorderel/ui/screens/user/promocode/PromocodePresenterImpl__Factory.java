/*
 * Builds PromocodePresenterImpl instances for Toothpick: createInstance resolves a
 * LorderelRepository from the scope that getTargetScope returns and passes it to the constructor,
 * while the flag methods report no scope, singleton or releasable annotations.
 */
package com.lorderel.ui.screens.user.promocode;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PromocodePresenterImpl__Factory implements Factory<PromocodePresenterImpl> {

    @Override
    public PromocodePresenterImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The repository must be resolvable from this scope, or creating the presenter fails here.
        LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
        return new PromocodePresenterImpl(lorderelRepository);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returns the requesting scope unchanged, so the presenter is tied to no particular scope.
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }
}
