/*
 * Holds the after-turn layout limits and cell order, filled from the optimization named
 * wwf3_after_turn_ux through EOSManager. The constructor runs initialize, which copies three
 * integer variables and parses a JSON array of cell names. It falls back to a fixed order when
 * that array is missing, empty or unreadable. The getters expose the last loaded values.
 */
package com.meldelix.wwf3.afterturnux.domain;

import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class W3AfterTurnUXEOSConfig extends EOSConfig implements AfterTurnUXConstants {
    private static final String TAG;

    private EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;

    /**
     * Set only by initialize. It stays null if no optimization was found when initialize ran.
     */
    private List<String> cellOrdering;

    /**
     * These field values apply until an optimization is found; the same numbers serve as fallbacks
     * to getVariable in initialize.
     */
    private int minCells = 0;
    private int maxPvpCells = 6;
    private int maxDiscoverCells = 3;

    static {
        TAG = "W3AfterTurnUXEOSConfig";
        // SafeDK start-time measurement of the static initializer
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/afterturnux/domain/W3AfterTurnUXEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/afterturnux/domain/W3AfterTurnUXEOSConfig;-><clinit>()V");
            safedkStaticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/afterturnux/domain/W3AfterTurnUXEOSConfig;-><clinit>()V");
        }
    }

    @Inject
    W3AfterTurnUXEOSConfig(EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger) {
        super(eventBus);
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization eosOptimization = eosManager.getOptimization("wwf3_after_turn_ux");
        // Without the optimization every field keeps its current value, including a null
        // cellOrdering.
        if (eosOptimization == null) {
            return;
        }

        minCells = eosOptimization.getVariable("min_cells_required", 0);
        maxPvpCells = eosOptimization.getVariable("max_pvp_cells", 6);
        maxDiscoverCells = eosOptimization.getVariable("max_discover_cells", 3);

        String cellOrderString = eosOptimization.getVariable("cell_ordering");
        JSONArray cellOrder = null;
        if(!TextUtils.isEmpty(cellOrderString)) {
            try {
                cellOrder = new JSONArray(cellOrderString);
            } catch (JSONException e) {
                exceptionLogger.caughtException(TAG, e);
            }
        }

        // An empty array is treated the same as a missing or malformed one, so a value of []
        // results in the default order.
        if(cellOrder == null || cellOrder.length() <= 0) {
            loadDefaultCellOrdering();
        } else {
            cellOrdering = new ArrayList<>();
            for(int i = 0; i < cellOrder.length(); i++) {
                try {
                    // Each element is stored by its string form, so ["pvp", "sc"] gives [pvp, sc].
                    cellOrdering.add(cellOrder.get(i).toString());
                } catch (JSONException e) {
                    exceptionLogger.caughtException(TAG, e);
                    // One unreadable element discards the partly filled list, and the whole
                    // default order is used instead.
                    loadDefaultCellOrdering();
                    return;
                }
            }
        }
    }

    private void loadDefaultCellOrdering() {
        // Arrays.asList returns a fixed-size list, so entries cannot be added or removed in this
        // case, whereas a parsed order is a growable ArrayList.
        cellOrdering = Arrays.asList("pvp", "sc", "lr", "discover");
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return (eosManager.getOptimization("wwf3_after_turn_ux") != null);
    }

    public List<String> getCellOrdering() {
        // Returns the stored list itself rather than a copy.
        return cellOrdering;
    }

    public int getMinCells() {
        return minCells;
    }

    public int getMaxPVPCells() {
        return maxPvpCells;
    }

    public int getMaxDiscoverCells() {
        return maxDiscoverCells;
    }

    static void safedkStaticInit() {}
}
