package com.meldelix.wfframework.appmodel.facebook;

import com.meldelix.wfframework.appmodel.AppModelCenter;

/**
 * Default incentivized Facebook center of WFApplication.
 */
public class IncentivizedFacebookCenter extends AppModelCenter implements IIncentivizedFacebookCenter {
}
