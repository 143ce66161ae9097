/*
 * Draws a horizontal bar of won, lost and tied games for the stats screen, showing each count in a
 * label and sizing the three labels by their share of all games. initViews must run before
 * setScores, since it fills in the label fields that setScores writes to.
 */
package com.meldelix.words.ui.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words.R;

public class WordsUserStatsEndGameTileChartView extends LinearLayout {
	private TextView winsText;
	private TextView lossesText;
	private TextView tiedText;

	/**
	 * All three constructors call this after super, so the layout is inflated directly into this
	 * view and the label fields are set before anything else can use them.
	 */
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.wwf_user_stats_end_game_tile_chart, this);

		setOrientation(HORIZONTAL);
		setBackgroundColor(Color.WHITE);

		winsText = (TextView) findViewById(R.id.txt_won);
		lossesText = (TextView) findViewById(R.id.txt_lost);
		tiedText = (TextView) findViewById(R.id.txt_tied);
	}

	public WordsUserStatsEndGameTileChartView(Context context) {
		super(context);
		initViews();
	}

	public WordsUserStatsEndGameTileChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	@SuppressLint("NewApi")
	public WordsUserStatsEndGameTileChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	/**
	 * Each label gets its count through a format string from resources. The bar widths are then
	 * set by changing each label's LinearLayout weight and width.
	 */
	public final void setScores(int wins, int losses, int ties) {
		// fill in the count labels
		String formatWon = getContext().getString(R.string.user_stats_tile_chart_won_format);
		String formatLost = getContext().getString(R.string.user_stats_tile_chart_lost_format);
		String formatTied = getContext().getString(R.string.user_stats_tile_chart_tied_format);
		winsText.setText(String.format(formatWon, wins));
		lossesText.setText(String.format(formatLost, losses));
		tiedText.setText(String.format(formatTied, ties));
		
		// The sum is held as a float so the share checks below use fractional division. With
		// integer division, any share under the whole would become 0.
		float total = (float)(wins + losses + ties);
		// With no games, every bar gets width 0 and weight 1, so each takes an equal third and
		// nothing is divided by zero.
		if (total == 0) {
			// no games, all bars get the same share
			((LinearLayout.LayoutParams)winsText.getLayoutParams()).width = 0;
			((LinearLayout.LayoutParams)lossesText.getLayoutParams()).width = 0;
			((LinearLayout.LayoutParams)tiedText.getLayoutParams()).width = 0;
			((LinearLayout.LayoutParams)winsText.getLayoutParams()).weight = 1;
			((LinearLayout.LayoutParams)lossesText.getLayoutParams()).weight = 1;
			((LinearLayout.LayoutParams)tiedText.getLayoutParams()).weight = 1;
		} else {
			// weight bars by count, small shares wrap their content so the label stays readable
			if (wins/total < .2) {
				((LinearLayout.LayoutParams)winsText.getLayoutParams()).width = LayoutParams.WRAP_CONTENT;;
				((LinearLayout.LayoutParams)winsText.getLayoutParams()).weight = 0;
			} else {
				((LinearLayout.LayoutParams)winsText.getLayoutParams()).weight = wins;
			}
			
			// Losses use a 0.4 cut-off, while wins and ties use 0.2. For example, with 1 win, 3
			// losses and 6 ties (total 10), wins at 0.1 and losses at 0.3 both wrap their text,
			// and ties get weight 6.
			if (losses/total < .4) {
				((LinearLayout.LayoutParams)lossesText.getLayoutParams()).width = LayoutParams.WRAP_CONTENT;;
				((LinearLayout.LayoutParams)lossesText.getLayoutParams()).weight = 0;
			} else {
				((LinearLayout.LayoutParams)lossesText.getLayoutParams()).weight = losses;
			}
			
			if (ties/total < .2) {
				((LinearLayout.LayoutParams)tiedText.getLayoutParams()).width = LayoutParams.WRAP_CONTENT;;
				((LinearLayout.LayoutParams)tiedText.getLayoutParams()).weight = 0;
			} else {
				((LinearLayout.LayoutParams)tiedText.getLayoutParams()).weight = ties;
			}
		}
	}
	
}
