/*
 * Contract of the utility center: a plain yes or no on whether the client needs an upgrade, and a
 * config fetch whose result arrives through an AppModelCallback.
 */
package com.meldelix.words2.utility.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.config.data.GetConfigCommandResult;

/**
 * Whether the client must be upgraded, and the fetch of the server config.
 */
public interface IUtilityCenter {

    boolean isClientUpgradeRequired();

    void fetchConfig(AppModelCallback<GetConfigCommandResult> callback);
}
