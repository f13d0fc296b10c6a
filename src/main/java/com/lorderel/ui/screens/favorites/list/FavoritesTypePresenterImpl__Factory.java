/*
 * Builds FavoritesTypePresenterImpl for Toothpick from the repository and a FavoriteType, both
 * looked up in the scope it receives. Since no caching flag is set, each request yields a new
 * presenter bound to the FavoriteType visible from that scope.
 */
package com.lorderel.ui.screens.favorites.list;

import com.lorderel.data.models.enums.FavoriteType;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesTypePresenterImpl__Factory implements Factory<FavoritesTypePresenterImpl> {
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
  public FavoritesTypePresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LorderelRepository resolves before FavoriteType, and both results go straight into the
    // constructor with no checks here.
    FavoritesTypePresenterImpl favoritesTypePresenterImpl = new FavoritesTypePresenterImpl(targetScope.getInstance(LorderelRepository.class),targetScope.getInstance(FavoriteType.class));
    return favoritesTypePresenterImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
