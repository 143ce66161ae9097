/*
 * Shows an interstitial ad screen between moves and closes it once the player may continue.
 * onCreate reads details of the last move from the intent, sets up the RentavikView with two
 * comma-separated parameter strings built from those details, requests an ad, shows a spinner and
 * schedules a timeout. The ad listener callbacks post messages to AdHandler. The timeout and a
 * non-interstitial load reveal the Continue button and enable Back, while an interstitial load
 * only marks the ad as filled, after which the activity quits on its next resume. quit logs a
 * filled or not-filled event with the provider to Flurry, then finishes.
 */
package com.meldelix.words.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.rentavik.lib.ui.RentavikView;
import com.rentavik.lib.ui.IRentavikAdListener;
import com.flurry.android.FlurryAgent;
import com.meldelix.words.Constants;
import com.meldelix.words.R;

import java.net.URLEncoder;
import java.util.HashMap;

public class AdActivity extends Activity implements Constants, IRentavikAdListener, View.OnClickListener {

	/**
	 * Intent extra keys that the starting code must use to pass the last move's details and the
	 * pass-and-play flag.
	 */
	public static final String LAST_MOVE_WAS_A_WORD = "last_move_was_a_word";
	public static final String LAST_MOVE_WORD = "last_move_word";
	public static final String LAST_MOVE_SCORE = "last_more_score";
	public static final String WORDS = "words";
	public static final String PASS_AND_PLAY = "pass_and_play";
	
    private static final String LOG_TAG = "wwf_ad";
	/**
	 * Back closes the screen only while this is true, and it changes only together with the
	 * Continue button's visibility.
	 */
	private boolean mBackAllowed;
	private int mLastMoveWasAWord;
	private String mLastMoveWord;
	private int mLastMoveScore;
	private String mWords;
	private int mPassAndPlay;
	/**
	 * Creation time in milliseconds, sent as the timestamp entry in both parameter strings.
	 */
	private long mTimestamp;
	private RentavikView mRentavikView;
	private Button mContinue;
	private String mAdProvider;
	/**
	 * Set when a provider starts loading and cleared when a load completes; nothing in this class
	 * reads it.
	 */
	private boolean mAdLoading;
	/**
	 * True once any ad has loaded. It chooses the Flurry event in quit and makes onResume close
	 * the screen.
	 */
	private boolean mAdFilled;
	
	private static ProgressBar mProgressBar;

