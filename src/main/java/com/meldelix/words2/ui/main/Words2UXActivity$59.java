/*
 * Touches a series of application managers and component providers in a fixed order when run, so
 * each is obtained once. It also registers the activity as the prestitial request listener and
 * initializes the migration, inline notification and badge managers.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.managers.NoTurnUXManager;

final class Words2UXActivity$59 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$59(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The return values here are discarded; only the act of calling each getter matters.
        Words2Application.getInstance().getTosManager();
        Words2Application.getInstance().getAdsPrestitialStateManager();
        Words2Application.getInstance().getFastModeManager();
        Words2Application.getInstance().getFacebookReconnectManager();
        Words2Application.getInstance().getReactFriendsManager();
        // The activity receives prestitial requests from the multi-friend selector manager.
        Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(this.activity);
        Words2Application.getInstance().getCommsChannelManager();
        // Unlike the getters around it, migration is explicitly initialized.
        Words2Application.getInstance().getMigrationManager().initialize();
        // Both activity-owned managers are initialized after the application-level ones above.
        this.activity.inlineNotifManager.initialize();
        this.activity.badgeManager.initialize();
        NoTurnUXManager.getInstance();
        // Provider results are discarded; only the call is needed.
        Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager();
        Words2Application.getInstance().getWords2DxComponent().provideReferralsManager();
        Words2Application.getInstance().getWords2DxComponent().provideAfterTurnLapserManager();
        Words2Application.getInstance().getWords2DxComponent().provideLapserInviteManager();
    }
}
