package com.meldelix.wfframework.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base View class that provides interface for interaction with Game Model
 *
 */
public abstract class WFGameView  extends RelativeLayout {

	/** Interface for passing the actions the user can take, 
	 * such as forfeiting, to the logic of the app **/ 
    public interface WFGameViewDelegate {
    	
    	/** Resign the current game **/
    	void resign(WFGameView view);
    	
    	/** Show chat interface **/
    	void goToChat(WFGameView view);
    	
    	/** Start a new game **/
    	void rematch(WFGameView view);
    	
    	/** Check whether the current invitation has become a game **/
    	void checkForInvitation(WFGameView view);
    	
    }
    
    /** Interface for querying the Model to display information about the game **/
    public interface WFGameViewDataSource {
    	
    	boolean isGameBeingWatched(WFGameView view);
    	
    	boolean isGameOver(WFGameView view);
    	
    	boolean isYourTurn(WFGameView view);
    	
    	boolean isTheirTurn(WFGameView view);

    	boolean isPassAndPlay(WFGameView view);
    }
	   	
	private WFGameViewDelegate mDelegate;
	
	private WFGameViewDataSource mDataSource;
	
	public WFGameView(Context context) {
		super(context);
	}
	
    public WFGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
     }
   
    public WFGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The delegate may be null; subclasses check before calling it.
     */
    public void setDelegate(WFGameViewDelegate delegate) {
    	mDelegate = delegate;
    }
    
    /**
     * Must be set before canMakeMove or refreshUI is called.
     */
    public void setDataSource(WFGameViewDataSource dataSource) {
    	mDataSource = dataSource;
    }
    
    /** Used by subclass to query data source **/
    protected WFGameViewDataSource getDataSource() {
    	return mDataSource;
    }
    
    /** Used by subclass to get delegate to alert delegate of user action**/
    protected WFGameViewDelegate getDelegate() {
    	return mDelegate;
    }

    /** The game should refresh any data that is local to the view,
     * such as rematch button when game is over or continue play button during a game **/
    public abstract void refreshUI();
    
    /** Call to refresh to see if anyone else is watching **/
    public abstract void refreshGameWatcher();
    
    /** Queries data source if the user in the view can make move **/
    protected boolean canMakeMove() {
 	   // In pass-and-play, either player on the device may move regardless of turn. A finished
 	   // game blocks moves in every mode. A null data source throws here.
 	   return (getDataSource().isPassAndPlay(this) ||
			   	   getDataSource().isYourTurn(this)) && 
			   	  !getDataSource().isGameOver(this);
    } 	    
}
