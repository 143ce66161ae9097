package com.meldelix.words2.localization.domain;

// labels where in the app the selection change was made
public enum LocalizationEvent$Subtype{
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
        /**
         * Used when an event does not come from a create-game entry point, such as the default
         * language being set.
         */
        None}
