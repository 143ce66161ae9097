package com.meldelix.wfframework;

/**
 * Backgrounds of the game list's rows, by their place in a group of cells: the first, middle and
 * last row, a group of one, with the tab on the left or right; the blue-tinted forms of the
 * challenge cell; the social media and dashboard rows that close a group. The stats screen draws its
 * groups of rows with them too (the first row of a group without a tab: MenuCellBackground_First).
 */
public enum CellBackground implements CellBackgroundProvider, StatsBackground {
    MenuCellBackground_FirstLeftTab,
    MenuCellBackground_FirstRightTab,
    MenuCellBackground_Middle,
    MenuCellBackground_Last,
    MenuCellBackground_OnlyLeftTab,
    MenuCellBackground_OnlyRightTab,
    MenuCellBackground_Tintblue_FirstLeftTab,
    MenuCellBackground_Tintblue_Middle,
    MenuCellBackground_Tintblue_Last,
    MenuCellBackground_SocialMedia,
    MenuCellBackground_DashboardLast,
    MenuCellBackground_First
}
