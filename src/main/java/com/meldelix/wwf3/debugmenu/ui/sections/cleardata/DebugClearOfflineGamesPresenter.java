/*
 * Debug menu button that deletes offline-mode games through the injected SoloModeManager and then
 * confirms with a long toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import android.widget.Toast;

import com.meldelix.words.R;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugClearOfflineGamesPresenter extends DebugMenuButtonPresenter
{
    private SoloModeManager soloModeManager;

    @Inject
    public DebugClearOfflineGamesPresenter(SoloModeManager soloModeManager)
    {
        super(R.string.debug_clear_offline_games);
        this.soloModeManager = soloModeManager;
    }

    @Override
    public void onButtonClicked()
    {
        soloModeManager.deleteOfflineModeGames();
        // Relies on the inherited mContext; the success message appears once
        // deleteOfflineModeGames returns, without inspecting any result.
        Toast.makeText(this.mContext, R.string.debug_clear_success, Toast.LENGTH_LONG).show();
    }
}
