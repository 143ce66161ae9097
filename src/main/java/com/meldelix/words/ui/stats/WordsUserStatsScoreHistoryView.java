/*
 * Shows the lowest, average and highest scores in three labeled containers. The average container
 * is placed between the lowest and highest ones by weighting it by how far the average lies
 * between them.
 */
package com.meldelix.words.ui.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;

public class WordsUserStatsScoreHistoryView extends RelativeLayout {
	private TextView lowestScoreText;
	private TextView averageScoreText;
	private TextView highestScoreText;
	
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.wwf_user_stats_score_history, this);

        // All three containers use the same child ids, so each label is looked up inside its own
        // container.
        lowestScoreText = (TextView) findViewById(R.id.lowest_score_container).findViewById(R.id.score_txt);
        ((TextView)findViewById(R.id.lowest_score_container).findViewById(R.id.score_type_txt)).setText(R.string.user_stats_score_lowest);
        averageScoreText = (TextView) findViewById(R.id.average_score_container).findViewById(R.id.score_txt);
        ((TextView)findViewById(R.id.average_score_container).findViewById(R.id.score_type_txt)).setText(R.string.user_stats_score_average);
        highestScoreText = (TextView) findViewById(R.id.highest_score_container).findViewById(R.id.score_txt);
        ((TextView)findViewById(R.id.highest_score_container).findViewById(R.id.score_type_txt)).setText(R.string.user_stats_score_highest);
	}

	public WordsUserStatsScoreHistoryView(Context context) {
		super(context);
		initViews();
	}

	public WordsUserStatsScoreHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	@SuppressLint("NewApi")
	public WordsUserStatsScoreHistoryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	public final void setScores(int lowest, int average, int highest) {
		// Negative or out-of-order triples are ignored, so the labels and layout keep their
		// previous values.
		if (lowest < 0 || average < 0 || highest < 0 || average < lowest || highest < average) {
			return;
		}
		
		// fill in the score labels
		lowestScoreText.setText(String.valueOf(lowest));
		averageScoreText.setText(String.valueOf(average));
		highestScoreText.setText(String.valueOf(highest));
		
		// This check also covers lowest == highest, which would otherwise divide by zero below.
		if (lowest == average || highest == average) {
			// average matches lowest or highest, hide the average score view
			findViewById(R.id.average_score_container).setVisibility(View.GONE);
		} else {
			findViewById(R.id.average_score_container).setVisibility(View.VISIBLE);
			
			// For example, with lowest 100, average 160 and highest 400, the fraction is 60 / 300
			// = 0.2. The lowest container then gets weight 0.2 and the average container gets 0.8.
			float averagePercent = ((float)(average-lowest)) / (highest - lowest);
			
			((LinearLayout.LayoutParams)findViewById(R.id.lowest_score_container).getLayoutParams()).weight = averagePercent;
			((LinearLayout.LayoutParams)findViewById(R.id.average_score_container).getLayoutParams()).weight = 1-averagePercent;
		}
	}
	
}
