/*
 * Asks the player for another user's name and hands it back to the calling activity. A button
 * click, an editor action and the release of an Enter key each lead to findUser. findUser rejects
 * the player's own name and an empty field with a short toast. Otherwise it returns the name in
 * the "UserName" extra with RESULT_OK, hides the keyboard and finishes. onCreate first loads the
 * database and current user if needed, because findUser compares against the current user's name.
 */
package com.meldelix.words.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.words.R;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.LoadedUsers;

public class SearchUserActivity extends Activity implements View.OnClickListener, TextView.OnEditorActionListener, View.OnKeyListener {
	private Button mSearch;
	private EditText mUserName;
	
	/**
	 * Replaced by each toast that findUser shows.
	 */
	private Toast mToast;
	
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
        
        setContentView(R.layout.search_user_name);
        
        // While this screen is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mSearch = (Button) findViewById(R.id.buttonSearchUser);
        mSearch.setOnClickListener(this);
    	
        mUserName = (EditText) findViewById(R.id.editSearchUser);
    	mUserName.setOnEditorActionListener(this);
    	mUserName.setOnKeyListener(this);
    	
    	mToast = new Toast(getApplicationContext());
    	// Outside landscape, the soft keyboard is forced open so the player can type at once.
    	if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
	    	InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    	}
    }
    
    /**
     * Starts the analytics session; onStop ends it, so the two are paired with the activity's
     * visible lifetime.
     */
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
    public void onPause() {
    	super.onPause();
    }
    
    @Override
    public void onClick(View v) {
    	if (v.getId() == R.id.buttonSearchUser) {
    		findUser();
    	}
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    	
    	if (v.getId() == R.id.editSearchUser){
    		
    		// With a key event, only the first key-down counts, so a held key does not search
    		// again and again. With no event, as from the keyboard's action button, the action id
    		// alone decides.
    		if (event != null) {
    			
    			if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
    				if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            			findUser();
            			return true;
            		}
    			}
    			
    		} else if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
    			findUser();
    			return true;
    		}
    		
    		//Otherwise let the system handle it
    	}
    	
    	return false;
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	
        // Returns false even after searching, so the key event still goes on to other handlers.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
        	findUser();
        }
        return false;
    }
    
    public void findUser() {
    	// Get the user name
     	String username = mUserName.getText().toString();
     	
     	// This check comes before the empty check and ignores case, so typing "SAM" when the
     	// current name is "Sam" shows the self-play toast. An empty field only matches here if the
     	// current name is itself empty; otherwise it falls through to the next check.
     	if (CurrentUser.mCurrentUser.mName.equalsIgnoreCase(username)) {
     		mToast = Toast.makeText(getApplicationContext(), "You can't play a game against yourself", Toast.LENGTH_SHORT);
    		mToast.show();
     	} else if (username.length() <= 0) {
     		mToast = Toast.makeText(getApplicationContext(), "Please enter a user name", Toast.LENGTH_SHORT);
    		mToast.show();
     	} else {
     		Intent searchIntent = new Intent();
     		searchIntent.putExtra("UserName", username);
     		
     		// The result is set before finish so the caller receives the name.
     		setResult(RESULT_OK, searchIntent);
     		// Hide the IME before leaving the activity
     		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	// Hides the keyboard through the text field's window token before the activity closes.
	    	inputManager.hideSoftInputFromWindow(mUserName.getWindowToken(), 0);
     		finish();
     	}
    }
}
