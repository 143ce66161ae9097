/*
 * Shows the terms of service in a web view, with an effective date taken from the current user's
 * EULA id. The player closes it with OK, which returns RESULT_OK. The web view and the OK button
 * stay hidden behind a progress bar until TOSWebViewClient reports that the page has finished
 * loading. onCreate loads the database and current user if needed, because the date line reads
 * from the current user.
 */
package com.meldelix.words.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.DateTimeHelper;
import com.meldelix.words.R;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.LoadedUsers;

public class TOSActivity extends Activity implements View.OnClickListener {

	private WebView mTOSWebView;
	private TOSWebViewClient mTOSWebViewClient;
	private Button mOk;
	private ProgressBar mProgressBar;
	private RelativeLayout mLayout;
	private TextView mEffectiveDate;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //We should be initialized, but just in case...
        if (DatabaseHelper.mDatabaseOpenHelper == null) {
    		DatabaseHelper.initializeDatabase(getApplicationContext());
    	}
        if (CurrentUser.mCurrentUser == null) {
        	LoadedUsers.loadUsersFromDatabase();
        }
        
        setContentView(R.layout.tos);
        
        mEffectiveDate = (TextView) findViewById(R.id.textEffectiveDate);
        // Needs CurrentUser.mCurrentUser to be set; DateTimeHelper turns the EULA id into the date
        // shown.
        mEffectiveDate.setText("Effective Date: " + DateTimeHelper.getDate(CurrentUser.mCurrentUser.mEulaId).dateAsString(true));
        
        mTOSWebView = (WebView) findViewById(R.id.tosWebview);
        // Opaque white, written in ARGB form.
        mTOSWebView.setBackgroundColor(0xFFFFFFFF);//white
        mTOSWebView.loadUrl("http://game.example/jumps/terms_of_service");
        
        // The client's onPageFinished callback swaps the progress bar for the page and the OK
        // button.
        mTOSWebViewClient = new TOSWebViewClient();
        mTOSWebView.setWebViewClient(mTOSWebViewClient);
        
        mOk = (Button) findViewById(R.id.buttonOk);
        mOk.setOnClickListener(this);
        
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        
        // assume it's loading when we first open it
        showLoadingIcon();
        
        mLayout = (RelativeLayout) findViewById(R.id.relativeTOS);
        // Black at alpha 0x88, giving a semi-transparent backdrop.
        mLayout.setBackgroundColor(0x88000000);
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
    

    
	//On Click Handler
	@Override 
	public void onClick(View v) {
		
		//OK Button
		if (v.getId() == R.id.buttonOk) {
			setResult(RESULT_OK);
     		finish();
		}
		
	}
	/**
	 * Returns false without calling super, so Activity's own key-down handling is not run for any
	 * key, and OK is the way out.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Called only from the web view client once the page has finished loading.
	 */
	private void hideLoadingIcon() {
		mProgressBar.setVisibility(View.GONE);
		mTOSWebView.setVisibility(View.VISIBLE);
        mOk.setVisibility(View.VISIBLE);
	}
	
	private void showLoadingIcon() {
		mProgressBar.setVisibility(View.VISIBLE);
		mTOSWebView.setVisibility(View.GONE);
        mOk.setVisibility(View.GONE);
	}
	
	public class TOSWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideLoadingIcon();
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
