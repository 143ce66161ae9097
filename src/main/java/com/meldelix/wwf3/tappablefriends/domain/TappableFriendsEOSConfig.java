/*
 * Reads the "master" and "gameslist" switches from the "wwf3_tappable_friends_photo" optimization
 * and caches them. This happens at construction and again only when loadOptimization is called.
 * The getters return the cached flags, so as a singleton the class sees later changes to the
 * optimization only after a reload.
 */
package com.meldelix.wwf3.tappablefriends.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TappableFriendsEOSConfig
{
    @NonNull
    private final EOSManager eosManager;

    private boolean masterOn;
    private boolean gamesListOn;

    @Inject
    public TappableFriendsEOSConfig(@NonNull EOSManager eosManager)
    {
        this.eosManager = eosManager;
        this.loadOptimization();
    }

    @VisibleForTesting
    void loadOptimization()
    {
        // The optimization may be null. It is passed as is to getOptimizationVariable, with false
        // supplied as the default for each variable.
        @Nullable Optimization eosOptimization = this.eosManager.getOptimization("wwf3_tappable_friends_photo");
        this.masterOn = EOSManager.getOptimizationVariable(eosOptimization, "master", false);
        this.gamesListOn = EOSManager.getOptimizationVariable(eosOptimization, "gameslist", false);
    }

    public boolean isMasterOn()
    {
        return this.masterOn;
    }

    public boolean isGamesListOn()
    {
        return gamesListOn;
    }
}
