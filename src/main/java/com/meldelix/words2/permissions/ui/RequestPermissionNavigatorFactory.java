/*
 * Builds RequestPermissionNavigator objects for an activity from three dependencies that are
 * resolved once, at injection.
 */
package com.meldelix.words2.permissions.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import javax.inject.Inject;

public final class RequestPermissionNavigatorFactory {
  /**
   * These are plain references, not providers, so every navigator this factory creates shares the
   * same taxonomy use case, timestamp use case and event bus instances.
   */
  private final TaxonomyUseCase taxonomyUseCase;
  private final UpdatePermissionRequestedTimestampUseCase updatePermissionRequestedTimestampUseCase;
  private final EventBus eventBus;

  @Inject
  public RequestPermissionNavigatorFactory(TaxonomyUseCase taxonomyUseCase,
      UpdatePermissionRequestedTimestampUseCase updatePermissionRequestedTimestampUseCase,
      EventBus eventBus) {
    this.taxonomyUseCase = taxonomyUseCase;
    this.updatePermissionRequestedTimestampUseCase = updatePermissionRequestedTimestampUseCase;
    this.eventBus = eventBus;
  }

  /**
   * Each call builds a fresh navigator bound to the given activity.
   */
  public RequestPermissionNavigator create(Words2UXBaseActivity activity) {
    // The activity is the only input that changes per call; the other three arguments are the same
    // objects every time.
    return new RequestPermissionNavigator(activity, taxonomyUseCase, updatePermissionRequestedTimestampUseCase, eventBus);
  }
}
