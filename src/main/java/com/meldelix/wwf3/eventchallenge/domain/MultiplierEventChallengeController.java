/*
 * Extends the base event challenge parsing with two fields from the challenge's config map and
 * turns them into display text. parseConfigData runs the base parsing first, then reads the
 * multiplier, which is required, and the game timestamp, which is optional. The getters return the
 * raw values. The text methods format the multiplier and convert the timestamp to a Date on every
 * call, so a change of locale or time zone shows up on the next call.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.InvalidEventChallengeDataException;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * An event challenge that multiplies the prize of a Words Live game: its config names the
 * multiplier and the game's start time (UTC seconds). The texts show them to the player in the
 * device's locale and time zone.
 */
public class MultiplierEventChallengeController extends EventChallengeController {
    private Double multiplier;
    private long wordsLiveGameTimestamp;

    public MultiplierEventChallengeController(@NonNull ChallengeController challenge,
                                              @NonNull Words2Application application,
                                              @NonNull ServerTimeProvider serverTimeProvider) throws InvalidEventChallengeDataException {
        super(challenge, application, serverTimeProvider);
    }

    @Override
    protected void parseConfigData() throws InvalidEventChallengeDataException {
        super.parseConfigData();
        Map<String, Object> config = challenge.getConfigData();
        // With a null default, an absent multiplier comes back null and is rejected below, so a
        // parsed controller always holds one.
        multiplier = ChallengeManagerUtils.extractField(config, "multiplier", null, Double.class);
        if (multiplier == null) {
            throw new InvalidEventChallengeDataException("There is no multiplier", challenge);
        }
        // The value is read as a Double and truncated to whole seconds, so 12.9 becomes 12; when
        // the field is absent it falls back to 0.
        wordsLiveGameTimestamp = ChallengeManagerUtils.extractField(config, "words_live_game_timestamp", 0.0, Double.class).longValue();
    }

    public Double getMultiplier() {
        return multiplier;
    }

    /**
     * The Words Live game's start, in UTC seconds.
     */
    public long getWordsLiveGameTimestamp() {
        return wordsLiveGameTimestamp;
    }

    /**
     * "3x", or "1.5x" for a multiplier that isn't whole.
     */
    public String getMultiplierText() {
        double value = multiplier;
        // Math.rint equals the value only when it has no fractional part: 3.0 prints as "3x"
        // through the long cast, and 1.5 prints as "1.5x".
        return (value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value)) + "x";
    }

    public String getWordsLiveGameMonthDayText() {
        return new SimpleDateFormat("MMMM d", Locale.getDefault()).format(getWordsLiveGameDate());
    }

    public String getWordsLiveGameTimeOfDayText() {
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(getWordsLiveGameDate());
    }

    private Date getWordsLiveGameDate() {
        // Multiplying seconds by 1000 gives the milliseconds Date expects, so 90 becomes 90000.
        return new Date(wordsLiveGameTimestamp * 1000L);
    }
}
