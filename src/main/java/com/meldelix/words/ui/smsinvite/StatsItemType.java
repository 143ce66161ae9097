package com.meldelix.words.ui.smsinvite;

/**
 * The item type that SMSInviteSendView keeps for the fragment that shows it.
 */
public interface StatsItemType {
}
