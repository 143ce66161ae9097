package com.meldelix.words.ui.leaderboard;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words.game.TileType;

/**
 * The word(s) component in each leaderboard row. Holds and displays a set of <code>TileType</code>.
 */
public class WordsLeaderboardWordPlayed extends RelativeLayout
{
	private LinearLayout tileContainer;
	private ImageView background;
	private TileType[] tiles;
	private View[] tileViews;

	public WordsLeaderboardWordPlayed(Context context) {
		super(context);
		init();
	}

	public WordsLeaderboardWordPlayed(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WordsLeaderboardWordPlayed(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.wwf_leaderboard_word, this);

		tileContainer = (LinearLayout) findViewById(R.id.wwf_leaderboard_score_word_container);
		background = (ImageView) findViewById(R.id.img_leaderboard_score_tile_bg);

		// The array is sized from the container's child count, but fifteen slots are filled by id.
		// The layout therefore needs at least fifteen children, and every child must be one of
		// these ids, or the hide loop below meets a null.
		tileViews = new View[tileContainer.getChildCount()];
		tileViews[0] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_1);
		tileViews[1] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_2);
		tileViews[2] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_3);
		tileViews[3] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_4);
		tileViews[4] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_5);
		tileViews[5] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_6);
		tileViews[6] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_7);
		tileViews[7] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_8);
		tileViews[8] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_9);
		tileViews[9] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_10);
		tileViews[10] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_11);
		tileViews[11] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_12);
		tileViews[12] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_13);
		tileViews[13] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_14);
		tileViews[14] = tileContainer.findViewById(R.id.wwf_leaderboard_score_tile_15);

		// All tiles start hidden, so a row shows nothing until setWord is called with a word.
		for (int i = 0; i < tileViews.length; ++i) {
			tileViews[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the word to display.
	 *
	 * @param word The word for this set of tiles.
	 */
	public final void setWord(String word) {

		// A null or empty word clears tiles and hides every tile view.
		if (word == null || word.length() == 0) {
			tiles = null;
			for (int i = 0; i < tileViews.length; ++i) {
				tileViews[i].setVisibility(View.GONE);
			}
			return;
		}

		tiles = new TileType[word.length()];
		for (int i = 0; i < word.length(); ++i) {
			tiles[i] = TileType.getTileType(word.charAt(i));
		}

		Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "HelveticaAndBold.ttf");
		// Letters beyond the number of tile views are not shown. For example, a 17-letter word
		// with 15 tile views shows its first 15 letters.
		for (int i = 0; i < tiles.length && i < tileViews.length; ++i)
		{
			View tile = tileViews[i];
			tile.setVisibility(View.VISIBLE);
			((TextView) tile.findViewById(R.id.text_wwf_leaderboard_word_tile_letter)).setText(tiles[i].getLetter());
			((TextView) tile.findViewById(R.id.text_wwf_leaderboard_word_tile_letter)).setTypeface(tf);
			((TextView) tile.findViewById(R.id.text_wwf_leaderboard_word_tile_point_value)).setText(String.valueOf(tiles[i].getPointValue()));
			((TextView) tile.findViewById(R.id.text_wwf_leaderboard_word_tile_point_value)).setTypeface(tf);
		}

		// If the word is not long enough, hide some tiles
		if (tileViews.length > tiles.length) {
			// This hides tiles left over from a longer word. For example, after a 7-letter word,
			// setting a 4-letter word hides views 4 through 14.
			for (int i = tiles.length; i < tileViews.length; ++i) {
				tileViews[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sets the correct background to display based on whether or not these tiles are "edge" tiles and if they
	 * are on a left or right side.
	 *
	 * @param isEdge whether or not these tiles are on an edge based on their position that the words should fit to
	 * @param isLeftEdge whether or not these tiles are on the left edge. If false, these are right edge.
	 *                   Ignored if <code>isEdge</code> is false.
	 */
	public final void setTileBackground(boolean isEdge, boolean isLeftEdge)
	{
		if (isEdge)
		{
			if (isLeftEdge) {
				background.setBackgroundResource(R.drawable.wwf_leaderboard_tile_left_9);
			} else {
				background.setBackgroundResource(R.drawable.wwf_leaderboard_tile_right_9);
			}
		}
		else
		{
			background.setBackgroundResource(R.drawable.wwf_leaderboard_tile_9);
		}
	}
}
