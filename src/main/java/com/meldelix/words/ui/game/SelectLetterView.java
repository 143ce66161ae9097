/*
 * Compound view that shows 26 letter buttons and a cancel button, inflated from a layout. A letter
 * click calls the delegate with the letter of the TileType at that button's offset from the A
 * button id. Cancel calls onCancel. refreshUI sizes and styles the letter text from the data
 * source's tile size and the screen metrics, so the data source must be set before refreshUI is
 * called.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meldelix.words.R;
import com.meldelix.words.game.TileType;

public class SelectLetterView extends RelativeLayout {

    private SelectLetterViewDelegate mDelegate;
    private SelectLetterViewDataSource mDataSource;
    private Button[] mLetters;
    private Button mSelectCancel;
    
    /**
     * This font asset is loaded each time refreshUI runs.
     */
    private final static String TRUE_TYPE_FONT = "HelveticaAndBold.ttf";

    private final OnClickListener mTileOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Relies on the 26 letter button ids being consecutive from button_select_letter_A.
            // For example, the button with id A+3 gives piece id 3 and the letter of TileType 3.
            // An id that matches none leaves piece id 0.
            int pieceId = 0;
            for (int i = 0; i < 26; i++) {
                if (v.getId() == R.id.button_select_letter_A + i) {
                    pieceId = i;
                    break;
                }
            }

            // Clicks made before a delegate is set are ignored.
            if (mDelegate != null) {
                mDelegate.onLetterSelect(SelectLetterView.this, TileType.getTileType(pieceId).getLetter());
            }
        }
    };
    
    private final OnClickListener mCancelOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mDelegate != null) {
                mDelegate.onCancel(SelectLetterView.this);
            }
        }
    };
    
    
    /**
     * Supplies the tile size in pixels that refreshUI derives the letter text size from.
     */
    public interface SelectLetterViewDataSource {
        public int getTileSize();
    }
    
    /**
     * Receives the picked letter string, or the cancel, from this view.
     */
    public interface SelectLetterViewDelegate {
        public void onLetterSelect(SelectLetterView view, String letter);
        public void onCancel(SelectLetterView view);
    }

    public SelectLetterView(Context context) {
        super(context);
        initialize();
    }

    public SelectLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SelectLetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }
    
    public void setDelegate(SelectLetterViewDelegate delegate) {
        mDelegate = delegate;
    }
    
    public SelectLetterViewDelegate getDelegate() {
        return mDelegate;
    }
    
    public void setDataSource(SelectLetterViewDataSource dataSource) {
        mDataSource = dataSource;
    }
    
    public SelectLetterViewDataSource getDataSource() {
        return mDataSource;
    }

    /**
     * Called by every constructor. The layout must contain all 26 consecutive letter ids and the
     * cancel button; otherwise findViewById returns null and setting the listener throws.
     */
    private void initialize() {
        // Inflate the layout
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_select_letter, this);

        // Grab references to the button references
        mLetters = new Button[26];
        for (int i = 0 ; i < 26; i++) {
            mLetters[i] = (Button)findViewById(R.id.button_select_letter_A + i);
            mLetters[i].setOnClickListener(mTileOnClickListener);
        }
        mSelectCancel = (Button)findViewById(R.id.button_select_cancel);
        mSelectCancel.setOnClickListener(mCancelOnClickListener);
    }
    
    public void refreshUI() {
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        
        // the layout was built for a 480 pixel wide screen, so shrink the
        // text on wider screens but never enlarge it
        float widthDensity = 480.0f/(float)metrics.widthPixels;
        widthDensity = widthDensity <= 1 ? widthDensity : 1;

        // The text is the tile size less 12 pixels.
        int textSize = mDataSource.getTileSize() - 12;
        
        final Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), TRUE_TYPE_FONT);
        
        // Converts pixels to scaled units and applies the width factor. For example, tile size 60,
        // density 1.5 and width 720 give widthDensity 0.667, textSize 48 and fontSize
        // 48/1.5*0.667, about 21.3. On a 320-pixel-wide screen the factor 1.5 is clamped to 1.
        float fontSize = (float)textSize/density * widthDensity;
        
        // Only the letter buttons are restyled; the cancel button keeps its layout styling.
        for (int i = 0; i < 26; i++) {
            mLetters[i].setTextSize(fontSize);
            mLetters[i].setTypeface(customFont);
            
        }
    }
}
