/*
 * Drives the letter picker. It reads the piece id, board row and column and tile size from the
 * launching intent. It serves the tile size to SelectLetterView as its data source and receives
 * the view's clicks as its delegate. A chosen letter goes back to the caller in an OK result,
 * together with the piece id, row and column received at launch. Cancel returns a canceled result
 * without data. Either way the screen is finished.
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
import com.meldelix.words.ui.game.SelectLetterActivity.SelectLetterIntentKeys;
import com.meldelix.words.ui.game.SelectLetterActivity.SelectLetterResultIntentKeys;
import com.meldelix.words.ui.game.SelectLetterView.SelectLetterViewDataSource;
import com.meldelix.words.ui.game.SelectLetterView.SelectLetterViewDelegate;

public class SelectLetterFragment extends WFBaseFragment
                                  implements SelectLetterViewDelegate,
                                             SelectLetterViewDataSource {
    
    private static final String LOG_TAG = "SelectLetterFragment";
    
    private int mPieceId;
    private int mRow;
    private int mCol;
    private int mTileSize;
    private SelectLetterView mSelectLetterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without a current game the screen finishes at once, and the extras are never read, so
        // the fields keep their default of 0.
        if (!WFFramework.getGameCenter().hasCurrentGame()){
            Log.w(LOG_TAG, "No current game is set.  Taking user back to game activity.");
            finish();
        } else {
            // -1 is the default that marks a missing extra, so a caller cannot pass -1 as a real
            // value.
            mPieceId = getActivity().getIntent().getIntExtra(SelectLetterIntentKeys.PIECE_ID, -1);
            mRow = getActivity().getIntent().getIntExtra(SelectLetterIntentKeys.ROW, -1);
            mCol = getActivity().getIntent().getIntExtra(SelectLetterIntentKeys.COL, -1);
            mTileSize = getActivity().getIntent().getIntExtra(SelectLetterIntentKeys.TILE_SIZE, -1);
    
            // Missing position extras throw rather than finishing quietly, so a bad launch fails
            // loudly.
            if (mPieceId == -1 || mRow == -1 || mCol == -1) {
                throw new IllegalArgumentException("Select Letters requires PieceId, Row, and Column to be set");
            }
            
            if (mTileSize == -1) {
                throw new IllegalArgumentException("Select Letters requires TileSize to be set");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wwf_select_letter_fragment, container, false);
        
        // The data source is attached before refreshUI because refreshUI reads getTileSize from
        // it.
        mSelectLetterView = (SelectLetterView)v.findViewById(R.id.select_letter_view);
        mSelectLetterView.setDataSource(this);
        mSelectLetterView.setDelegate(this);
        mSelectLetterView.refreshUI();
        
        return v;
    }
    
    @Override
    public void onLetterSelect(SelectLetterView view, String letter)
    {
        // Returning the original piece and square lets the caller match the chosen letter to the
        // tile that opened the picker.
        Intent result = new Intent();
        result.putExtra(SelectLetterResultIntentKeys.PIECE_ID, mPieceId);
        result.putExtra(SelectLetterResultIntentKeys.ROW, mRow);
        result.putExtra(SelectLetterResultIntentKeys.COL, mCol);
        result.putExtra(SelectLetterResultIntentKeys.BLANK_LETTER, letter);
        
        // move back to the previous screen.
        getActivity().setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCancel(SelectLetterView view) {
        // A canceled result carries no intent data.
        getActivity().setResult(Activity.RESULT_CANCELED);
        finish();
    }
    
    @Override
    public int getTileSize() {
        return mTileSize;
    }
}
