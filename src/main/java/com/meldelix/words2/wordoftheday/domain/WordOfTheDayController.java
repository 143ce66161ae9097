/*
 * Supplies the Word of the Day from the remote config list, keyed by local dates in yyyyMMdd form,
 * and handles the notifications and dictionary lookups around it. All state is static: a 30-minute
 * cache holds today's word, one cached definitions object serves the definition, audio and release
 * calls, and one formatter builds every key. On app stop, one alarm is scheduled per configured
 * day offset and the alarm ids are stored in shared preferences; on app start those ids are read
 * back and the alarms are cancelled.
 */
package com.meldelix.words2.wordoftheday.domain;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

public class WordOfTheDayController {

    private static final String LOG_TAG = WordOfTheDayController.class.getSimpleName();

    /**
     * Fallback message resource, used when an entry has no text field and as the whole message
     * when the config list is missing.
     */
    private static int defaultMessageRes;

    private static WordOfTheDay cachedWordOfTheDay;
    private static long lastFetchTime;

    /**
     * Definitions for the last word looked up, tagged with that word; getDefinitionForWOTD
     * releases it before it replaces it.
     */
    private static DictionaryDefinitions cachedDefinitions;

    // One Day per ID, format: yyyyMMdd.
    private static SimpleDateFormat dateFormat;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/wordoftheday/domain/WordOfTheDayController;-><clinit>()V");
        // The static fields are only initialized when the SDK is enabled.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/wordoftheday/domain/WordOfTheDayController;-><clinit>()V");
            initStaticFields();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/wordoftheday/domain/WordOfTheDayController;-><clinit>()V");
        }
    }

    /**
     * Locale.US keeps the yyyyMMdd digits ASCII whatever the device language, so a given day
     * always gives the same key.
     */
    static void initStaticFields() {
        defaultMessageRes = R.string.wordoftheday_local_notif_default_message;
        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    }

    public static WordOfTheDay getWordOfTheDay(Context context) {
        //Nothing is cached yet, or the 30-minute time window to consider the result "fresh" has passed. Explicitly refresh:
        if (cachedWordOfTheDay == null || System.currentTimeMillis() - lastFetchTime >= 30 * 60 * 1000) {
            cachedWordOfTheDay = getWordOfTheDay(context, dateFormat.format(System.currentTimeMillis()));
            // A day change inside the window does not force a refresh, so a word cached at 23:50
            // is still returned at 00:10. A null result, when today has no entry, leaves the cache
            // empty, so the next call fetches again.
            lastFetchTime = System.currentTimeMillis();
        }
        return cachedWordOfTheDay;
    }

    private static WordOfTheDay parseWordOfTheDay(Context context, JSONObject todaysWord, String wordKey) {
        JSONObject wordObj = todaysWord.optJSONObject(wordKey);
        if (wordObj == null) {
            return null;
        }
        // "0" marks a missing word; scheduling and the recent-words list skip any entry whose word
        // is "0".
        String word = wordObj.optString("word", "0");
        String text = wordObj.optString("text", context.getString(defaultMessageRes));
        // String.format puts the word into a %s in the text; a text with no specifier passes
        // through unchanged, and a malformed specifier throws IllegalFormatException.
        return new WordOfTheDay(wordKey, word, String.format(text, word));
    }

    public static WordOfTheDay getWordOfTheDay(Context context, String wordKey) {
        JSONObject todaysWord = Words2Config.getWordOfTheDayList();
        // A missing list gives a placeholder whose word is "0", not null; null only comes from a
        // missing entry, so a walk back through past days goes on here instead of stopping.
        if(todaysWord == null) {
            Log.i(LOG_TAG, "json is null, build an error wotd");
            return new WordOfTheDay(wordKey, "0", context.getString(defaultMessageRes));
        }

        return parseWordOfTheDay(context, todaysWord, wordKey);
    }

    private static void scheduleNotifications(Context context) { //Schedule the WOTD notifications for the configured days

        JSONObject todaysWord = Words2Config.getWordOfTheDayList(); //pull in the full list of WOTDs
        if(todaysWord == null) { //if it's null, we don't have any and therefore have no notif to schedule
            Log.i(LOG_TAG, "json is null, no schedule required.")
            ;
            return;
        }

        //The days to notify (offsets from today) and the alert time of day (ms past midnight) come from the config
        WordOfTheDayEOSConfig wordOfTheDayEOSConfig = W2ComponentProvider.get().provideWordOfTheDayEOSConfig();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long dayBaseMS = calendar.getTimeInMillis();
        long alertTimeMS = wordOfTheDayEOSConfig.getAlertTimeOfDayMillis();

        long now = System.currentTimeMillis();

        Set<String> alarmIds = new HashSet<>();
        Integer[] daysToNotify = wordOfTheDayEOSConfig.getWotdNotificationScheduleDaysCopy();

        for(int i : daysToNotify) {
            // Offsets are fixed 24-hour steps. With offset 1 and an alert time of 32,400,000 ms,
            // the alarm fires at 09:00 tomorrow, or an hour off across a daylight-saving change.
            long timeToFire = i * 86400000L + dayBaseMS + alertTimeMS;
            // Times already past are skipped, such as offset 0 once today's alert time has gone
            // by.
            if(timeToFire > now) {

                // The key is the date of the fire time, so each alarm carries the word for the day
                // on which it goes off.
                String key = dateFormat.format(timeToFire);
                WordOfTheDay wotd = parseWordOfTheDay(context, todaysWord, key);
                if((wotd == null) || (wotd.getWord().equals("0"))) { //if we don't have a wordoftheday for that day, don't schedule anything -- it won't show.
                    continue;
                }

                // Offset 2 becomes id 1002; a repeated offset reuses the same id and the same set
                // entry.
                int alarmID = i + 1000;

                AlarmScheduler.scheduleWordOfTheDayNotification(context, alarmID, wotd, timeToFire);

                alarmIds.add(String.valueOf(alarmID));
            }
        }

        //save off all the IDs for all the notifs we scheduled, so we can remove them when the app starts up.
        context
            .getSharedPreferences("word_of_the_day_preferences", Context.MODE_PRIVATE)
            .edit()
            .putStringSet("scheduled_notif_ids", alarmIds)
            .apply();
    }

    private static void cancelScheduledNotifications(Context context) {

        Set<String> alarmIds = null;
        try {
            alarmIds = context
                .getSharedPreferences("word_of_the_day_preferences", Context.MODE_PRIVATE)
                .getStringSet("scheduled_notif_ids", null);
        } catch(ClassCastException e) {
            // no usable ids stored: nothing to cancel
        }
        if(alarmIds == null || alarmIds.isEmpty()) {
            return;
        }

        for(String alarmId : alarmIds) {
            try {
                AlarmScheduler.descheduleWordOfTheDayNotification(context, Integer.parseInt(alarmId));
            } catch(NumberFormatException e) {
                // do nothing
            }
        }
    }

    /**
     * Walks to the first meaning of the first part of speech and returns null at any level that is
     * null or empty; callers pass that null on to their callback.
     */
    private static String getFirstDefinitionText(DictionaryDefinitions definitions) {
        if (definitions == null || definitions.partsOfSpeech == null || definitions.partsOfSpeech.isEmpty()) {
            return null;
        }
        DictionaryDefinitions.PartsOfSpeech firstPartOfSpeech = definitions.partsOfSpeech.get(0);
        if (firstPartOfSpeech == null || firstPartOfSpeech.meanings == null || firstPartOfSpeech.meanings.isEmpty()) {
            return null;
        }
        String firstDefinition = firstPartOfSpeech.meanings.get(0);
        return firstDefinition;
    }

    /**
     * Words a and b give [{"score":-1,"words":["a","b"]}]; with no words the words array is empty.
     */
    public static String getPastWOTDSJsonString(Context context, int elapsedDays) {
        List<String> pastWOTDS = getRecentWordsList(context, elapsedDays);
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("{\"score\":");
        builder.append(-1);
        builder.append(",");
        builder.append("\"words\":[");

        for(String word : pastWOTDS) {
            if (builder.charAt(builder.length() - 1) != '[') {
                builder.append(",");
            }
            builder.append("\"");
            builder.append(word);
            builder.append("\"");
        }

        builder.append("]}]");
        return builder.toString();
    }

    /**
     * Starts at yesterday and steps back one day per pass, so elapsedDays 3 checks yesterday and
     * the two days before it. A "0" word is skipped but still uses up a day, and a day with no
     * entry ends the walk. Zero or a negative value gives an empty list.
     */
    private static List<String> getRecentWordsList(Context context, int elapsedDays) {
        List<String> wordsList = new ArrayList<>();
        Calendar pastCalendar = Calendar.getInstance();
        for (int i = 0; i < elapsedDays; i++) {
            pastCalendar.add(Calendar.DAY_OF_YEAR, -1);
            WordOfTheDay wotd = getWordOfTheDay(context, dateFormat.format(pastCalendar.getTime()));
            if (wotd != null) {
                if (!wotd.getWord().equals("0")) {
                    wordsList.add(wotd.getWord());
                }
            } else {
                break;
            }
        }
        return wordsList;
    }

    public static void getDefinitionForWOTD(Context context, WordOfTheDay wordOfTheDay, final AppModelCallback<String> callback) {

        // A cache hit needs a case-insensitive match on the word, and the callback then runs
        // before this method returns.
        if (cachedDefinitions != null && wordOfTheDay.getWord().equalsIgnoreCase(cachedDefinitions.getWord())) {
            callback.onComplete(getFirstDefinitionText(cachedDefinitions));
            return;
        }

        if (cachedDefinitions != null) {
            // Cleared before the request, so while the lookup is pending hasAudio reports false
            // and playWOTD does nothing.
            cachedDefinitions.release();
            cachedDefinitions = null;
        }

        SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions> dictionaryDefinitionsSimpleRemoteServiceCallback =
                new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(context, null) {
                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String jsonError) {
                        callback.onError(null, null);
                    }

                    @Override
                    public void onComplete(int requestId, DictionaryDefinitions definitions) {
                        // Tagged with the requested word, which is what later cache hits compare
                        // against.
                        cachedDefinitions = definitions;
                        cachedDefinitions.setWord(wordOfTheDay.getWord());

                        callback.onComplete(getFirstDefinitionText(cachedDefinitions));
                    }

                    @Override
                    public void onPostExecute(int requestId, DictionaryDefinitions definitions) {
                    }
                };

        W2ComponentProvider.get().provideDictionaryManager().getWordDefinition(wordOfTheDay.getWord(), dictionaryDefinitionsSimpleRemoteServiceCallback);
    }

    public static boolean hasAudio() {
        if (cachedDefinitions != null) {
            return cachedDefinitions.hasAudio();
        }

        return false;
    }

    public static void playWOTD() {
        if (cachedDefinitions != null) {
            cachedDefinitions.startPronunciation();
        }
    }

    /**
     * Releases the cached definitions but keeps the reference, so hasAudio and later cache hits
     * still see the same object.
     */
    public static void killMediaPlayer() {
        if (cachedDefinitions != null) {
            cachedDefinitions.release();
        }
    }

    /**
     * Cancels only when notifications are enabled overall; in that case the alarms set by
     * onStopAppWordOfTheDay are cleared on the next start.
     */
    public static void onStartAppWordOfTheDay(Context context) {
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationsEnabled()) {
            cancelScheduledNotifications(context);
        }
    }

    public static void onStopAppWordOfTheDay(Context context) {
        //If the user is wotd enabled, we should schedule!
        Words2UserCenter words2UserCenter = Words2Application.getInstance().getUserCenter();
        Words2UserPreferences prefs = words2UserCenter.getUserPreferences();
        if (prefs.areWordOfTheDayNotificationsEnabled() && prefs.areNotificationsEnabled()
                && words2UserCenter.hasLoggedInUser()) {
            scheduleNotifications(context);
        }
    }

    public static boolean shouldUpdateWOTD(@NonNull WordOfTheDay wotd) {
        String wordOfTheDayId = wotd.getWordOfTheDayId();
        // True when the word's id differs from today's yyyyMMdd key, meaning the cached word
        // belongs to another day.
        return !dateFormat.format(System.currentTimeMillis()).equalsIgnoreCase(wordOfTheDayId);
    }

    public static boolean wasWOTDSuppressedToday() {
        String dayWOTDSuppressed = Words2Application.getInstance().getUserCenter().getUserPreferences().getDayWOTDWasSuppressed();
        if (dayWOTDSuppressed != null && dayWOTDSuppressed.equals(dateFormat.format(System.currentTimeMillis()))) {
            return true;
        }

        // Any stored day other than today is cleared here, so an old mark is wiped the first time
        // it is read.
        Words2Application.getInstance().getUserCenter().getUserPreferences().markDayWOTDSuppressed(null);
        return false;
    }

    public static void markDayWOTDSuppressed() {
        Words2Application.getInstance().getUserCenter().getUserPreferences().markDayWOTDSuppressed(dateFormat.format(System.currentTimeMillis()));
    }
}
