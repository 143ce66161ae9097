/*
 * Builds the User-Agent from the config manager on every call, so a changed software name or
 * version shows up without rebuilding this singleton.
 */
package com.meldelix.words2.useragent.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * User-Agent of the game server requests: software name, "Android/" and software version, as
 * "WordsWithFriends3Android/1.2.3".
 */
@Singleton
public class WFUserAgentProvider implements UserAgentProvider {

    private final WFApplication application;
    private final ConfigManager configManager;

    @Inject
    public WFUserAgentProvider(WFApplication application, ConfigManager configManager) {
        this.application = application;
        this.configManager = configManager;
    }

    @Override
    public String getUserAgent() {
        // "Android/" sits between name and version with no space, so name "Foo" and version "2.0"
        // give "FooAndroid/2.0".
        return configManager.getSoftwareName() + "Android/" + configManager.getSoftwareVersion();
    }
}
