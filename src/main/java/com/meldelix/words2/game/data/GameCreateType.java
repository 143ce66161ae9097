/*
 * Lists the sources a game can be created from, each with a declared index and the string sent to
 * the server and to tracking. As each constant is created, the constructor checks that its
 * declared index equals its ordinal, so a misplaced constant makes the enum fail to initialize.
 * mapCreateType turns a server string back into a constant. It first looks in a static map of
 * server spellings that is built on first use, then falls back to valueOf on the constant name.
 * index() returns the ordinal, so stored indexes stay valid only while the declaration order is
 * kept.
 */
package com.meldelix.words2.game.data;

import java.util.HashMap;

/**
 * Why a game was created. Order is important: each constant's index must match its ordinal, because
 * callers turn stored ordinals back into types, so new items are added before INVALID only.
 */
public enum GameCreateType {
    /**
     * Index 0 must be the first constant, and every later index is one more than the one before
     * it, as the constructor enforces.
     */
    RematchCompletedGameslist(0, "RematchCompletedGameslist"),
    RematchGameBoardBottomButton(1, "RematchGameBoardBottomButton"),
    LeaderboardNameclicked(2, "LeaderboardNameclicked"),
    RecommendedCarousel(3, "RecommendedCarousel"),
    Recommended(4, "Recommended"),
    AlphaSearch(5, "AlphaSearch"),
    Alpha(6, "Alpha"),
    CreateGameSmartMatchButton(7, "CreateGameSmartMatchButton"),
    GameslistSmartMatchButton(8, "GameslistSmartMatchButton"),
    LeaderboardSmartMatchButton(9, "LeaderboardSmartMatchButton"),
    UsernameSearch(10, "UsernameSearch"),
    OtherProfile(11, "OtherProfile"),
    Bot(12, "Bot"),
    Instabot(13, "Instabot"),
    FtueHumanFriend(14, "FtueHumanFriend"),
    FtueBot(15, "FtueBot"),
    FtueHumanRandom(16, "FtueHumanRandom"),
    RematchEogPopup(17, "RematchEogPopup"),
    RematchResultsGameslist(18, "RematchResultsGameslist"),
    ManualBotMatched(19, "ManualBotMatched"),
    ManualBotImmediate(20, "ManualBotImmediate"),
    FtueBotMatched(21, "FtueBotMatched"),
    OfflineSoloMode(22, "OfflineSoloMode"),
    Community(23, "Community"),
    TopSuggestion(24, "TopSuggestion"),
    NewAndReturned(25, "NewAndReturned"),
    FastAddressBook(26, "FastAddressBook"),
    FastCreateGameSmartMatchButton(27, "FastCreateGameSmartMatchButton"),
    FastLeaderboardSmartMatchButton(28, "FastLeaderboardSmartMatchButton"),
    FastFacebook(29, "FastFacebook"),
    FastFacebookSuggested(30, "FastFacebookSuggested"),
    FastFacebookPastOpponent(31, "FastFacebookPastOpponent"),
    FastFacebookOffline(32, "FastFacebookOffline"),
    FastFriendCarousel(33, "FastFriendCarousel"),
    FastFSN(34, "FastFSN"),
    FastGameslistSmartMatchButton(35, "FastGameslistSmartMatchButton"),
    FastProfile(36, "FastProfile"),
    FastRecommended(37, "FastRecommended"),
    FastRecommendedCarousel(38, "FastRecommendedCarousel"),
    FastMode(39, "FastMode"),
    FastOtherProfile(40, "FastOtherProfile"),
    FastRematch(41, "FastRematch"),
    FastRematchCompletedGameslist(42, "FastRematchCompletedGameslist"),
    FastRematchContinueChatting(43, "FastRematchContinueChatting"),
    FastRematchEogPopup(44, "FastRematchEogPopup"),
    FastRematchGameBoardBottomButton(45, "FastRematchGameBoardBottomButton"),
    FastRematchOffline(46, "FastRematchOffline"),
    FastRematchResultsGameslist(47, "FastRematchResultsGameslist"),
    FastSearch(48, "FastSearch"),
    FastSoloGame(49, "FastSoloGame"),
    FastSoloMode(50, "FastSoloMode"),
    FastUserName(51, "FastUserName"),
    FastUsernameSearch(52, "FastUsernameSearch"),
    FastAlpha(53, "FastAlpha"),
    FastAlphaSearch(54, "FastAlphaSearch"),
    FastNewAndReturned(55, "FastNewAndReturned"),
    FastTopSuggestion(56, "FastTopSuggestion"),
    FastLeaderboardNameclicked(57, "FastLeaderboardNameclicked"),
    FastDialogSmartMatch(58, "FastDialogSmartMatch"),
    FastDialogFriend(59, "FastDialogFriend"),
    RematchEogFromSecondary(60, "RematchEogFromSecondary"),
    FastRematchEogFromSecondary(61, "FastRematchEogFromSecondary"),
    FeaturingCellSmartMatch(62, "FeaturingCellSmartMatch"),
    FastFeaturingCellSmartMatch(63, "FastFeaturingCellSmartMatch"),
    LapserUx(64, "LapserUx"),
    /**
     * mapCreateType resolves this constant from "branded_solo_play_bot" through sServerMapping, or
     * from the constant name BrandedSoloPlay through valueOf.
     */
    BrandedSoloPlay(65, "BrandedSoloPlayBot"),
    FastBrandedSoloPlay(66, "FastBrandedSoloPlayBot"),
    Discover(67, "Discover"),
    FastDiscover(68, "FastDiscover"),
    DiscoverProfileCard(69, "DiscoverProfileCard"),
    FastDiscoverProfileCard(70, "FastDiscoverProfileCard"),
    DiscoverAlpha(71, "DiscoverAlpha"),
    FastDiscoverAlpha(72, "FastDiscoverAlpha"),
    DiscoverSecondary(73, "DiscoverSecondary"),
    FastDiscoverSecondary(74, "FastDiscoverSecondary"),
    DiscoverProfileCardAlpha(75, "DiscoverProfileCardAlpha"),
    FastDiscoverProfileCardAlpha(76, "FastDiscoverProfileCardAlpha"),
    DiscoverProfileCardSecondary(77, "DiscoverProfileCardSecondary"),
    FastDiscoverProfileCardSecondary(78, "FastDiscoverProfileCardSecondary"),
    EntryNotif(79, "EntryNotif"),
    FastEntryNotif(80, "FastEntryNotif"),
    NoTurnUXGameslist(81, "NoTurnUXGameslist"),
    FastNoTurnUXGameslist(82, "FastNoTurnUXGameslist"),
    NoTurnUXGameslistSmartMatch(83, "NoTurnUXGameslistSmartMatch"),
    FastNoTurnUXGameslistSmartMatch(84, "FastNoTurnUXGameslistSmartMatch"),
    FABSmartMatchButton(85, "FABSmartMatchButton"),
    FastFABSmartMatchButton(86, "FastFABSmartMatchButton"),
    FABMatchOfTheDay(87, "FABMatchOfTheDay"),
    FastFABMatchOfTheDay(88, "FastFABMatchOfTheDay"),
    RematchAfterTurnUXGameBoard(89, "RematchAfterTurnUXGameBoard"),
    FastRematchAfterTurnUXGameBoard(90, "FastRematchAfterTurnUXGameBoard"),
    AfterTurnUXGameBoard(91, "AfterTurnUXGameBoard"),
    FastAfterTurnUXGameBoard(92, "FastAfterTurnUXGameBoard"),
    AfterTurnUXGameBoardLapser(93, "AfterTurnUXGameBoardLapser"),
    FastAfterTurnUXGameBoardLapser(94, "FastAfterTurnUXGameBoardLapser"),
    DiscoverNew(95, "DiscoverNew"),
    FastDiscoverNew(96, "FastDiscoverNew"),
    DiscoverReact(97, "DiscoverReact"),
    FastDiscoverReact(98, "FastDiscoverReact"),
    DiscoverProfileCardNew(99, "DiscoverProfileCardNew"),
    FastDiscoverProfileCardNew(100, "FastDiscoverProfileCardNew"),
    DiscoverProfileCardReact(101, "DiscoverProfileCardReact"),
    FastDiscoverProfileCardReact(102, "FastDiscoverProfileCardReact"),
    /**
     * These two constants send snake_case strings. sServerMapping maps those same strings back,
     * because valueOf would only accept the constant names.
     */
    SoloSeries(103, "solo_series"),
    FastSoloSeries(104, "fast_solo_series"),
    DeepLink(105, "DeepLink"),
    FastDeepLink(106, "FastDeepLink"),
    StreaksLocalProfile(107, "StreaksLocalProfile"),
    FastStreaksLocalProfile(108, "FastStreaksLocalProfile"),
    Motd(109, "Motd"),
    Memories(110, "Memories"),
    WordsLive(111, "WordsLive"),
    Coop(112, "Coop"),
    Referrals(113, "Referrals"),
    AchievementProfileCard(114, "AchievementProfileCard"),
    RematchChatScreen(115, "RematchChatScreen"),
    /**
     * INVALID stays last. A new constant goes just before it, and INVALID's index then moves up by
     * one, because the constructor rejects any index that differs from the ordinal.
     */
    INVALID(116, "INVALID");

