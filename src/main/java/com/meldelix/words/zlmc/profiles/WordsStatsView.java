/*
 * Profile stats view that adds a row of letter tiles spelling the player's best word. setWordStats
 * must be called before updateStats, because getStats and the tile loop both read wordStats.
 * updateStats rebuilds the row on every call: it clears the container and inflates one tile per
 * character showing the letter and its Letter value. It then gives the first and last tiles
 * end-cap backgrounds and puts the word's total score on the last tile.
 */
package com.meldelix.words.zlmc.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.ui.profiles.BasicStatsView;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileStats;
import com.meldelix.words.R;
import com.meldelix.words.game.Letter;

public class WordsStatsView extends BasicStatsView {
    /**
     * Found in initViews. If the layout lacks it, it stays null and updateStats skips the best
     * word entirely.
     */
    protected LinearLayout bestWordContainer;

    /**
     * Null until setWordStats is called, and getStats returns it as-is.
     */
    private WordsProfileStats wordStats;

    @Override
    public final ProfileStats getStats() {
        return wordStats;
    }

    public WordsStatsView(Context context) {
        super(context);
    }

    public WordsStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordsStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initViews() {
        super.initViews();

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The listener is fetched at click time, so one set after initViews is still used.
                getClickListener().onStatsClicked();
            }
        });

        bestWordContainer = (LinearLayout)findViewById(R.id.zn_basic_stats_best_word_container);
    }

    /**
     * Sets the word stats object.
     */
    public final void setWordStats(WordsProfileStats theStats) {
        wordStats = theStats;
    }

    /**
     * Refreshes the stats, including the best word tiles.
     */
    @Override
    public final void updateStats() {
        super.updateStats();

        // Best Word
        if (bestWordContainer != null) {
            // Cleared first so that repeated updates don't append a second copy of the word.
            bestWordContainer.removeAllViews(); 

            // wordStats must already be set, or this dereference throws NullPointerException.
            final String bestWord = wordStats.getBestWord();
            final int bestScore = wordStats.getBestWordScore();

            // A null best word leaves the row empty.
            if (bestWord != null) {

                int strLen = bestWord.length();

                // Show them all outputted in a row on a loop
                for(int i = 0; i < strLen; i++) {
                    // Takes a one-character substring, so Letter.fromString receives a single
                    // letter. For "CAT", the loop makes tiles C, A and T.
                    final String letterStr = bestWord.substring(i, i+1);
                    // Create 1 tile for every character in the word
                    View tileView = LayoutInflater.from(getContext()).inflate(R.layout.wwf_single_letter_tile, null);
                    ((TextView)tileView.findViewById(R.id.wwf_single_letter_word_letter)).setText(letterStr);
                    ((TextView)tileView.findViewById(R.id.wwf_single_letter_word_value)).setText((Letter.fromString(letterStr).getValue())+"");

                    // Set the first and last letters to the proper background image.
                    if (i == 0) {
                        ((ImageView)tileView.findViewById(R.id.wwf_single_letter_image_view)).setImageResource(R.drawable.eog_tile_left);
                    } else if (i == bestWord.length()-1) {
                        ((ImageView)tileView.findViewById(R.id.wwf_single_letter_image_view)).setImageResource(R.drawable.eog_tile_right);
                                
                        // Add word score to last item
                        TextView totalWordScore = (TextView)tileView.findViewById(R.id.wwf_single_letter_word_score);

                        // Only reached for the last tile of a word with two or more letters. A
                        // one-letter word takes the i == 0 branch and shows no score.
                        totalWordScore.setVisibility(View.VISIBLE);
                        totalWordScore.setText(bestScore + "");

                        // Scores of 100 or more shrink to 6sp, while scores up to 99 keep the
                        // layout's text size.
                        if (bestScore > 99) {
                            totalWordScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6); // not based on a dimens resource
                        }
                    }

                    bestWordContainer.addView(tileView);
                }               
            }   
        }       
    }
}
