/*
 * Drives the profile fragment. On its first enter it sets up the tabs, showing inventory when
 * CustomTileManager allows it, and then subscribes to two badge-count use cases whose results go
 * to the fragment's badge setters. It listens on the EventBus for your-info stats updated and
 * viewed events, and each of these runs the your-info badge use case again. Inventory page
 * selections go to CustomTileTaxonomyHelper for tracking, and onDestroy deregisters from the bus.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.myprofile.domain.GetInventoryTabBadgeCountUseCase;
import com.meldelix.wwf3.myprofile.domain.GetYourInfoTabBadgeCountUseCase;

import javax.inject.Inject;

@PerFragment
public class W3ProfilePresenter extends BaseFragmentPresenter<W3ProfileFragment> implements EventBus.IEventHandler {
  private final CustomTileManager customTileManager;
  private final CustomTileTaxonomyHelper customTileTaxonomyHelper;
  private final GetInventoryTabBadgeCountUseCase inventoryBadgeCountUseCase;
  private final GetYourInfoTabBadgeCountUseCase yourInfoBadgeCountUseCase;
  private final EventBus eventBus;
  private final ExceptionLogger exceptionLogger;

  /**
   * Set once setupTabs has run, so later enters neither rebuild the pager adapter nor subscribe to
   * the badges again.
   */
  private boolean initialized;

  @Inject
  public W3ProfilePresenter(W3ProfileFragment fragment, CustomTileManager customTileManager,
                            CustomTileTaxonomyHelper taxonomyHelper, GetInventoryTabBadgeCountUseCase inventoryBadgeCountUseCase,
                            GetYourInfoTabBadgeCountUseCase yourInfoBadgeCountUseCase, ExceptionLogger exceptionLogger, EventBus eventBus) {
    super(fragment);
    this.customTileManager = customTileManager;
    this.customTileTaxonomyHelper = taxonomyHelper;
    this.exceptionLogger = exceptionLogger;
    this.inventoryBadgeCountUseCase = inventoryBadgeCountUseCase;
    this.yourInfoBadgeCountUseCase = yourInfoBadgeCountUseCase;
    this.eventBus = eventBus;
    // Registered in the constructor and removed in onDestroy, so events reach the presenter for
    // its whole life.
    this.eventBus.registerEvent(Event.Type.YOUR_INFO_STATS_UPDATED, this);
    this.eventBus.registerEvent(Event.Type.YOUR_INFO_STATS_VIEWED, this);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    if (!initialized) {
      mFragmentView.setupTabs(customTileManager.shouldShowInventoryInProfile());
      initialized = true;

      loadTabBadges();
    }
  }

  private void loadTabBadges() {
    // Null is passed as the use case input; results go to applyInventoryBadge and errors go to the
    // exception logger rather than to the fragment.
    registerSubscription(inventoryBadgeCountUseCase.execute(null, this::applyInventoryBadge, exceptionLogger::caughtException));

    subscribeYourInfoBadge();
  }

  private void applyInventoryBadge(Integer badgeCount) {
    // The fragment view may be gone by the time a result arrives, and in that case the count is
    // dropped.
    if (null != mFragmentView) {
      mFragmentView.setInventoryBadgeCount(badgeCount);
    }
  }

  private void subscribeYourInfoBadge() {
    registerSubscription(yourInfoBadgeCountUseCase.execute(null, this::applyYourInfoBadge, exceptionLogger::caughtException));
  }

  private void applyYourInfoBadge(Integer badgeCount) {
    if (null != mFragmentView) {
      mFragmentView.setStatsBadgeCount(badgeCount);
    }
  }

  public void onInventorySelected() {
    customTileTaxonomyHelper.trackInventoryClicked();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.eventBus.deregisterHandler(this);
  }

  @Override
  public void onEventDispatched(Event event) {
    // Other event types fall through the switch and are ignored.
    switch (event.getEventType()) {

      // Each such event runs the use case again through a new registered subscription.
      case YOUR_INFO_STATS_VIEWED:
      case YOUR_INFO_STATS_UPDATED:
        // refresh the your-info badge count
        subscribeYourInfoBadge();
        break;
    }
  }

}
