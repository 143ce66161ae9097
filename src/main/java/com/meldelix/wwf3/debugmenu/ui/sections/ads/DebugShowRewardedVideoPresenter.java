/*
 * Debug-menu button that asks the watch-to-earn manager to show a rewarded video. The request is
 * tagged with the DEBUG_MENU surfacing location.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import javax.inject.Inject;

public class DebugShowRewardedVideoPresenter extends DebugMenuButtonPresenter {

    private WatchToEarnManager watchToEarnManager;

    @Inject
    DebugShowRewardedVideoPresenter(WatchToEarnManager watchToEarnManager) {
        super(R.string.debug_ads_show_rewarded_video);
        this.watchToEarnManager = watchToEarnManager;
    }

    @Override
    public void onButtonClicked() {
        // The fixed DEBUG_MENU location is the only argument passed to the manager.
        watchToEarnManager.showRewardedVideo(WatchToEarnSurfacingLocation.DEBUG_MENU);
    }
}
