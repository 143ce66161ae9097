/*
 * Turns daily login bonus milestones into Words2ZTrackEvent objects and hands each one to the
 * injected TaxonomyUseCase as soon as it is built, with no batching here. The public methods
 * differ only in the phylum (client or calendar), the class string and what goes in value. The
 * shared private track fills family with calendarId_calendarDays, genus with the reward id and
 * value with a day text. trackLocalReset is the one event built by hand, and it uses the same
 * slots for progress instead.
 */
package com.meldelix.wwf3.dailyloginbonus;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the daily login bonus analytics events, on the "flows" counter with a timestamp. Each
 * calendar event carries the calendar id and its number of days.
 */
public class DailyLoginBonusTaxonomyHelper {

    /**
     * These strings are sent as taxonomy values, so renaming one changes the events as they are
     * recorded.
     */
    private static final String DAILY_LOGIN_BONUS = "daily_login_bonus";
    private static final String CALENDAR = "calendar";
    private static final String CLIENT = "client";

    private static final String COLLECTED = "collected";
    private static final String COLLECTED_AT_COIN_CAP = "collected_at_coin_cap";
    private static final String COMPLETED_FINAL_MILESTONE = "completed_final_milestone";
    private static final String COMPLETED_ALL_BONUS = "completed_all_bonus";
    private static final String TAPPED_NON_COLLECTABLE = "tapped_non_collectable";
    private static final String CREATED_NEW_CALENDAR = "created_new_calendar";
    private static final String LOCAL_RESET = "local_reset";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public DailyLoginBonusTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * atCoinCap only picks the class: true sends collected_at_coin_cap and false sends collected.
     * Day 7 goes out as the value "7".
     */
    public void trackCollectedClient(String calendarId, int calendarDays, int day, String rewardId, boolean atCoinCap) {
        track(CLIENT, atCoinCap ? COLLECTED_AT_COIN_CAP : COLLECTED, calendarId, calendarDays, String.valueOf(day), rewardId);
    }

    public void trackCompletedFinalMilestone(String calendarId, int calendarDays, int day, String rewardId) {
        track(CALENDAR, COMPLETED_FINAL_MILESTONE, calendarId, calendarDays, String.valueOf(day), rewardId);
    }

    public void trackCompletedAllBonus(String calendarId, int calendarDays, int day, String rewardId) {
        track(CALENDAR, COMPLETED_ALL_BONUS, calendarId, calendarDays, String.valueOf(day), rewardId);
    }

    /**
     * The value carries the active day, the milestone the tapped day.
     */
    public void trackTappedNonCollectable(String calendarId, int calendarDays, int activeDay, int tappedDay, String rewardId) {
        // For active day 3 and tapped day 5 the value is "3_5".
        track(CLIENT, TAPPED_NON_COLLECTABLE, calendarId, calendarDays, activeDay + "_" + tappedDay, rewardId);
    }

    public void trackCreatedNewCalendar(String calendarId, int calendarDays) {
        // The empty value and reward id leave genus and value blank, while family still carries
        // calendarId_calendarDays.
        track(CALENDAR, CREATED_NEW_CALENDAR, calendarId, calendarDays, "", "");
    }

    /**
     * The progress was moved to the running calendar: the progress held before the load, the
     * progress loaded from user data, and the calendar chosen by the reset go along.
     */
    public void trackLocalReset(boolean hadPreviousData, String previousCalendarId, int previousDay,
                                String loadedCalendarId, int loadedDay, String resetCalendarId) {
        // Unlike track, family holds the earlier progress, such as "cal_a_4", or is blank when
        // hadPreviousData is false, and genus holds the loaded progress. String.valueOf turns a
        // null reset id into the text "null".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(DAILY_LOGIN_BONUS)
                .phylum(CLIENT)
                .clazz(LOCAL_RESET)
                .family(hadPreviousData ? previousCalendarId + "_" + previousDay : "")
                .genus(loadedCalendarId + "_" + loadedDay)
                .value(String.valueOf(resetCalendarId))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * For calendar "spring" with 28 days, reward "r1" and day 7, family is "spring_28", genus is
     * "r1" and value is "7". A null reward id becomes a blank genus, but a null calendar id is
     * concatenated as "null".
     */
    private void track(String phylum, String clazz, String calendarId, int calendarDays, String value, String rewardId) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(DAILY_LOGIN_BONUS)
                .phylum(phylum)
                .clazz(clazz)
                .family(calendarId + "_" + calendarDays)
                .genus(rewardId == null ? "" : rewardId)
                .value(value)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
