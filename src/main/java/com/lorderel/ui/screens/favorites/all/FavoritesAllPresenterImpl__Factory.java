/*
 * Creates FavoritesAllPresenterImpl objects for Toothpick, each wired to the LorderelRepository
 * resolved from the scope in use. No annotation flag is true, so there is no singleton or
 * releasable handling and every request results in a new constructor call.
 */
package com.lorderel.ui.screens.favorites.all;

import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesAllPresenterImpl__Factory implements Factory<FavoritesAllPresenterImpl> {
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Reporting false for both singleton flags means Toothpick will not keep the created presenter
   * for reuse.
   */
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
  public FavoritesAllPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository is resolved through the passed scope, since getTargetScope returns it
    // unchanged. That scope or an ancestor must bind it.
    FavoritesAllPresenterImpl favoritesAllPresenterImpl = new FavoritesAllPresenterImpl(targetScope.getInstance(LorderelRepository.class));
    return favoritesAllPresenterImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
