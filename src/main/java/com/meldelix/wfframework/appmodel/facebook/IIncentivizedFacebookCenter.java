package com.meldelix.wfframework.appmodel.facebook;

/**
 * The center of the rewards for inviting Facebook friends, held by WFApplication.
 */
public interface IIncentivizedFacebookCenter {
}
