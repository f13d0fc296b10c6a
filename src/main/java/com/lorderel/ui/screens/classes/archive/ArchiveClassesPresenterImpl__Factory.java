/*
 * Produces ArchiveClassesPresenterImpl instances for Toothpick, pairing the repository with an
 * ArchiveArgs value taken from the same scope. All flags are false, so a new presenter is made per
 * request and none is cached or released by the injector.
 */
package com.lorderel.ui.screens.classes.archive;

import com.lorderel.data.models.ArchiveArgs;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ArchiveClassesPresenterImpl__Factory implements Factory<ArchiveClassesPresenterImpl> {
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
   * With no scope annotation, lookups run against the exact scope passed in, so an ArchiveArgs
   * bound in a child scope is seen only when injecting from that child or below.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ArchiveClassesPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution order is LorderelRepository first, then ArchiveArgs. The calling scope must bind
    // both, with ArchiveArgs typically bound per screen.
    ArchiveClassesPresenterImpl archiveClassesPresenterImpl = new ArchiveClassesPresenterImpl(targetScope.getInstance(LorderelRepository.class),targetScope.getInstance(ArchiveArgs.class));
    return archiveClassesPresenterImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
