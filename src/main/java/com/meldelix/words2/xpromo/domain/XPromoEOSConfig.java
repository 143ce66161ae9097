/*
 * Reads the cross-promo settings from one EOS optimization into fields and exposes them through
 * getters, for code that decides which promo cells, carousel and widget title to show.
 * loadOptimizations is the only writer of the settings fields: it reads the master switch first
 * and fetches the other variables only when that switch is on. The constructor registers the
 * instance as an EventBus handler, and on the event it reloads, notifies the single optional
 * listener, then deregisters. Fields start with defaults, so getters return usable values before
 * any load turns the switch on.
 */
package com.meldelix.words2.xpromo.domain;

import android.content.Context;

import com.google.common.base.Strings;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the cross-promo settings read from the "wwf2_xpromo_client" optimization. They are loaded
 * at construction and once more on the first EOS_ASSIGN_SUCCEEDED event, after which the bus registration is
 * dropped.
 */
public class XPromoEOSConfig implements EventBus.IEventHandler {
  /**
   * Event types passed to registerEvent in the constructor; handleEosAssigned deregisters this
   * same single type, so nothing stays registered after the first event.
   */
  private static final Event.Type[] eventTypes = {
      Event.Type.EOS_ASSIGN_SUCCEEDED
  };

  /**
   * Fallback for eligibleLanguageCodes, used as the initial value and by parseLanguageCodes; the
   * same list instance is handed to callers, and Arrays.asList makes it fixed-size.
   */
  private static final List<String> defaultLanguageCodes = Arrays.asList("en");

  /**
   * Callback for code that must refresh after the reloaded settings are in place; only one
   * listener is held, and setting another replaces it.
   */
  interface EOSAssignedListener {
    void onXPromoEOSAssigned();
  }

  private EventBus eventBus;

  private Context context;
  private EOSAssignedListener assignedListener;

  private boolean xPromoEnabled;
  private boolean networkCellEnabled;
  private boolean noTurnCellEnabled;
  private boolean afterTurnCellEnabled;
  private boolean carouselEnabled;
  private boolean showForPaid;
  /**
   * Null until a load runs with the master switch on; getWidgetHeaderTitle covers that case with
   * the string resource.
   */
  private String widgetHeaderTitle;

  /**
   * Initial values match the fallbacks used in loadOptimizations, so an unset variable and no load
   * at all give the same result, e.g. 500 friends and 0 for the refresh timer.
   */
  private int maxFriendRequest = 500;
  private int syncRefreshTimer = 0;

  private String networkCellLocation = "top";
  private List<String> eligibleLanguageCodes = defaultLanguageCodes;

  @Inject
  public XPromoEOSConfig(Words2Application context, EventBus eventBus) {
    this.eventBus = eventBus;
    this.context = context;

    this.eventBus.registerEvent(eventTypes, this);
    loadOptimizations();
  }

  void loadOptimizations() {
    final Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_xpromo_client");
    xPromoEnabled = EOSManager.getOptimizationVariable(optimization, "master_on", false);
    // When master_on is false the other fields are not touched: they keep their initial defaults,
    // or whatever an earlier load set.
    if (xPromoEnabled) {
      networkCellEnabled = EOSManager.getOptimizationVariable(optimization, "network_cell_on", false);
      noTurnCellEnabled = EOSManager.getOptimizationVariable(optimization, "noturn_on", false);
      afterTurnCellEnabled = EOSManager.getOptimizationVariable(optimization, "afterturn_on", false);
      networkCellLocation = EOSManager.getOptimizationVariable(optimization, "network_cell_location", "top");
      eligibleLanguageCodes = parseLanguageCodes(EOSManager.getOptimizationVariable(optimization, "eligible_language", "en"));
      carouselEnabled = EOSManager.getOptimizationVariable(optimization, "carousel_enabled", false);
      syncRefreshTimer = EOSManager.getOptimizationVariable(optimization, "refresh_timer", 0);
      showForPaid = EOSManager.getOptimizationVariable(optimization, "show_for_paid", false);
      // The fallback title is read from resources on each load, so a missing network_cell_title
      // stores the resource string; an empty value is caught later by getWidgetHeaderTitle.
      widgetHeaderTitle = EOSManager.getOptimizationVariable(optimization, "network_cell_title", context.getString(R.string.xpromo_widget_header_title_fallback));
      maxFriendRequest = EOSManager.getOptimizationVariable(optimization, "number_of_friends_to_gwf", 500);
    }
  }