    private final String mZTrackString;

    /**
     * Server names that differ from the constant names, filled on the first mapCreateType call.
     */
    private static HashMap<String, GameCreateType> sServerMapping = null;

    /**
     * Synchronized on the class, so two threads making their first mapCreateType call cannot each
     * build the map. Once the map exists, the null check makes this do nothing.
     */
    private static synchronized void initServerMapping() {
        if (sServerMapping == null) {
            sServerMapping = new HashMap<String, GameCreateType>();
            // Keys are server spellings that valueOf cannot find; each value is the constant that
            // spelling stands for.
            sServerMapping.put("branded_solo_play_bot", GameCreateType.BrandedSoloPlay);
            sServerMapping.put("fast_branded_solo_play_bot", GameCreateType.FastBrandedSoloPlay);
            sServerMapping.put("solo_series", GameCreateType.SoloSeries);
            sServerMapping.put("fast_solo_series", GameCreateType.FastSoloSeries);
        }
    }

    /**
     * Server names in the mapping are tried first, then the exact constant name. Unknown or null
     * input gives null.
     */
    public static GameCreateType mapCreateType(final String createType) {
        // Stays null for null input, and for a name found neither in the map nor by valueOf.
        GameCreateType mappedType = null;
        if (createType != null) {
            // Builds the map before the first lookup; on later calls this costs only a
            // synchronized null check.
            initServerMapping();
            // Example: "solo_series" is found here and gives SoloSeries, while "Bot" is not in the
            // map and falls through to valueOf.
            mappedType = sServerMapping.get(createType);
            if (mappedType == null) {
                try {
                    // valueOf needs the exact, case-sensitive constant name, so "Bot" gives Bot,
                    // while "bot" throws and leaves null.
                    mappedType = GameCreateType.valueOf(createType);
                } catch (IllegalArgumentException e) {
                    // Create type not found; the caller gets null.
                }
            }
        }
        return mappedType;
    }

    /**
     * index is the position written beside each constant; comparing it with ordinal() checks the
     * declaration order as each constant is created.
     */
    GameCreateType(final int index, final String zTrackString) {
        // Example: adding a constant before INVALID with index 116 works only if INVALID is
        // renumbered to 117. Otherwise INVALID's constructor sees 116 against ordinal 117 and
        // throws.
        if (index != ordinal()) {
            throw new IllegalArgumentException("GameCreateType out of order");
        }
        mZTrackString = zTrackString;
    }

    /**
     * Returns the ordinal rather than a stored copy of the index argument; the constructor
     * guarantees the two are equal.
     */
    public final int index() {
        return ordinal();
    }

    /**
     * @return the string sent to the server and to tracking for this create type.
     */
    public final String zTrackString() {
        return mZTrackString;
    }
}
