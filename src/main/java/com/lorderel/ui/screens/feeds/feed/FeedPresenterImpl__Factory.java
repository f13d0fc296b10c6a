/*
 * Constructs a FeedPresenterImpl for Toothpick from three objects resolved out of the same scope:
 * the repository, the FeedArgs and the NotificationFeedArgs. They are fetched in the order the
 * constructor takes them, and each of the three types must be bound in that scope or a parent.
 */
package com.lorderel.ui.screens.feeds.feed;

import com.lorderel.data.models.FeedArgs;
import com.lorderel.data.models.notification.NotificationFeedArgs;
import com.lorderel.repositories.LorderelRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedPresenterImpl__Factory implements Factory<FeedPresenterImpl> {
  @Override public FeedPresenterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LorderelRepository lorderelRepository = targetScope.getInstance(LorderelRepository.class);
    FeedArgs feedArgs = targetScope.getInstance(FeedArgs.class);
    NotificationFeedArgs notificationFeedArgs = targetScope.getInstance(NotificationFeedArgs.class);
    return new FeedPresenterImpl(lorderelRepository, feedArgs, notificationFeedArgs);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so each request gets a new presenter and nothing is cached across
   * requests.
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
