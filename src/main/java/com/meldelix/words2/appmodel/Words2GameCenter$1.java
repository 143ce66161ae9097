package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Game;

import java.util.Comparator;

final class Words2GameCenter$1 implements Comparator<Game> {
    Words2GameCenter$1() {
    }

    @Override
    public final int compare(Game lhs, Game rhs) {
        // When isOfflineSoloModeOnly returns true, offline games sort before online ones. Otherwise, and for
        // two games of the same kind, list display order decides.
        if (Words2GameCenter.isOfflineSoloModeOnly() && lhs.isOfflineGame() ^ rhs.isOfflineGame()) {
            return lhs.isOfflineGame() ? -1 : 1;
        } else {
            return Game.LIST_DISPLAY_ORDER_COMPARATOR.compare(lhs, rhs);
        }
    }
}
