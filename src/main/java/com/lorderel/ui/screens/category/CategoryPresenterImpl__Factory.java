/*
 * Constructs CategoryPresenterImpl for Toothpick from two values found in the requesting scope:
 * the repository and a Category. Because no flag marks it as singleton or scoped, each request
 * builds a new presenter around whatever Category that scope binds at the time.
 */
package com.lorderel.ui.screens.category;

import com.lorderel.data.models.Category;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CategoryPresenterImpl__Factory implements Factory<CategoryPresenterImpl> {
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
  public CategoryPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments resolve left to right, repository then Category, and both must be obtainable from
    // the passed scope or its parents.
    CategoryPresenterImpl categoryPresenterImpl = new CategoryPresenterImpl(targetScope.getInstance(LorderelRepository.class),targetScope.getInstance(Category.class));
    return categoryPresenterImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
