/*
 * Holds the display fields of one dictionary entry, copied from a DictionaryDefinitions when one
 * is given, or just the word when not. The pronunciation methods delegate to the stored
 * definitions object. They do nothing or return false when the card was built from a word alone.
 * The other getters return the values copied at construction.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.base.audio.ReferencedMediaPlayer;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;

import java.util.List;

/**
 * Dictionary data model encapsulating Definitions.
 */
public class DictionaryDataCard {

  /*
   * Data parsed from Definitions
   */
  private String word;
  private String etymology;
  private String sentence;
  private float rarity;
  private String entryRich;
  private String pronunciationIpa;
  private String audioHttp;
  private ReferencedMediaPlayer audioPronunciation;
  private List<DictionaryDefinitions.PartsOfSpeech> partsOfSpeech;
  private long topScoreUserId;
  private String topScoreUserName;
  private int topScore;
  /**
   * Kept so the pronunciation calls reach the live object; it stays null for word-only cards, and
   * the three pronunciation methods check for that before using it.
   */
  private DictionaryDefinitions definitions;

  /**
   * Copies each value once, so later changes inside definitions show up only through the
   * delegating pronunciation methods, not through the getters.
   */
  public DictionaryDataCard(DictionaryDefinitions definitions) {
    this.word = definitions.getWord();
    this.etymology = definitions.getEtymology();
    this.sentence = definitions.getSentence();
    this.rarity = definitions.getRarity();
    this.entryRich = definitions.getEntryRich();
    this.pronunciationIpa = definitions.getPronunciationIpa();
    this.audioHttp = definitions.getAudioHttp();
    this.audioPronunciation = definitions.getAudioPronunciation();
    this.partsOfSpeech = definitions.getPartsOfSpeech();
    this.topScoreUserId = definitions.getTopScoreUserID();
    this.topScoreUserName = definitions.getTopScoreUserName();
    this.topScore = definitions.getTopScore();
    this.definitions = definitions;
  }

  // Initializes with just the word.
  public DictionaryDataCard(String word) {
    // All other fields keep their defaults, with references null and numbers zero, so
    // hasDefinition() and hasAudio() both return false for such a card.
    this.word = word;
  }

  public float getRarity() {
    return this.rarity;
  }

  public String getEtymology() {
    return this.etymology;
  }

  public String getSentence() {
    return this.sentence;
  }

  public String getEntryRich() {
    return this.entryRich;
  }

  public String getPronunciationIpa() {
    return this.pronunciationIpa;
  }

  /**
   * Returns the copied audioHttp value, which is null for word-only cards.
   */
  public String getAudioFile() {
    return this.audioHttp;
  }

  public void playAudioPronunciation() {
    if (this.definitions != null) {
      this.definitions.startPronunciation();
    }
  }

  public boolean hasAudio() {
    return this.definitions != null && this.definitions.hasAudio();
  }

  public void stopAudioPronunciation() {
    if (this.definitions != null) {
      this.definitions.stopPronunciation();
    }
  }

  public String getWord() {
    return this.word;
  }

  /**
   * Tests partsOfSpeech rather than definitions, so a card built from definitions whose
   * parts-of-speech list is null also reports no definition, while an empty list still counts as
   * having one.
   */
  public boolean hasDefinition() {
    return partsOfSpeech != null;
  }

  public long getTopScoreUserID() {
    return topScoreUserId;
  }

  public String getTopScoreUserName() {
    return topScoreUserName;
  }

  public int getTopScore() {
    return topScore;
  }

  public List<DictionaryDefinitions.PartsOfSpeech> getPartsOfSpeech() {
    return partsOfSpeech;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    // Null fields print as the text null through string concatenation, so this also works for
    // word-only cards.
    sb.append("Dictionary Word: " + word + "\n");
    sb.append("Dictionary Etymology: " + etymology + "\n");
    sb.append("Dictionary Sentence: " + sentence + "\n");
    sb.append("Dictionary Rarity: " + rarity + "\n");
    sb.append("Dictionary Entry Rich: " + entryRich + "\n");
    sb.append("Dictionary Pronunciation IPA: " + pronunciationIpa + "\n");
    sb.append("Dictionary Audio File: " + audioHttp + "\n");
    sb.append("Dictionary Audio Pronunciation: " + audioPronunciation + "\n");

    // Each part of speech adds two lines with the same label, the first holding its name and the
    // second its meanings.
    if (partsOfSpeech != null) {
      for (int i = 0; i < partsOfSpeech.size(); i++) {
        sb.append("Dictionary Parts of Speech: " + partsOfSpeech.get(i).partOfSpeech + "\n");
        sb.append("Dictionary Parts of Speech: " + partsOfSpeech.get(i).meanings + "\n");
      }
    }

    return sb.toString();
  }
}
