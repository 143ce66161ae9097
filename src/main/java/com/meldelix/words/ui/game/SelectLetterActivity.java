/*
 * Hosts the letter picker screen. onCreate sets the activity layout and then calls
 * loadInitialFragment. getFragmentId, getActivityLayoutId and newFragment supply the container id,
 * the layout and the select-letter fragment from WordsFragmentManager.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.WFBaseActivity;
import com.meldelix.wfframework.ui.base.WFBaseFragment;
import com.meldelix.words.R;
import com.meldelix.words.WordsFragmentManager;

public class SelectLetterActivity extends WFBaseActivity {
    
    /**
     * These are the extras the launching intent must carry. The fragment throws if any of them is
     * left at its -1 default.
     */
    public static class SelectLetterIntentKeys {
        private SelectLetterIntentKeys() {}
        public static String PIECE_ID = "PieceId";
        public static String ROW = "Row";
        public static String COL = "Col";
        public static String TILE_SIZE = "TileSize";
    }
    
    /**
     * The result echoes back the piece id, row and column it was launched with, plus the chosen
     * letter.
     */
    public static class SelectLetterResultIntentKeys {
        private SelectLetterResultIntentKeys() {}
        public static String PIECE_ID = "PieceId";
        public static String ROW = "Row";
        public static String COL = "Col";
        public static String BLANK_LETTER = "BlankLetter";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout is set first so the fragment container exists when the initial fragment is
        // loaded.
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected int getFragmentId() {
        return R.id.select_letter_fragment_root;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.wwf_select_letter_activity;
    }

    @Override
    protected WFBaseFragment newFragment() {
        return WordsFragmentManager.getInstance_2().newSelectLetterFragment();
    }
}
