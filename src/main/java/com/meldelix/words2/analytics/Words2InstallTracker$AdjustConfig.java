/*
 * Holds the Adjust app token and one event descriptor per tracked milestone, passed to the
 * Words2InstallTracker constructor. The tracker reads appToken once to start Adjust and hands each
 * descriptor to createEvent when the matching track method runs.
 */
package com.meldelix.words2.analytics;

public class Words2InstallTracker$AdjustConfig {

    /**
     * Package-private final fields, read directly by Words2InstallTracker in the same package;
     * there are no getters.
     */
    final String appToken;

    final Words2InstallTracker.AdjustEventData openEvent;
    final Words2InstallTracker.AdjustEventData anonymousSessionEvent;
    final Words2InstallTracker.AdjustEventData ftueCompleteEvent;
    final Words2InstallTracker.AdjustEventData tutorialCompleteEvent;
    final Words2InstallTracker.AdjustEventData wordPlayedEvent;
    final Words2InstallTracker.AdjustEventData purchaseEvent;
    final Words2InstallTracker.AdjustEventData loginEvent;

    /**
     * No null checks: a null event descriptor only fails with a NullPointerException in
     * createEvent when that event is tracked.
     */
    public Words2InstallTracker$AdjustConfig(String appToken, Words2InstallTracker.AdjustEventData openEvent,
                                Words2InstallTracker.AdjustEventData anonymousSessionEvent,
                                Words2InstallTracker.AdjustEventData ftueCompleteEvent,
                                Words2InstallTracker.AdjustEventData tutorialCompleteEvent,
                                Words2InstallTracker.AdjustEventData wordPlayedEvent,
                                Words2InstallTracker.AdjustEventData purchaseEvent,
                                Words2InstallTracker.AdjustEventData loginEvent) {
        this.appToken = appToken;
        this.openEvent = openEvent;
        this.anonymousSessionEvent = anonymousSessionEvent;
        this.ftueCompleteEvent = ftueCompleteEvent;
        this.tutorialCompleteEvent = tutorialCompleteEvent;
        this.wordPlayedEvent = wordPlayedEvent;
        this.purchaseEvent = purchaseEvent;
        this.loginEvent = loginEvent;
    }
}
