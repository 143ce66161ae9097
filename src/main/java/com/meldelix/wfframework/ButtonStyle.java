/*
 * Keys into ThemeManager's EnumMap; a style with no registered appearance leaves its views
 * unstyled.
 */
package com.meldelix.wfframework;

/**
 * The text styles a game's theme may give (see ThemeManager).
 */
public enum ButtonStyle {
    ButtonPrimary,
    ButtonSecondary,
    ChatSendButton,
    FieldText,
    DefaultBold,
    DefaultMedium,
    DefaultRegular,
    DefaultLight
}
