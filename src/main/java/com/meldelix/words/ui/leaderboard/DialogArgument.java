/*
 * Argument names for a dialog: its title, message, invite option and GWFId.
 */
package com.meldelix.words.ui.leaderboard;

// Values that the screens of this package pass around by name.
public enum DialogArgument {
    Title,
    Message,
    ShowInvite,
    GWFId
}
