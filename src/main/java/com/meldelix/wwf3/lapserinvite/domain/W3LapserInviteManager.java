/*
 * Specializes the lapsed-player invite flow for games whose create type maps to Memories, handing
 * the share link, the lapse check and the show decision to MemoriesManager and otherwise using the
 * inherited behaviour. It reads gameId, gameType and currentFriend from the parent class, so those
 * must be set before these overrides are called.
 */
package com.meldelix.wwf3.lapserinvite.domain;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3LapserInviteManager extends W2LapserInviteManager {
    private final MemoriesManager memoriesManager;

    @Inject
    public W3LapserInviteManager(Words2Application context, Words2UserCenter userCenter, Words2ZTrackHelper trackHelper, W2LapserInviteEOSConfig eosConfig, FacebookManager facebookManager, GameRepository gameRepository, MemoriesManager memoriesManager) {
        super(context, userCenter, trackHelper, eosConfig, facebookManager, gameRepository);
        this.memoriesManager = memoriesManager;
    }

    @Override
    public String getOverrideLink() {
        // A memories link wins whenever it is non-empty; TextUtils.isEmpty treats both null and ""
        // as absent, so either one falls through to the parent's link.
        String memoriesLink = memoriesManager.getShareableLink(this.gameId);
        if (!TextUtils.isEmpty(memoriesLink)) {
            return memoriesLink;
        }
        return super.getOverrideLink();
    }

    @Override
    public boolean isCurrentFriendLapsed() {
        if (isMemoriesGame()) {
            // For memories games, lapse status comes from MemoriesManager, keyed by the current
            // friend's user id, instead of the parent's rule.
            return memoriesManager.isUserLapsed(this.currentFriend.getUserId());
        }
        return super.isCurrentFriendLapsed();
    }

    @Override
    public boolean shouldShow(boolean forceShow, Game currentGame) {
        if (isMemoriesGame()) {
            return memoriesManager.shouldShowLapserInviteDialog(forceShow, currentGame);
        }
        return super.shouldShow(forceShow, currentGame);
    }

    private boolean isMemoriesGame() {
        // An == comparison against the enum constant simply yields false when mapCreateType
        // returns another type or null, so such games keep the parent behaviour.
        return GameCreateType.Memories == GameCreateType.mapCreateType(this.gameType);
    }
}
