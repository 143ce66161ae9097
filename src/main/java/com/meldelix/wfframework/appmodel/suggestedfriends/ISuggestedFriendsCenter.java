package com.meldelix.wfframework.appmodel.suggestedfriends;

/**
 * The center of the friends the server suggests to play with, held by WFApplication.
 */
public interface ISuggestedFriendsCenter {
}