  /**
   * Reload first so the listener reads the new values. Deregister afterwards so later EOS_ASSIGN_SUCCEEDED events
   * are not handled again.
   */
  void handleEosAssigned() {
    loadOptimizations();
    if (assignedListener != null) {
      assignedListener.onXPromoEOSAssigned();
    }
    eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
  }

  public void setEOSAssignedListener(EOSAssignedListener listener) {
    assignedListener = listener;
  }

  public boolean isXPromoEnabled() {
    return xPromoEnabled;
  }

  public String getNetworkCellLocation() {
    return networkCellLocation;
  }

  public boolean isCarouselEnabled() {
    return carouselEnabled;
  }

  public boolean isNoTurnCellEnabled() {
    return noTurnCellEnabled;
  }

  public boolean isNetworkCellEnabled() {
    return networkCellEnabled;
  }

  public boolean isAfterTurnCellEnabled() {
    return afterTurnCellEnabled;
  }

  public int getSyncRefreshTimer() {
    return syncRefreshTimer;
  }

  public int getMaxFriendRequest() {
    return maxFriendRequest;
  }

  public boolean isShowForPaid() {
    return showForPaid;
  }

  public String getWidgetHeaderTitle() {
    // Covers both a load that never ran with the switch on (null) and an empty value from the
    // optimization.
    if (Strings.isNullOrEmpty(widgetHeaderTitle)) {
      return context.getString(R.string.xpromo_widget_header_title_fallback);
    } else {
      return widgetHeaderTitle;
    }
  }

  public List<String> getEligibleLanguageCodes() {
    return eligibleLanguageCodes;
  }

  private List<String> parseLanguageCodes(String languages) {
    // Splits on commas with no trimming, so "en,fr" yields ["en", "fr"] but "en, fr" yields ["en",
    // " fr"]; the result is a fixed-size list backed by the split array.
    List<String> list = Arrays.asList(languages.split(","));
    if (!ListUtils.isEmpty(list)) {
      return list;
    } else {
      return defaultLanguageCodes;
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    // Only EOS_ASSIGN_SUCCEEDED is handled, and any other type is ignored.
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        handleEosAssigned();
        break;
    }
  }

  @Override
  public String toString() {
    // Uses the getters rather than the fields, so the widget title line shows the resource
    // fallback when the stored title is null or empty; language codes are not printed.
    StringBuilder sb = new StringBuilder();
    String line1 = "Is XPromo enabled       : " + isXPromoEnabled();
    String line2 = "Is Carousel enabled     : " + isCarouselEnabled();
    String line3 = "Is After Turn enabled   : " + isAfterTurnCellEnabled();
    String line4 = "Is No Turn enabled      : " + isNoTurnCellEnabled();
    String line5 = "Is Network Cell enabled : " + isNetworkCellEnabled();
    String line6 = "Network Cell location:  : " + getNetworkCellLocation();
    String line7 = "Sync refresh timer      : " + getSyncRefreshTimer();
    String line8 = "Show for paid users     : " + isShowForPaid();
    String line9 = "WidgetTitle             : " + getWidgetHeaderTitle();
    String line10 = "Max friend request      : " + getMaxFriendRequest();
    sb.append(line1).append("\n")
        .append(line2).append("\n")
        .append(line3).append("\n")
        .append(line4).append("\n")
        .append(line5).append("\n")
        .append(line6).append("\n")
        .append(line7).append("\n")
        .append(line8).append("\n")
        .append(line9).append("\n")
        .append(line10).append("\n");

    return sb.toString();
  }
}
