/*
 * Extends the shared dependency manager so that marking finished tasks is routed through the
 * protocol once the EOS config has loaded. The three gameboard FTUE task names and a callback are
 * handed to the protocol, and the callback runs the base class's own marking.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.ui.DependencyProtocol;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DependencyManager extends DependencyManager {

    /**
     * These names must match the strings W3DependencyProtocol checks in its readiness methods.
     */
    private static final String[] ftueTaskNames = {
        "w3_hamburger",
        "w3_dictionary",
        "w3_atux"
    };

    private DependencyProtocol protocol;

    @Inject
    public W3DependencyManager(
            DependencyRepository dependencyRepository,
            DependencyEOSConfig config,
            EventBus eventBus,
            DependencyProtocol protocol) {
        super(dependencyRepository, config, eventBus);

        this.protocol = protocol;
    }

    @Override
    public void markFinishedTasks() {
        // Until the inherited eosConfigLoaded flag is set, the call returns without touching the
        // protocol or the base marking.
        if (!eosConfigLoaded) {
            return;
        }

        // The lambda calls super.markFinishedTasks rather than this override, so the callback
        // cannot loop back into the protocol.
        protocol.finishGameboardFtueTasksIfSeen(Arrays.asList(ftueTaskNames), ()-> super.markFinishedTasks());
    }
}
