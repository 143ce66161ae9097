package com.meldelix.words.ui.stats;

// Values that the screens of this package pass around by name.
public enum StatsItemType {
    Rival,
    PlayerInfo,
    WinLossTie,
    WinStreaks,
    GameScore,
    GameScoreLeaderboard,
    RecentStatsHeader,
    StatsField,
    Footer,
    RivalriesHeader
}
