package com.meldelix.wfframework.appmodel.suggestedfriends;

import com.meldelix.wfframework.appmodel.AppModelCenter;

/**
 * Default suggested friends center of WFApplication.
 */
public class SuggestedFriendsCenter extends AppModelCenter implements ISuggestedFriendsCenter {
}
