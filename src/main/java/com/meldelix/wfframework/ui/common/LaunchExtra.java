/*
 * The constants are used by name as keys. Renaming one changes its key, so extras put under the
 * old name are no longer found.
 */
package com.meldelix.wfframework.ui.common;

/**
 * Intent extras (and fragment arguments) of the help screens, by their names.
 */
public enum LaunchExtra {
    /** int[] {left, top, width, height} of the view the screen was opened from */
    LaunchViewDimensions,
    /** Arguments of the games list (GameListFragment): the game to open (long) and where the launch came from */
    GameId,
    FromChatNotif,
    FromMoveNotif,
    FromOngoingNotif,
    FromNudge,
    FromLocalNotif,
    FromPNBlast,
    FromNotif,
    FromLocalNotifCategory,
    FromLapser,
    ChatDefer
}
