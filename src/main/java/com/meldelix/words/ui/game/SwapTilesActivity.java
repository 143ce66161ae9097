/*
 * Hosts the tile swap screen. onCreate sets the activity layout and calls loadInitialFragment,
 * with getFragmentId, getActivityLayoutId and newFragment supplying the container, the layout and
 * the swap-tiles fragment.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.WFBaseActivity;
import com.meldelix.wfframework.ui.base.WFBaseFragment;
import com.meldelix.words.R;
import com.meldelix.words.WordsFragmentManager;

public class SwapTilesActivity extends WFBaseActivity {
    
    /**
     * The caller must pass rack letters and rack scores as parallel arrays of 1 to 7 entries, plus
     * a tile size.
     */
    public static class SwapTilesIntentKeys {
        private SwapTilesIntentKeys() {}
        public static String RACK_LETTERS = "RackLetters";
        public static String RACK_SCORES = "RackScores";
        public static String TILE_SIZE = "TileSize";
    }
    
    /**
     * The result holds the boolean exchange flags from the view under this key.
     */
    public static class SwapTilesResultIntentKeys {
        private SwapTilesResultIntentKeys() {}
        public static String SWAP_RESULT = "Result";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected int getFragmentId() {
        return R.id.swap_tiles_fragment_root;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.wwf_swap_tiles_activity;
    }

    @Override
    protected WFBaseFragment newFragment() {
        return WordsFragmentManager.getInstance_2().newSwapTilesFragment();
    }
}
