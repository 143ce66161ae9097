/*
 * Lets the player pick rack tiles to exchange: each of seven slots has a bottom tile on the rack
 * and a top tile shown when that slot is chosen. Tapping a bottom tile slides it up, and tapping a
 * top tile slides it down. When the slide ends, the two tiles swap visibility. refreshUI pulls
 * letters, scores and tile size from the data source, and the Exchange button hands the per-slot
 * choice array to the delegate. While a slide runs, mAnimationRunning blocks further taps, and
 * mLastTileButton tells the end-of-animation listener which slot moved.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meldelix.words.R;

public class SwapTilesView extends RelativeLayout {
	public interface SwapTilesViewDelegate {
		/**
		 * results is the view's own selection array, not a copy; index i is true when slot i is
		 * chosen for exchange.
		 */
		public void onExchange(SwapTilesView swapView, boolean[] results);
		public void onCancel(SwapTilesView swapView);
	}

	public interface SwapTilesViewDataSource {
		public String[] getRackLetters();
		public int[] getRackScores();
		public int getTileSize();
	}

	private SwapTilesViewDelegate mDelegate;
	private SwapTilesViewDataSource mDataSource;
	
	private Button mExchange;

	private TileButton[] mTileTops;
	private TileButton[] mTileBottoms;
	/**
	 * One flag per slot, true while that slot's tile belongs in the top row; it flips as soon as a
	 * slide starts, not when it ends.
	 */
	private boolean[] mResults;

	private TranslateAnimation mAnimUp;
	private TranslateAnimation mAnimDown;

	private int mLastTileButton = -1;
	private boolean mAnimationRunning = false;

	public SwapTilesView(Context context) {
		super(context);

		initialize();
	}

	public SwapTilesView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
	}

	public SwapTilesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialize();
	}

	public void setDelegate(SwapTilesViewDelegate delegate) {
		mDelegate = delegate;
	}

	public SwapTilesViewDelegate getDelegate() {
		return mDelegate;
	}

	public void setDataSource(SwapTilesViewDataSource dataSource) {
		mDataSource = dataSource;
	}

	public SwapTilesViewDataSource getDataSource() {
		return mDataSource;
	}

	private void initialize() {
		LayoutInflater.from(getContext()).inflate(R.layout.wwf_swap_tiles, this);

		mResults = new boolean[7];
		for (int i = 0; i < mResults.length; i++)
			mResults[i] = false;

		mTileTops = new TileButton[7];
		mTileBottoms = new TileButton[7];

		for (int i = 0; i < 7; i++) {
			// Relies on the seven top ids, and the seven bottom ids, being consecutive from their
			// first id. Top tiles start hidden so every slot begins on the rack.
			mTileTops[i] = (TileButton)findViewById(R.id.tile_swap_top_1 + i);
			mTileTops[i].setOnClickListener(mTileOnClickListener);
			mTileTops[i].setVisibility(View.INVISIBLE);
			mTileBottoms[i] = (TileButton)findViewById(R.id.tile_swap_bottom_1 + i);
			mTileBottoms[i].setOnClickListener(mTileOnClickListener);
		}

		mExchange = (Button)findViewById(R.id.button_swap_exchange);
		mExchange.setOnClickListener(mExchangeOnClickListener);
	}

	/**
	 * Needs a data source set first, and the score array must be at least as long as the letter
	 * array.
	 */
	public void refreshUI() {
		String[] rackLetters = mDataSource.getRackLetters();
		int[] rackScores = mDataSource.getRackScores();
		int tileSize = mDataSource.getTileSize();

		for (int i = 0; i < 7; i++) {
			// A null letter array hides every tile. Slots past the end of a shorter rack are
			// hidden too.
			if (rackLetters != null && i < rackLetters.length) {
				mTileBottoms[i].init(tileSize);
				mTileBottoms[i].setText(rackLetters[i]);
				mTileBottoms[i].setValue(rackScores[i]);
				mTileTops[i].init(tileSize);
				mTileTops[i].setText(rackLetters[i]);
				mTileTops[i].setValue(rackScores[i]);
			} else {
				mTileBottoms[i].setVisibility(View.INVISIBLE);
				mTileTops[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	private final OnClickListener mExchangeOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (mAnimationRunning == true)
				return;

			if (v.getId() == R.id.button_swap_exchange) {
				if (mDelegate != null) {
					mDelegate.onExchange(SwapTilesView.this, mResults);
				}
			}
		}
	};

	private final OnClickListener mTileOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (mAnimationRunning == true)
				return;

			// Built lazily on the first tap, once the tiles are laid out and their screen
			// positions are real.
			if (mAnimUp == null || mAnimDown == null)
				setupAnimations();

			mLastTileButton = v.getId();

			// Example: a tap on the third bottom tile matches i = 2; if mResults[2] is false, it
			// becomes true and that tile slides up. A tap on a tile whose flag is already in the
			// target state starts nothing.
			for (int i = 0; i < 7; i++) {
				if (v.getId() == (R.id.tile_swap_bottom_1 + i)) {
					if (mResults[i] == false) {
						mAnimationRunning = true;
						mResults[i] = true;
						mTileBottoms[i].startAnimation(mAnimUp);
						break;
					}
				} else if (v.getId() == (R.id.tile_swap_top_1 + i)) {
					if (mResults[i] == true) {
						mTileTops[i].startAnimation(mAnimDown);
						mResults[i] = false;
						mAnimationRunning = true;
						break;
					}
				}
			}
		}
	};
	
	private final Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
		public void onAnimationStart(Animation animation) {
			// Do Nothing
		}

		public void onAnimationRepeat(Animation animation) {
			// Do Nothing
		}

		// The two shared animations are told apart by identity. The slot is found from
		// mLastTileButton, and the tapped tile is hidden while its partner is shown, which is what
		// actually moves it.
		public void onAnimationEnd(Animation animation) {
			if (animation == mAnimUp) {
				for (int i = 0; i < 7; i++) {
					if (mLastTileButton == (R.id.tile_swap_bottom_1 + i)) {
						mTileTops[i].setVisibility(View.VISIBLE);
						mTileBottoms[i].setVisibility(View.INVISIBLE);
						mLastTileButton = -1;
						mAnimationRunning = false;
						return;
					}
				}
			} else if (animation == mAnimDown) {
				for (int i = 0; i < 7; i++) {
					if (mLastTileButton == (R.id.tile_swap_top_1 + i)) {
						mTileTops[i].setVisibility(View.INVISIBLE);
						mTileBottoms[i].setVisibility(View.VISIBLE);
						mLastTileButton = -1;
						mAnimationRunning = false;
						return;
					}
				}
			}
		}
	};

	private void setupAnimations() {
		int[] loc1 = new int[2];
		mTileBottoms[0].getLocationOnScreen(loc1);
		
		int[] loc2 = new int[2];
		mTileTops[0].getLocationOnScreen(loc2);

		// The row gap is measured on slot 0 and used for every slot. Example: a bottom tile at y
		// 900 and a top tile at y 780 give 120, so the up slide moves -120 pixels and the down
		// slide +120.
		float valuePixels = (float)Math.abs(loc2[1] - loc1[1]);
		
		// A translate animation moves only the drawing, and the tile snaps back when it ends,
		// hence the visibility swap in onAnimationEnd.
		mAnimUp = new TranslateAnimation(0.0f, 0.0f, 0.0f, -valuePixels);
		mAnimUp.setDuration(220);
		mAnimUp.setAnimationListener(mAnimationListener);

		mAnimDown = new TranslateAnimation(0.0f, 0.0f, 0.0f, valuePixels);
		mAnimDown.setDuration(220);
		mAnimDown.setAnimationListener(mAnimationListener);
	}
}