	/**
	 * Delay in milliseconds before Continue is offered whether or not an ad arrived.
	 */
	private long AD_TIME_OUT_LENGTH = 5000;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.interstitial_ad);
		
		mContinue = (Button)findViewById(R.id.buttonContinue);
		
		mContinue.setOnClickListener(this);
		
		// Continue and Back stay disabled until the timeout fires or a banner-type ad loads.
		hideContinueButton();
		
		// A missing extra reads as 0, which is treated as "not a word" and blanks the word, score
		// and words fields.
		mLastMoveWasAWord = getIntent().getIntExtra(LAST_MOVE_WAS_A_WORD,0);
		mPassAndPlay = getIntent().getIntExtra(PASS_AND_PLAY,0);
		
		mTimestamp = System.currentTimeMillis();

		if (mLastMoveWasAWord == 1) {	
			mLastMoveWord = getIntent().getStringExtra(LAST_MOVE_WORD);
			mLastMoveScore = getIntent().getIntExtra(LAST_MOVE_SCORE,0);
			// Only strings longer than one character are trimmed, so a null or one-character value
			// is kept as it is.
			mWords = getIntent().getStringExtra(WORDS);
			// drop the trailing separator
			if (mWords != null && mWords.length() > 1)
				mWords = mWords.substring(0,mWords.length()-1);
		} else {
			mLastMoveWord = "";
			mLastMoveScore = 0;
			mWords = "";
		}
		
        mRentavikView = (RentavikView) findViewById(R.id.rentavik_initerstitial_ad);
        mRentavikView.setPublisherId("YOUR_RENTAVIK_PUBLISHER_ID");
        mRentavikView.setZoneId("YOUR_RENTAVIK_ZONE_ID");
        mRentavikView.setRentavikViewId("interstitial");
        
        RentavikView.setLogLevel(Log.VERBOSE);
        
        mRentavikView.sendRequestForAd();
        mRentavikView.setRentavikAdListener(this);
        mRentavikView.setCrParms(buildCrParms());
        mRentavikView.setPubTargetingParams(buildPubTargetingParams());
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The spinner stays visible until the timeout message or a non-interstitial load hides it.
        // An interstitial load leaves it in place.
        showLoadingIcon();
        
        // ad timeout
		AdHandler.sendEmptyMessageDelayed(602, AD_TIME_OUT_LENGTH);
        
	}
	
    @Override
     public void onStart() {
            super.onStart();
            
            new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY"); 
     }    

    @Override
     public void onStop() {
            super.onStop();
 
            FlurryAgent.onEndSession(this);
     }

    @Override
    public void onDestroy() {
        mRentavikView.destroy();
        super.onDestroy();        
    }
    
    @Override
    public void onPause() {
        mRentavikView.onHideActivity();
        super.onPause();
    }
    
    @Override
    public void onResume() {
        mRentavikView.onShowActivity();	
        super.onResume();
    	
        // Once any ad has loaded, coming back to this activity, for example after a full-screen ad
        // closes, ends it at once.
        if (mAdFilled) {
			quit();
        }    
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Before Continue appears, Back is swallowed by returning false without calling the
        // superclass handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mBackAllowed)) {
        	
        	quit();
            return true;
        }
		return false;
	}
    
    @Override
	public void onClick(View v) {
	
		if (v.getId() == R.id.buttonContinue) {
			quit();
		} 
	}	
    
    private void quit() {
    
    	HashMap<String,String> params = new HashMap<String,String>();
		// The provider is null if no provider ever reported that it was attempting to load.
		params.put("Provider",mAdProvider);
    	
    	if (mAdFilled) {
			FlurryAgent.logEvent("advertising: interstial: filled",params);
		} else {
			FlurryAgent.logEvent("advertising: interstial: not_filled",params);    		
		}
	
		finish();
    
    }
    
    @Override
	public void adNetworkDismissFullScreen(String network) {
	}
    
	@Override
	public void adNetworkPresentFullScreen(String network) {
	}

	@Override
	public void adNetworkWasClicked(String network) {
	}

	@Override
	public void attemptingToLoad(String provider) {
		// Stores the provider name for the event logged in quit.
		mAdProvider = provider;
		mAdLoading = true;
	}
	
	@Override
	public void didLoad(String provider, boolean interstitial) {		
	
		if (interstitial) {
			// Both kinds of load are handed to AdHandler with a 100 ms delay, so the UI work runs
			// on the handler's thread.
			AdHandler.sendEmptyMessageDelayed(604, 100);
		} else {
			AdHandler.sendEmptyMessageDelayed(605, 100);
		}
	}
	
	/**
	 * Created during field initialization, so it runs on the activity's thread. The timeout
	 * message is never removed, so it still fires after a load and shows Continue anyway.
	 */
	public final Handler AdHandler = new Handler() {
		 
		@Override
		public void handleMessage(Message msg) {
	
			// 602 = timeout, 604 = interstitial loaded, 605 = non-interstitial loaded
			if (msg.what == 602) {
				showContinueButton();
				hideLoadingIcon();
			} else if (msg.what == 604) {
				adDidLoad(true);
			} else if (msg.what == 605) {
				adDidLoad(false);
			}
		}
	};

	/**
	 * Marks the ad as filled. Only a non-interstitial ad reveals Continue here. An interstitial
	 * covers the screen instead, and onResume closes this activity when it returns.
	 */
	public void adDidLoad(boolean interstitial) {
		mAdLoading = false;
		
		mAdFilled = true;		

		if (!interstitial) {
			showContinueButton();
			hideLoadingIcon();
		} 
	}

	@Override
	public void didPrecacheAd(String ad) {
	}

	@Override
	public void failedToDisplayAds() {
	}

	@Override
	public void failedToLoad(String provider) {
	}

	@Override
	public void finishRequestToServer() {
	}

	@Override
	public void requestThrottled(int throttleTime) {
	}
	
	@Override
	public void startRequestToServer() {
	}    
    
	private void hideContinueButton() {
		mContinue.setVisibility(View.GONE);
		mBackAllowed = false;
	}
	
	private void showContinueButton() {
		mContinue.setVisibility(View.VISIBLE);
		mBackAllowed = true;
	}
	
	private void hideLoadingIcon() {
		mProgressBar.setVisibility(View.GONE);	
	}
	
	private void showLoadingIcon() {
		mProgressBar.setVisibility(View.VISIBLE);		
	}    
	
    /**
     * Builds the comma-separated custom parameters, with no trailing comma. The email is
     * URL-encoded and wrapped in single quotes, and it is left out when null, as is gwf_id when
     * the server id is 0. The word and the words list are added without encoding, for example
     * last_move_word='CAT',last_move_score=12,words=CAT.
     */
    public String buildCrParms() {
        StringBuffer customRequestParams = new StringBuffer();
        
        customRequestParams.append("timestamp=" + mTimestamp);
        customRequestParams.append(",");        
        customRequestParams.append("appversion=3.41");
        customRequestParams.append(",");
    
        if (CurrentUser.mCurrentUser != null) {
        	
        	if (CurrentUser.mCurrentUser.mEmailAddress != null) {
		        customRequestParams.append("email='");
		        customRequestParams.append(URLEncoder.encode(CurrentUser.mCurrentUser.mEmailAddress));
		        customRequestParams.append("',");
        	}
        	
        	if (CurrentUser.mCurrentUser.mServerId != 0) {
		        customRequestParams.append("gwf_id=");
		        customRequestParams.append(CurrentUser.mCurrentUser.mServerId);
		        customRequestParams.append(",");        	
        	}
        }
       
		customRequestParams.append("last_move_was_a_word=");
		customRequestParams.append(mLastMoveWasAWord);
		customRequestParams.append(",");
		customRequestParams.append("last_move_word='");
		customRequestParams.append(mLastMoveWord);
		customRequestParams.append("',");
		customRequestParams.append("last_move_score=");
		customRequestParams.append(mLastMoveScore);
		customRequestParams.append(",");
		customRequestParams.append("words=");
		customRequestParams.append(mWords);
		customRequestParams.append(",");
		customRequestParams.append("pass_and_play=");
		customRequestParams.append(mPassAndPlay);
		
        return customRequestParams.toString();
    }

    /**
     * Carries the same move fields as buildCrParms plus a fixed targeting entry, but no email or
     * user id.
     */
    public String buildPubTargetingParams() {
        StringBuffer printstr = new StringBuffer();
        printstr.append("timestamp=" + mTimestamp);
        printstr.append(",");
        printstr.append("appversion=3.41");
        printstr.append(",");        
    
        printstr.append("Millennial=1");
        printstr.append(",");        
      
        printstr.append("last_move_was_a_word=");
        printstr.append(mLastMoveWasAWord);
        printstr.append(",");
        printstr.append("last_move_word='");
        printstr.append(mLastMoveWord);
        printstr.append("',");
        printstr.append("last_move_score=");
        printstr.append(mLastMoveScore);
        printstr.append(",");
        printstr.append("words=");
        printstr.append(mWords);
        printstr.append(",");
        printstr.append("pass_and_play=");
        printstr.append(mPassAndPlay);
        
        return printstr.toString();
    }
}
