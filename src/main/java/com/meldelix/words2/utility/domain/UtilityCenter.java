/*
 * App-level utility center. It uses config values to answer whether the installed client is too
 * old, and it starts a server config fetch whose results are saved by the subscriber.
 */
package com.meldelix.words2.utility.domain;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.domain.ConfigManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class UtilityCenter extends AppModelCenter implements IUtilityCenter {

    private ConfigManager configManager;
    private ConfigRepository configRepository;
    private Context context;

    @Inject
    UtilityCenter(ConfigManager configManager,
                  ConfigRepository configRepository,
                  @Named("application_context")Context context) {
        this.configManager = configManager;
        this.configRepository = configRepository;
        this.context = context;
    }

    @Override
    public boolean isClientUpgradeRequired() {
        // Example: MinimumClientVersion 120 with software code 118 gives true. If the key is
        // absent, the default -1 makes the result false for any non-negative software code.
        return configManager.getInt("MinimumClientVersion", -1) > configManager.getSoftwareCode();
    }

    /**
     * Fetches config from the server.
     */
    @Override
    public void fetchConfig(final AppModelCallback<GetConfigCommandResult> callback) {
        // subscribeOn moves the fetch onto the executor scheduler. There is no observeOn, so the
        // callback runs on whichever thread emits.
        configRepository.getConfig().subscribeOn(W2Schedulers.executorScheduler()).subscribe(new UtilityCenter$1(this, callback));
    }
}
