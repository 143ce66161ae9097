/*
 * Lists the three invite popups; reordering the constants changes which popup each ordinal opens.
 */
package com.meldelix.words.ui.tango;

// The popups of the invite popup activity; the activity gets one by its ordinal.
public enum PopupType {
    Incentive,
    InvitesSent,
    ThanksForReferring
}
