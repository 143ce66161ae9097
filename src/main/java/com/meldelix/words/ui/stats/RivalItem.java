package com.meldelix.words.ui.stats;

import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.datamodel.PlayerRecord;

// A suggested rival on the stats screen: the player's record and, once fetched, profile.
public class RivalItem {

    public final PlayerRecord record;
    public PlayerProfile profile;

    public RivalItem(WordsUserStatsFragment fragment, PlayerRecord record) {
        this.record = record;
    }
}
