/*
 * Carries a game language over the event bus, together with a subtype naming how the event arose,
 * a board mode and an extra language. The factory builds the default-language-set event, with the
 * new default as language and the previous one as extraLanguage. The four-argument constructor
 * fixes extraLanguage to UNSUPPORTED, so only the five-argument form and the factory fill it with
 * a real language. The other three fields stay public and mutable after construction.
 */
package com.meldelix.words2.localization.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;

public class LocalizationEvent extends Event {
  public GameLanguage language;
  public LocalizationEvent.Subtype subtype;
  public GameBoardMode boardMode;
  /**
   * Final, unlike the other payload fields, so it cannot change after construction; for
   * LOC_DEFAULT_LANGUAGE_SET it holds the language that was the default before.
   */
  public final GameLanguage extraLanguage;

  /**
   * Subtype and board mode get the placeholder values None and INVALID here, so for this event
   * type the two languages are the only meaningful payload.
   */
  public static LocalizationEvent createEventDefaultLanguageSet(GameLanguage previousLanguage, GameLanguage defaultLanguage) {
    return new LocalizationEvent(Event.Type.LOC_DEFAULT_LANGUAGE_SET,
        defaultLanguage, LocalizationEvent.Subtype.None, GameBoardMode.INVALID, previousLanguage);
  }

  /**
   * Use this form when there is no second language; listeners reading extraLanguage then see
   * UNSUPPORTED, never null.
   */
  public LocalizationEvent(Event.Type type, GameLanguage language, LocalizationEvent.Subtype subtype, GameBoardMode boardMode) {
    super(type);
    this.language = language;
    this.subtype = subtype;
    this.boardMode = boardMode;
    this.extraLanguage = GameLanguage.UNSUPPORTED;
  }

  public LocalizationEvent(Event.Type type, GameLanguage language, LocalizationEvent.Subtype subtype, GameBoardMode boardMode, GameLanguage extraLanguage) {
    super(type);
    this.language = language;
    this.subtype = subtype;
    this.boardMode = boardMode;
    this.extraLanguage = extraLanguage;
  }

    /**
     * Only DEFAULT_LANGUAGE through PREVIOUS_LANGUAGE carry a doc comment, and None is the value
     * the default-language factory passes.
     */
    public static enum Subtype{
            Versus_CreateGame,
            Recommended_CreateGame,
            Leaderboard_CreateGame,
            SmartMatch_CreateGame,
            Soloplay_CreateGame,
            Profile_CreateGame,
            Discover_CreateGame,
            Discover_Alpha_CreateGame,
            Discover_Secondary_CreateGame,
            DiscoverProfileCard_CreateGame,
            DiscoverProfileCard_Alpha_CreateGame,
            DiscoverProfileCard_Secondary_CreateGame,
            EntryNotif_CreateGame,
            FAB_Soloplay_CreateGame,
            Discover_New_CreateGame,
            Discover_React_CreateGame,
            DiscoverProfileCard_New_CreateGame,
            DiscoverProfileCard_React_CreateGame,
            DeepLink_CreateGame,
            CREATE_GAME,
            SOLO_PLAY,
            GAME_CREATE,
            STREAKS_PROFILE,
            OtherProfile,
            /**
             * What a language grid's answer did to the game language: kept the default, picked
             * one, changed it, or went back to the previous one.
             */
            DEFAULT_LANGUAGE,
            LANGUAGE_SELECTED,
            LANGUAGE_CHANGED,
            PREVIOUS_LANGUAGE,
            None}
}
