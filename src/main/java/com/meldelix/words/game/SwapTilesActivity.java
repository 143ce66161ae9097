package com.meldelix.words.game;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.flurry.android.FlurryAgent;
import com.meldelix.words.R;

public class SwapTilesActivity extends Activity implements OnClickListener {
	private TileButton[] mTileTops;
	private TileButton[] mTileBottoms;
	private Button mExchange;
	public static float SCALE;
	private static String[] mRackLetters;
	private static int[] mRackScores;
	private TranslateAnimation mAnimUp;
	private TranslateAnimation mAnimDown;
	/**
	 * These are static, so their values outlive a single instance of the activity.
	 */
	private static int iResults[];
	private static int iLastButton = -1;
	private static boolean bAnimationRunning = false;
	
	//Setup our Animation Listener.
	Animation.AnimationListener animListener = new AnimationListener() {
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// The up animation runs on a bottom (rack) tile and the down one on a top tile. That
			// is why each branch matches a different id range.
			if ( animation == mAnimUp ) {
				for ( int i = 0; i < 7; i++ ) {
					if ( iLastButton == R.id.buttonSwapB1+i ) {
						// If the animated tile is now selected then make the normal tile appear empty.
						mTileTops[i].setVisibility(View.VISIBLE);
						mTileBottoms[i].setVisibility(View.INVISIBLE);
						iLastButton = -1;
						bAnimationRunning = false;
						break;
					}
				}
			} else if ( animation == mAnimDown ) {
				for ( int i = 0; i < 7; i++ ) {
					if ( iLastButton == R.id.buttonSwapT1+i ) {
						// The tile is back on the rack, so show the normal tile again.
						mTileTops[i].setVisibility(View.INVISIBLE);
						mTileBottoms[i].setVisibility(View.VISIBLE);
						iLastButton = -1;
						bAnimationRunning = false;
						break;
					}
				}
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		
		}

		@Override
		public void onAnimationStart(Animation animation) {
		
		}
		
	}; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SCALE = this.getResources().getDisplayMetrics().density;
		
		setContentView(R.layout.swap_tiles);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// An entry of 1 marks that rack slot as chosen for exchange.
		iResults = new int[7]; // Output will be results for all 7 tiles.
		iLastButton = -1;
		bAnimationRunning = false;
		for ( int i = 0; i < 7; i++ ) {
			iResults[i] = 0;
		}
		
		
		mTileTops = new TileButton[7];
		mTileBottoms = new TileButton[7];
		
		// Get string representation of our rack.
		mRackLetters = getIntent().getStringArrayExtra("RackLetters");
		mRackScores = getIntent().getIntArrayExtra("RackScores");
		
		for ( int i = 0; i < 7; i++) {
			mTileTops[i] = (TileButton)this.findViewById(R.id.buttonSwapT1+i); 
			mTileTops[i].setOnClickListener(this);
			mTileTops[i].setVisibility(View.INVISIBLE);
 
			mTileBottoms[i] = (TileButton)this.findViewById(R.id.buttonSwapB1+i);
			mTileBottoms[i].setOnClickListener(this);
		}
		
		mExchange = (Button)this.findViewById(R.id.buttonSwapExchange);
		mExchange.setOnClickListener(this);
		
		// distance in dips the tiles travel between rack and selection row
		float aff;
		float aff2;
		// This picks 189 or 118 dips from canvas height and density.
		if(WordsSurface.mCanvasHeight>=789){aff = 189;}
		else if(WordsSurface.mCanvasHeight>=588){if (SCALE==1){aff = 189;}else{aff = 118;}}
		else{aff = 118;}
		// The dip distance becomes pixels here. For example, 118 at density 1.5 gives 177.5 px.
		// The +0.5 does not round, since the value stays a float.
		aff2 = aff*SCALE + 0.5f;
		mAnimUp = new TranslateAnimation(0f,0f,0f,-aff2);
		mAnimUp.setDuration(220);
		mAnimUp.setAnimationListener(animListener);
		mAnimDown = new TranslateAnimation(0f,0f,0f,aff2);
		mAnimDown.setDuration(220);
		mAnimDown.setAnimationListener(animListener);
		
		initWithRack();
	}
	
	@Override
	 public void onStart()
	 {
	     super.onStart();
	     new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
	 }
	
	@Override
	 public void onStop()
	 {
	     super.onStop();
	     FlurryAgent.onEndSession(this);
	 }
	
	public void initWithRack() {

		for (int i = 0; i < 7; i++) {
			// populate the letters in the bottoms of the tiles.
			if ( mRackLetters[i] != null) {
			// Both rows carry the same letter and score, so the tile looks the same whichever row
			// shows it.
			mTileBottoms[i].setText(mRackLetters[i]);
			mTileBottoms[i].setValue(mRackScores[i]);
	
			// populate the letters on the tops of the tiles.
			mTileTops[i].setText(mRackLetters[i]);		
			mTileTops[i].setValue(mRackScores[i]);
			}
			else {
				mTileBottoms[i].setVisibility(View.INVISIBLE);		
				mTileTops[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	
	
	
	public void onClick(View v) {
		// Every click, Exchange included, is ignored until the running animation's end callback
		// clears the flag.
		if (!bAnimationRunning){
			iLastButton = v.getId();
			
			for ( int i = 0; i < 7; i++ ) {
				if ( v.getId() == R.id.buttonSwapB1+i) {
					if( iResults[i] == 0) { //Ensure we do not animate the Tile if its already up
						// If not animating, set this tile to selected.
						mTileBottoms[i].startAnimation(mAnimUp);
						iResults[i] = 1;
						bAnimationRunning = true;	
					}
					break;
				}
				else if ( v.getId() == R.id.buttonSwapT1+i) {
					if( iResults[i] == 1) { //Ensure we do not animate pushed down Tiles 
						//If not animating, set this tile to unselected.
						mTileTops[i].startAnimation(mAnimDown);	
						iResults[i] = 0;
						bAnimationRunning = true;
					}
					break;
				}
			}

			// The flag array is returned as is, and it may be all zeros.
			if ( v.getId() == R.id.buttonSwapExchange) {
				Intent indata = new Intent();
			
				indata.putExtra("ExchangedTiles", iResults);
				setResult(RESULT_OK, indata);

				finish();
			}
		}
	}
	
	
	/**
	 * This clears only the flags. Tile positions and visibility are left unchanged.
	 */
	void resetAllTiles() {
		for ( int i = 0; i < 7; i++ ) {
			iResults[i] = 0;
		}
	}
}
