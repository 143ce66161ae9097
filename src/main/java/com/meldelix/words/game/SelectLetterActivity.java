/*
 * Shows 26 letter buttons and a cancel button, and returns the choice through the static
 * WordsActivity.iBlankTileChoosen: the letter index 0 to 25 with RESULT_OK, or -1 with
 * RESULT_CANCELED when cancel is pressed.
 */
package com.meldelix.words.game;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.meldelix.words.R;

public class SelectLetterActivity extends Activity implements OnClickListener {
	private Button[] mLetters;
	private Button mSelectCancel;
	private static float SCALE;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		setContentView(R.layout.select_letter);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		SCALE = getResources().getDisplayMetrics().density;
		
		float LCD_SCALE = 1;

		if (WordsSurface.mCanvasWidth == 540) {
			LCD_SCALE = 0.88f;
		}


		// The letter size is in pixels, so dividing by density gives the scale-independent units
		// that setTextSize expects; for example, 48 px at density 2 with the 0.88 factor gives
		// 21.12.
		float fontSize = (WordTile.getLetterFontSize()/SCALE) * LCD_SCALE;
		Typeface tTF = WordTile.getTypeface();

		mLetters = new Button[26];

		for ( int i=0; i < 26; i++ ) {
			// The 26 buttons must have consecutive ids starting at buttonSelectA, because each
			// button is found by adding its index.
			mLetters[i] = (Button)this.findViewById(R.id.buttonSelectA+i); 
			mLetters[i].setOnClickListener(this);
			mLetters[i].setTextSize(fontSize);
			mLetters[i].setTypeface(tTF);

			// At canvas width 540, every fifth button (i = 0, 5, ..., 25) gets a 71 px left
			// margin, and only the first one gets the larger 84 px top margin.
			if (WordsSurface.mCanvasWidth == 540 && i%5 == 0) {


				RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mLetters[i].getLayoutParams();
				
				if ( i == 0 ) {
					layout.setMargins(71, 84, 0, 0);
				} else {
					layout.setMargins(71, 13, 0, 0);
				}

				
			}
			
		}
		
		mSelectCancel = (Button)this.findViewById(R.id.buttonSelectCancel);
		mSelectCancel.setOnClickListener(this);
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


	public void onClick(View v) {
		if ( v.getId() != R.id.buttonSelectCancel ) {
			for ( int i=0; i < 26; i++ ) {
				if (v.getId() == (R.id.buttonSelectA + i)) {
					WordsActivity.iBlankTileChoosen = 0 + i;
					break;
				}
			}

			setResult(RESULT_OK);			
			finish();
		}
		else {
			WordsActivity.iBlankTileChoosen = -1;  // The user hit the cancel button.
			setResult(RESULT_CANCELED);
			finish();
		}
	}
}
