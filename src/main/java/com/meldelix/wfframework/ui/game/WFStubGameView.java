package com.meldelix.wfframework.ui.game;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a placeholder game screen in code: a vertical LinearLayout holding a text label and Chat,
 * Resign and Rematch buttons, each of which forwards its click to the WFGameView delegate when one
 * is set. refreshUI enables or disables the buttons from the data source's view of the game, so
 * setDataSource must be called first. refreshGameWatcher has no body.
 */
public class WFStubGameView extends WFGameView {

	private Button mChatButton;
	
	private Button mResignButton;
	
	private Button mRematchButton;
	
    private final OnClickListener mChatOnClickListener = new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		    // Clicks made before setDelegate has been called are ignored.
		    if (getDelegate() != null) {
			    getDelegate().goToChat(WFStubGameView.this);
		    }
	    }
    };

    private final OnClickListener mResignOnClickListener = new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		    if (getDelegate() != null) {
			    getDelegate().resign(WFStubGameView.this);
		    }
	    }
    };

    private final OnClickListener mRematchOnClickListener = new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		    if (getDelegate() != null) {
			    getDelegate().rematch(WFStubGameView.this);
		    }
	    }
    };

	/**
	 * All child views are created here rather than inflated, so the buttons exist before any
	 * refreshUI call.
	 */
	public WFStubGameView(Context context) {
		super(context);
		
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		TextView textView = new TextView(context);
		textView.setText("The real game screen goes here.  This is just a bunch of stuff to get us started.");
		layout.addView(textView);
		
		mChatButton = new Button(context);
		mChatButton.setText("Chat");
		mChatButton.setOnClickListener(mChatOnClickListener);
		layout.addView(mChatButton);
		
		mResignButton = new Button(context);
		mResignButton.setText("Resign");
		mResignButton.setOnClickListener(mResignOnClickListener);
		layout.addView(mResignButton);
		
		mRematchButton = new Button(context);
		mRematchButton.setText("Rematch");
		mRematchButton.setOnClickListener(mRematchOnClickListener);
		layout.addView(mRematchButton);
		
		addView(layout);
	}

	@Override
	public void refreshUI() {
		// A missing data source fails fast here instead of at the first query.
		if (getDataSource() == null)
			throw new IllegalStateException("View requires a data source");
		
		// Once the game is over, resigning is no longer offered and a rematch is.
		if (getDataSource().isGameOver(this)) {
			mChatButton.setEnabled(true);
			mResignButton.setEnabled(false);
			mRematchButton.setEnabled(true);
		} else {
			mChatButton.setEnabled(true);
			// For example, in a pass-and-play game resign stays enabled on either player's turn,
			// while in a normal game it is enabled only on your turn.
			if (getDataSource().isPassAndPlay(this) || getDataSource().isYourTurn(this)) {
				mResignButton.setEnabled(true);
			} else {
				mResignButton.setEnabled(false);
			}
			mRematchButton.setEnabled(false);			
		}
	}

	/**
	 * Left empty, so watcher refreshes have no visible effect on this screen.
	 */
	@Override
    public void refreshGameWatcher() {
	 
    }

}
