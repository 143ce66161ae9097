/*
 * Holds the settings of the "wwf3_create_game_button" optimization as plain fields. They are read
 * from EOSManager when the object is built and again whenever initialize() runs. The constructor
 * passes the event bus to EOSConfig and then calls initialize(), which copies nine variables into
 * fields that the getters return unchanged. If the optimization is absent, initialize() leaves
 * every field as it was. So before a first successful read the flags are false, sortOrder is null
 * and purgePeriod is 0 rather than 30.
 */
package com.meldelix.words2.fab.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FABEOSConfig extends EOSConfig {
    private boolean fabEnabled;
    private boolean soloSeriesEnabled;
    private boolean soloPlayEnabled;
    private boolean friendsEnabled;
    private boolean smartMatchEnabled;
    private boolean motdEnabled;
    /**
     * Boxed Integer, so it stays null until an optimization is found; unboxing it before then
     * throws a NullPointerException.
     */
    private Integer sortOrder;
    private int purgePeriod;
    private String fabTitle;

    private static Event.Type[] eventTypes = null;

    // SafeDK start-up measurement; the event types are only set when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/fab/domain/FABEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/fab/domain/FABEOSConfig;-><clinit>()V");
            initEventTypes();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/fab/domain/FABEOSConfig;-><clinit>()V");
        }
    }

    /**
     * Replaces the array with a single-entry array holding EOS_ASSIGN; the static initializer
     * above is its only caller here.
     */
    static void initEventTypes() {
        eventTypes = new Event.Type[]{
                Event.Type.EOS_ASSIGN
        };
    }

    @Inject
    public FABEOSConfig(EventBus eventBus) {
        super(eventBus);

        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_create_game_button");

        if(optimization != null) {
            this.fabEnabled = optimization.getVariable("is_fab_enabled", false);
            this.soloSeriesEnabled = optimization.getVariable("is_solo_progression_enabled", false);
            this.soloPlayEnabled = optimization.getVariable("is_solo_play_enabled", false);
            this.friendsEnabled = optimization.getVariable("is_friends_enabled", false);
            this.smartMatchEnabled = optimization.getVariable("is_smartmatch_enabled", false);
            this.motdEnabled = optimization.getVariable("is_match_of_the_day_enabled", false);
            // The defaults written here (0 for the sort order, 30 for the purge period) only
            // matter inside this branch; with no optimization the fields keep their previous
            // values.
            this.sortOrder = optimization.getVariable("motd_sort_order", 0);
            this.purgePeriod = optimization.getVariable("featured_user_history_purge_period_in_days", 30);
            // Read without a default, so what it holds when the variable is missing depends on
            // Optimization.getVariable.
            this.fabTitle = optimization.getVariable("fab_title");
        }
    }

    /**
     * Returns true as soon as the same lookup that initialize() uses yields a value; the lookup is
     * repeated on every call.
     */
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return EOSManager.getInstance().getOptimization("wwf3_create_game_button") != null;
    }

    public boolean isFABEnabled() {
        return fabEnabled;
    }

    public boolean isSoloSeriesEnabled() {
        return soloSeriesEnabled;
    }

    public boolean isSoloPlayEnabled() {
        return soloPlayEnabled;
    }

    public boolean isFriendsEnabled() {
        return friendsEnabled;
    }

    public boolean isSmartMatchEnabled() {
        return smartMatchEnabled;
    }

    public boolean isMotdEnabled() {
        return motdEnabled;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public int getPurgePeriod() {
        return purgePeriod;
    }

    public String getFABTitle() {
        return fabTitle;
    }
}
