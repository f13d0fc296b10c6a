/*
 * Assembles a FeedbackPresenterImpl for Toothpick from three values taken from the requesting
 * scope: the repository, a LiveClassVideo and a RecordedClass. All annotation flags are false, so
 * a new presenter is made on every request.
 */
package com.lorderel.ui.screens.feedback;

import com.lorderel.data.models.LiveClassVideo;
import com.lorderel.data.models.RecordedClass;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackPresenterImpl__Factory implements Factory<FeedbackPresenterImpl> {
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
  public FeedbackPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor order, repository, LiveClassVideo, then RecordedClass, and all
    // three must be resolvable from the passed scope or its ancestors before the constructor runs.
    FeedbackPresenterImpl feedbackPresenterImpl = new FeedbackPresenterImpl(targetScope.getInstance(LorderelRepository.class),targetScope.getInstance(LiveClassVideo.class),targetScope.getInstance(RecordedClass.class));
    return feedbackPresenterImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
