/*
 * Runs the swap-tiles screen. It reads parallel arrays of rack letters and scores plus a tile size
 * from the launching intent and validates them. It serves them to SwapTilesView as its data source
 * while acting as its delegate. Exchange returns an OK result carrying the view's flags, and
 * cancel returns a canceled result with an empty intent. Both finish the screen.
 */
package com.meldelix.words.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.ui.base.WFBaseFragment;
import com.meldelix.words.R;
import com.meldelix.words.ui.game.SwapTilesActivity.SwapTilesIntentKeys;
import com.meldelix.words.ui.game.SwapTilesActivity.SwapTilesResultIntentKeys;
import com.meldelix.words.ui.game.SwapTilesView.SwapTilesViewDataSource;
import com.meldelix.words.ui.game.SwapTilesView.SwapTilesViewDelegate;

public class SwapTilesFragment extends WFBaseFragment
                               implements SwapTilesViewDataSource,
                                          SwapTilesViewDelegate {
    
    private static final String LOG_TAG = "SwapTilesFragment";

    private String[] mRackLetters;
    private int[] mRackScores;
    private int mTileSize;
    private SwapTilesView mSwapTilesView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a current game the screen finishes and the fields stay null and 0.
        if (!WFFramework.getGameCenter().hasCurrentGame()){
            Log.w(LOG_TAG, "No current game is set.  Taking user back to game activity.");
            finish();
        } else {
            mRackLetters = getActivity().getIntent().getStringArrayExtra(SwapTilesIntentKeys.RACK_LETTERS);
            mRackScores = getActivity().getIntent().getIntArrayExtra(SwapTilesIntentKeys.RACK_SCORES);
            // -1 is the default that marks a missing tile size.
            mTileSize = getActivity().getIntent().getIntExtra(SwapTilesIntentKeys.TILE_SIZE, -1);
    
            // Null is checked first so the length checks below cannot dereference a missing array.
            if (mRackLetters == null|| mRackScores == null) {
                throw new IllegalArgumentException("Swap Tiles requires RackLetters and RackScores to be set");
            }
    
            if (mRackLetters.length != mRackScores.length) {
                throw new IllegalArgumentException("Swap Tiles requires RackLetters and RackScores to be the same size");
            }
    
            // Only lengths 1 through 7 pass. Seven letters with seven scores are accepted, while
            // an empty rack or eight entries throws.
            if (mRackLetters.length == 0 || mRackLetters.length > 7) {
                throw new IllegalArgumentException("Swap Tiles requires RackLetters and RackScores to be between 0 and 7 elements");
            }
    
            if (mTileSize == -1) {
                throw new IllegalArgumentException("Swap Tiles requires TileSize");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wwf_swap_tiles_fragment, container, false);
        
        mSwapTilesView = (SwapTilesView)v.findViewById(R.id.swap_tiles_view);
        mSwapTilesView.setDataSource(this);
        mSwapTilesView.setDelegate(this);
        mSwapTilesView.refreshUI();
        
        return v;
    }
    
    @Override
    public void onExchange(SwapTilesView view, boolean[] tileExchangeFlags) {
        Intent result = new Intent();
        // The flags array from the view is stored unchanged as a boolean array extra.
        result.putExtra(SwapTilesResultIntentKeys.SWAP_RESULT, tileExchangeFlags);
        
        // move back to the previous screen.
        getActivity().setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCancel(SwapTilesView view) {
        // An empty intent is set as data, whereas the letter picker's cancel sets none.
        Intent result = new Intent();
        
        // move back to the previous screen.
        getActivity().setResult(Activity.RESULT_CANCELED, result);
        finish();
    }

    @Override
    public String[] getRackLetters() {
        // These getters return the arrays taken from the intent itself, not copies, so the view
        // reads the caller's values directly.
        return mRackLetters;
    }

    @Override
    public int[] getRackScores() {
        return mRackScores;
    }

    @Override
    public int getTileSize() {
        return mTileSize;
    }
}
