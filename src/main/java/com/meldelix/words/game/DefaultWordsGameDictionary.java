/*
 * Checks whether a word is valid by choosing a raw text resource from the word's first letter and
 * scanning it line by line for an exact match. A single instance is shared through getInstance.
 * init must run before any check, because checkWordAgainstFile opens resources through the stored
 * Context.
 */
package com.meldelix.words.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.Toybox;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class DefaultWordsGameDictionary implements WordsGameDictionary {

  private static final String LOG_TAG = "DefaultWordsGameDictionary";
  
  /**
   * Created when the class loads; the private constructor keeps it the only instance.
   */
  private static final DefaultWordsGameDictionary sSingleton = new DefaultWordsGameDictionary();
  
  private Context mContext;
  
  public static DefaultWordsGameDictionary getInstance() {
    return sSingleton;
  }
  
  private DefaultWordsGameDictionary() {
    // Do nothing
  }
  
  @Override
  public void init(Context context) {
    mContext = context;
  }
  
  /**
   * Null or empty input throws IllegalArgumentException rather than returning false.
   */
  public boolean isValidWord(String word) {
    if (word == null || word.length() < 1) {
      throw new IllegalArgumentException("Word specified is not valid");
    }
    // Locale.ROOT keeps lowercasing the same under every device locale, so neither the resource
    // chosen nor the compared text shifts with language settings.
    String lowerWord = word.toLowerCase(Locale.ROOT);

    char baseLetter = 'a';
    // For "Cat" this is 'c' - 'a' = 2, selecting the third word list.
    int index = (lowerWord.charAt(0) - baseLetter);

    // One raw word list per first letter, with consecutive resource ids starting at 'a'
    return checkWordAgainstFile(2131034115 + index, lowerWord);
  }
  
  /**
   * Returns true at the first line equal to the word; lines are compared whole, with no trimming.
   * Both the match path and the fall-through end the profile started on entry.
   */
  private boolean checkWordAgainstFile(int resourceId, String word) {
    Toybox.getProfiler().startProfile("checkWordAgainstFile");

    InputStream inStream = mContext.getResources().openRawResource(resourceId);
    if(inStream != null) {
      InputStreamReader isReader = new InputStreamReader(inStream);
      BufferedReader bReader = new BufferedReader(isReader, 8192);
      
      try {
        String sWord;
        while ((sWord = bReader.readLine()) != null) {
          if (sWord.equals(word)) {
            Toybox.getProfiler().endProfileAndPrint("checkWordAgainstFile");
            return true;
          }
        }
      } catch (IOException e) {
        // A read error ends the scan, and the method returns false as if the word were absent.
        Log.w(LOG_TAG, "Ignoring exception caught reading dictionary");
      } finally {
        // The outermost reader is closed first; each close has its own try, so one failure does
        // not skip the rest.
        if (bReader != null) {
          try {
            bReader.close();
          } catch (IOException e) {
            Log.w(LOG_TAG, "Ignoring exception caught closing bReader");
          }
        }
        if (isReader != null) {
          try {
            isReader.close();
          } catch (IOException e) {
            Log.w(LOG_TAG, "Ignoring exception caught closing isReader");
          }
        }
        if (inStream != null) {
          try {
            inStream.close();
          } catch (IOException e) {
            Log.w(LOG_TAG, "Ignoring exception caught closing inStream");
          }
        }
      }
    }

    Toybox.getProfiler().endProfileAndPrint("checkWordAgainstFile");

    return false;
  }
}
