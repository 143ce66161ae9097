/*
 * Static helpers for the word of the day. Each day's entry is read from a config JSON object keyed
 * by yyyyMMdd date, and today's entry is cached for 30 minutes. Other helpers build a JSON string
 * of recent past words, fetch and keep the current word's definitions with audio playback, set and
 * clear reminder alarms at fixed day offsets, and track per-day suppression in user preferences.
 * All state is static and shared: currentDefinitions is the only holder of fetched definitions and
 * their media, and every date key comes from one formatter.
 */
package com.meldelix.words2.ui.wotd;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelix.toybox.andengine.util.call.Callback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.AlarmScheduler;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDay;
import com.meldelix.wwf2.free.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class WordOfTheDayController
{
  /**
   * Together with cacheTimestamp, holds today's word for the cache window checked in
   * getWordOfTheDay(Context).
   */
  private static WordOfTheDay cachedWordOfTheDay;
  private static long cacheTimestamp;
  private static final String logTag = WordOfTheDayController.class.getSimpleName();
  private static final int defaultMessageResId = R.string.wordoftheday_local_notif_default_message;
  /**
   * Locale.US keeps the digits ASCII so keys match the config, giving eight digits of year, month
   * and day. Today's lookup, past-word walking, alarm dates and suppression keys all use this
   * formatter.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
  /**
   * Last fetched definitions, tagged with their word. They are replaced when a different word is
   * requested.
   */
  static DictionaryDefinitions currentDefinitions;

  /**
   * The window is 1000*60*30 = 1,800,000 ms. A null result, when the config has no entry for
   * today, is stored but fails the null check, so the next call looks it up again.
   */
  public static WordOfTheDay getWordOfTheDay(Context context)
  {
    // Throw away the cache after a certain amount of time (30mins)
    if (cachedWordOfTheDay != null && System.currentTimeMillis() - cacheTimestamp < 1000*60*30)
    {
      return cachedWordOfTheDay;
    }
    else
    {
      String todaysDate = dateFormat.format(System.currentTimeMillis());
      cachedWordOfTheDay = getWordOfTheDay(context, todaysDate);
      cacheTimestamp = System.currentTimeMillis();
      return cachedWordOfTheDay;
    }
  }

  /**
   * Returns null when the date has no entry. A missing word becomes the placeholder "0", which
   * callers treat as no word. The message, from config or the default string, has the word filled
   * in by String.format.
   */
  private static WordOfTheDay wordOfTheDayFromJson(Context context, JSONObject json, String date)
  {
    JSONObject date_wotd = json.optJSONObject(date);
    if (date_wotd == null)
    {
      return null;
    }

    String word = date_wotd.optString("word", "0");
    String message =
      date_wotd.optString("text", context.getString(defaultMessageResId));

    // Insert the word into the message text
    message = String.format(message, word);
    return new WordOfTheDay(date, word, message);
  }

  /**
   * A missing config list gives a placeholder with word "0" rather than null. A list without the
   * date gives null, and getPastWOTDSJsonString relies on that difference.
   */
  public static WordOfTheDay getWordOfTheDay(Context context, String date)
  {
    JSONObject json = Words2Config.getWordOfTheDayList();
    if (json == null)
    {
      String message = context.getString(defaultMessageResId);
      return new WordOfTheDay(date, "0", message);
    }

    return wordOfTheDayFromJson(context, json, date);
  }

  /**
   * Returns the first definition of the first part of speech, or null if any level is missing or
   * empty.
   */
  static String getFirstDefinitionText(DictionaryDefinitions dictionaryDefinitions)
  {
    if (dictionaryDefinitions.partsOfSpeech == null || dictionaryDefinitions.partsOfSpeech.isEmpty())
    {
      return null;
    }

    DictionaryDefinitions.PartsOfSpeech firstPartOfSpeech = dictionaryDefinitions.partsOfSpeech.get(0);
    if (firstPartOfSpeech == null || firstPartOfSpeech.definitions == null || firstPartOfSpeech.definitions.isEmpty())
    {
      return null;
    }

    return firstPartOfSpeech.definitions.get(0);
  }

  /**
   * Walks back one day at a time, starting yesterday. With num=3 it checks yesterday, two days ago
   * and three days ago. It stops at the first date absent from the list but only skips "0"
   * placeholders, so a missing config list yields an empty words array.
   */
  public static String getPastWOTDSJsonString(Context context, int num)
  {
    List<String> words = new ArrayList<String>();
    Calendar calendar = Calendar.getInstance();
    for (int i = 0; i < num; i++)
    {
      calendar.add(Calendar.DAY_OF_YEAR, -1);
      WordOfTheDay wotd = getWordOfTheDay(context, dateFormat.format(calendar.getTime()));
      if (wotd == null)
      {
        break;
      }

      if (!wotd.getWord().equals("0"))
      {
        words.add(wotd.getWord());
      }
    }

    StringBuilder sb = new StringBuilder();
    // Output shape is [{"score":-1,"words":[...]}], with each word quoted and commas between them.
    sb.append("[{\"score\":-1,\"words\":[");
    for (String w : words)
    {
      // The last character is '[' only right after the header, so the first word gets no leading
      // comma.
      if (sb.charAt(sb.length() - 1) != '[')
      {
        sb.append(",");
      }
      sb.append("\"");
      sb.append(w);
      sb.append("\"");
    }
    sb.append("]}]");

    return sb.toString();
  }

  /**
   * If the cached definitions are for this word, ignoring case, the callback runs at once with the
   * cached text. Otherwise the old definitions are released and a remote request is made. The
   * callback runs only on completion, so on error the caller is never called back.
   */
  public static void getDefinitionForWOTD(final Context context, final WordOfTheDay todaysWOD, final Callback<String> callback)
  {
    if (currentDefinitions != null && todaysWOD.getWord().equalsIgnoreCase(currentDefinitions.getWord()))
    {
      callback.onCallback(getFirstDefinitionText(currentDefinitions));
      return;
    }

    // Released before being dropped so the previous word's media does not stay held.
    if (currentDefinitions != null)
    {
      currentDefinitions.release();
      currentDefinitions = null;
    }

    SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions> simpleRemoteServiceCallback =
      new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(context, null)
    {
      @Override
      public void onComplete(int uniqueMessageId, DictionaryDefinitions params)
      {
        // Tagging the result with the word lets the next call for the same word take the cached
        // path.
        currentDefinitions = params;
        currentDefinitions.setWord(todaysWOD.getWord());

        callback.onCallback(getFirstDefinitionText(currentDefinitions));
      }

      @Override
      public void onPostExecute(int uniqueMessageId, DictionaryDefinitions params)
      {
        // do nothing
      }

      @Override
      public void onError(int uniqueMessageId, RemoteServiceErrorCode errorCode, String errorMessage)
      {
        // do nothing
      }
    };

    Words2Application.getInstance().getRemoteService().getWordDefinition(context,
                                                                         todaysWOD.getWord(),
                                                                         simpleRemoteServiceCallback,
                                                                         ThreadMode.BackgroundThreadCallbackToUI);
  }

  /**
   * False until a definition fetch has completed.
   */
  public static boolean hasAudio()
  {
    if (currentDefinitions != null)
    {
      return currentDefinitions.hasAudio();
    }
    else
    {
      return false;
    }
  }

  public static void playWOTD()
  {
    if (currentDefinitions != null)
    {
      currentDefinitions.startPronunciation();
    }
  }

  /**
   * Releases media but keeps the reference, so the definition cache check still matches this word.
   */
  public static void killMediaPlayer()
  {
    if (currentDefinitions != null)
    {
      currentDefinitions.release();
    }
  }

  /**
   * Each offset maps to alarm id 1000+offset, so 7 becomes 1007. Scheduling and descheduling use
   * the same mapping, so they address the same alarms.
   */
  private static final int[] reminderDayOffsets = new int[] { 1, 2, 3, 7, 14, 21, 30, 60, 90, 120};

  /**
   * Deletes any previously scheduled notifications
   */
  public static void onStartAppWordOfTheDay(Context context)
  {
    if (!Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationsEnabled())
    {
      return;
    }

    for (int offset : reminderDayOffsets)
    {
      AlarmScheduler.descheduleWordOfTheDayNotification(context, 1000+offset); // offset by 1000
    }
  }

  /**
   * Schedule Word of the day notifications
   */
  public static void onStopAppWordOfTheDay(Context context)
  {
    if (!Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationsEnabled())
    {
      return;
    }

    JSONObject json = Words2Config.getWordOfTheDayList();
    if (json == null)
    {
      return;
    }

    for (int offset : reminderDayOffsets)
    {
      long now = System.currentTimeMillis();
      // Offset days plus 10 s per offset day. For offset 3 that is 3*86,400,000 + 30,000 =
      // 259,230,000 ms ahead. The date key comes from that future instant.
      long futureTime = now + 1000L*60*60*24*offset + 10000L*offset;
      String dateKey = dateFormat.format(futureTime);
      WordOfTheDay wordOfTheDay = wordOfTheDayFromJson(context, json, dateKey);

      // Offsets whose date has no entry, or only the "0" placeholder, get no alarm.
      if (wordOfTheDay == null || wordOfTheDay.getWord().equals("0"))
      {
        continue;
      }

      AlarmScheduler.scheduleWordOfTheDayNotification(context, offset+1000, wordOfTheDay, futureTime); // offset by 1000
    }
  }

  /**
   * True when the word's id differs from today's key (compared ignoring case), meaning it belongs
   * to another day.
   */
  public static boolean shouldUpdateWOTD(@NonNull WordOfTheDay wordOfTheDay)
  {
    String wordOfTheDayId = wordOfTheDay.getWordOfTheDayId();
    String todaysDate = dateFormat.format(System.currentTimeMillis());
    boolean wotdIsFromToday = todaysDate.equalsIgnoreCase(wordOfTheDayId);

    return !wotdIsFromToday;
  }

  public static void markDayWOTDSuppressed()
  {
    String todaysDate = dateFormat.format(System.currentTimeMillis());
    Words2Application.getInstance().getUserCenter().getUserPreferences().markDayWOTDSuppressed(todaysDate);
  }

  /**
   * Returns true only when the stored key equals today's key. Any other stored value, including a
   * past day, is cleared to null as a side effect.
   */
  public static boolean wasWOTDSuppressedToday()
  {
    // check if we previously suppressed the WOTD today
    String dayWOTDWasSuppressed =
      Words2Application.getInstance().getUserCenter().getUserPreferences().getDayWOTDWasSuppressed();
    if ((dayWOTDWasSuppressed != null) && dayWOTDWasSuppressed.equals(dateFormat.format(System.currentTimeMillis())))
    {
      return true;
    }
    else
    {
      // reset the stored suppression day
      Words2Application.getInstance().getUserCenter().getUserPreferences().markDayWOTDSuppressed(null);
      return false;
    }
  }
}
