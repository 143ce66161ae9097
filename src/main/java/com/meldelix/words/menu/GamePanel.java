/*
 * Builds and updates one game row of the menu list. The constructor picks a layout from the panel
 * type and from where the row sits in its group. It then looks up the tile, text, delete, chat and
 * spinner views, and hides the optional controls. The setters fill the row from game data. Tile
 * letter and value come from the first letter of the opponent's name, looked up in a
 * letter-to-value table that all instances share; the tile typeface is loaded once and shared too.
 * Views a layout lacks stay null, so each method that uses them either checks for null or relies
 * on the panel type having them.
 */
package com.meldelix.words.menu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.gwf.DateTimeHelper;
import com.meldelix.words.R;

import java.util.HashMap;

public class GamePanel extends Panel {
    /**
     * Place codes tell where the row sits in its group; the constructor uses them to choose
     * between first, last, only and middle layouts.
     */
    public static final int MIDDLE_ELEMENT = 0;
    public static final int FIRST_ELEMENT = 1;
    public static final int LAST_ELEMENT = 2;
    public static final int ONLY_ELEMENT = 3;
    
	/**
	 * Game panel type ids. They differ from every id Panel defines, so Panel's constructor falls
	 * to its default case for them and leaves the view for this constructor to inflate.
	 */
	public static final int YOUR_MOVE_PANEL = 20;
	public static final int THEIR_MOVE_PANEL = 21;
	public static final int YOU_BEAT_PANEL = 22;
	public static final int BEAT_YOU_PANEL = 23;
	public static final int YOUR_MOVE_SEARCHING_PANEL = 24;
	
	private TextView mWordsWith;
	private TextView mDate;
	private TextView mLastMove;
    private TextView mLetter;
    private TextView mValue;
    private ImageView mIcon;
    private ProgressBar mSpinner;
    
    private Button mDelete;
    
    private ImageView mChatBubble;
    private TextView mNumUnreadChats;
    
    private int mListId;
    /**
     * Public, so callers can read it; inside this class only the constructor uses it, to choose
     * the layout variant.
     */
    public int mPlace;
    
    /**
     * Static, so every panel shares one table; each constructor call puts the same 26 upper-case
     * keys again, which leaves the contents unchanged.
     */
    private static final HashMap<String, String> mLetterValues = new HashMap<String, String>();
    
    /**
     * Created by the first panel built and reused by every later one.
     */
    private static Typeface mTypeface = null;
    
    /**
     * type is a Panel or GamePanel type id; place is one of the place codes and only matters for
     * the game panel types.
     */
    public GamePanel(Context context, int type, int listId, int place) {
    	super(context, type);
     
        mListId = listId;
        mPlace = place;
        
    	RelativeLayout layoutView = new RelativeLayout(context);
	    LayoutInflater inflater = LayoutInflater.from(context);
	    
        // inflate with a root attaches the layout to layoutView and returns that root, so mView is
        // the wrapping RelativeLayout. Types this switch does not match keep whatever view Panel's
        // constructor set.
        switch (mType)
        {	        
	        case WELCOME_TO_WWF:
	        	mView = inflater.inflate(R.layout.welcome_panel, layoutView);
	        	break;
	        case YOUR_MOVE_PANEL:
	        	// Only FIRST_ELEMENT has its own layout here; LAST_ELEMENT and ONLY_ELEMENT take
	        	// the default layout, unlike the three panel types below.
	        	switch (mPlace) {
	        	case FIRST_ELEMENT:
	        		mView = inflater.inflate(R.layout.your_move_panel_first, layoutView);
		        	break;
	        	default:
		        	mView = inflater.inflate(R.layout.your_move_panel, layoutView);
		        	break;
	        	}
	        	break;
	        case THEIR_MOVE_PANEL:
	        	switch (mPlace) {
	        	case FIRST_ELEMENT:
	        		mView = inflater.inflate(R.layout.their_move_panel_first, layoutView);
		        	break;
	        	case LAST_ELEMENT:
	        		mView = inflater.inflate(R.layout.their_move_panel_last, layoutView);
		        	break;
	        	case ONLY_ELEMENT:
	        		mView = inflater.inflate(R.layout.their_move_panel_only, layoutView);
		        	break;
	        	default:
		        	mView = inflater.inflate(R.layout.their_move_panel, layoutView);
		        	break;
	        	}
	        	break;
	        case YOU_BEAT_PANEL:
	        	switch (mPlace) {
	        	case FIRST_ELEMENT:
	        		mView = inflater.inflate(R.layout.you_beat_panel_first, layoutView);
		        	break;
	        	case LAST_ELEMENT:
	        		mView = inflater.inflate(R.layout.you_beat_panel_last, layoutView);
		        	break;
	        	case ONLY_ELEMENT:
	        		mView = inflater.inflate(R.layout.you_beat_panel_only, layoutView);
		        	break;
	        	default:
		        	mView = inflater.inflate(R.layout.you_beat_panel, layoutView);
		        	break;
	        	}
	        	break;
	        case BEAT_YOU_PANEL:
	        	switch (mPlace) {
	        	case FIRST_ELEMENT:
	        		mView = inflater.inflate(R.layout.beat_you_panel_first, layoutView);
		        	break;
	        	case LAST_ELEMENT:
	        		mView = inflater.inflate(R.layout.beat_you_panel_last, layoutView);
		        	break;
	        	case ONLY_ELEMENT:
	        		mView = inflater.inflate(R.layout.beat_you_panel_only, layoutView);
		        	break;
	        	default:
		        	mView = inflater.inflate(R.layout.beat_you_panel, layoutView);
		        	break;
	        	}
	        	break;
	        case YOUR_MOVE_SEARCHING_PANEL:
	        	switch (mPlace) {
	        	case FIRST_ELEMENT:
	        		mView = inflater.inflate(R.layout.your_move_searching_panel_first, layoutView);
		        	break;
	        	default:
		        	mView = inflater.inflate(R.layout.your_move_searching_panel, layoutView);
		        	break;
	        	}
	        	break;
        }
        
	    // findViewById returns null when the chosen layout lacks the view, and the null checks
	    // below rely on that.
	    mIcon = (ImageView) mView.findViewById(R.id.imageShadow);
	    
	    mLetter = (TextView) mView.findViewById(R.id.textLetter);
	    mValue = (TextView) mView.findViewById(R.id.textValue);
	    if (mTypeface == null) {
	    	mTypeface = Typeface.createFromAsset(context.getAssets(), "HelveticaAndBold.ttf");
	    }
	    
	    if (mLetter != null) {
        	mLetter.setTypeface(mTypeface);
        	// The welcome tile shows a fixed W with 4, the same value the letter table holds for
        	// W.
        	if (mType == WELCOME_TO_WWF) {
        		mLetter.setText("W");
        	}
        }
	    
	    if (mValue != null) {
        	mValue.setTypeface(mTypeface);
        	if (mType == WELCOME_TO_WWF) {
        		mValue.setText("4");
        	}
        }
	    
	    mWordsWith = (TextView) mView.findViewById(R.id.textWordsWith);
	    mDate= (TextView) mView.findViewById(R.id.textDate);
	    mLastMove = (TextView) mView.findViewById(R.id.textLastMove);
	 
        // Only finished-game panels look up a delete button; for other types mDelete stays null,
        // so showDeleteButton and hideDeleteButton do nothing and getDeleteButton returns null.
        // The button starts hidden and disabled until showDeleteButton runs.
        if (mType == YOU_BEAT_PANEL || mType == BEAT_YOU_PANEL) {
        	mDelete = (Button) mView.findViewById(R.id.buttonDelete);
        	mDelete.setVisibility(View.INVISIBLE);
        	mDelete.setEnabled(false);
        }
        
        // The chat bubble and count start hidden for these five types; setNumUnreadChats uses both
        // views without a check, so it is only usable on these types.
        if (mType == YOUR_MOVE_PANEL || mType == THEIR_MOVE_PANEL || mType == YOU_BEAT_PANEL || mType == BEAT_YOU_PANEL || mType == YOUR_MOVE_SEARCHING_PANEL)  {
        	mChatBubble = (ImageView) mView.findViewById(R.id.imageChatBubble);
        	mNumUnreadChats = (TextView) mView.findViewById(R.id.textNumUnreadChats);
        	mChatBubble.setVisibility(View.GONE);
        	mNumUnreadChats.setVisibility(View.GONE);
        }
        
        // Optional in the layouts; when it is absent, showSpinner and hideSpinner do nothing.
        mSpinner = (ProgressBar) mView.findViewById(R.id.panelProgressBar);
	    if (mSpinner != null) {
	    	mSpinner.setVisibility(View.INVISIBLE);
	    }
	    
	    // Values that getValue returns for the tile number.
	    mLetterValues.put("A", "1");
	    mLetterValues.put("B", "4");
	    mLetterValues.put("C", "4");
	    mLetterValues.put("D", "2");
	    mLetterValues.put("E", "1");
	    mLetterValues.put("F", "4");
	    mLetterValues.put("G", "3");
	    mLetterValues.put("H", "3");
	    mLetterValues.put("I", "1");
	    mLetterValues.put("J", "10");
	    mLetterValues.put("K", "5");
	    mLetterValues.put("L", "2");
	    mLetterValues.put("M", "4");
	    mLetterValues.put("N", "2");
	    mLetterValues.put("O", "1");
	    mLetterValues.put("P", "4");
	    mLetterValues.put("Q", "10");
	    mLetterValues.put("R", "1");
	    mLetterValues.put("S", "1");
	    mLetterValues.put("T", "1");
	    mLetterValues.put("U", "2");
	    mLetterValues.put("V", "5");
	    mLetterValues.put("W", "4");
	    mLetterValues.put("X", "8");
	    mLetterValues.put("Y", "3");
	    mLetterValues.put("Z", "10");
    }
    
    public int getListId() {
    	return mListId;
    }
        
    /**
     * A null name leaves the row untouched; otherwise the heading and tile are both set from the
     * name.
     */
    public void setOpponentName(String opponentName){
    	if (opponentName != null) {
	    	mWordsWith.setText("Words with " + opponentName);
	    	updateTile(opponentName);
    	}
    }
    
    /**
     * Keys are upper-case and the lookup is case-sensitive. Anything not in the table, such as a
     * digit or a lower-case letter, gives "0".
     */
    public String getValue(String letter) {
    	String value = mLetterValues.get(letter);
    	if (value == null) {
    		value = "0";
    	}
    	return value;
    }
    
    public void showDeleteButton() {
    	if (mDelete != null) {
	    	mDelete.setVisibility(View.VISIBLE);
	    	mDelete.setEnabled(true);
    	}
    }
    
    public void hideDeleteButton() {
    	if (mDelete != null) {
    		mDelete.setVisibility(View.INVISIBLE);
    		mDelete.setEnabled(false);
    	}
    }
    
    /**
     * Swaps the tile letter and value for the spinner. mLetter and mValue are used without checks,
     * so a layout that has a spinner must also have both text views.
     */
    public void showSpinner() {
    	if (mSpinner != null) {
    			mLetter.setVisibility(View.INVISIBLE);
    			mValue.setVisibility(View.INVISIBLE);
    		
    		mSpinner.setVisibility(View.VISIBLE);
    	}
    }
    
    /**
     * Reverses showSpinner. It sets the letter and value VISIBLE whatever their earlier state, so
     * calling it after setOOS shows them again.
     */
    public void hideSpinner() {
    	if (mSpinner != null) {
    		mSpinner.setVisibility(View.INVISIBLE);
    		
    			mLetter.setVisibility(View.VISIBLE);
    			mValue.setVisibility(View.VISIBLE);
    	}
    }
    
    public Button getDeleteButton() {
    	return mDelete;
    }
    
    /**
     * Zero or negative counts hide both views; a count of 3 shows the bubble with the text "3".
     */
    public void setNumUnreadChats(int numUnread) {
    	if (numUnread <= 0) {
    		mChatBubble.setVisibility(View.GONE);
    		mNumUnreadChats.setVisibility(View.GONE);
    	} else {
	    	mChatBubble.setVisibility(View.VISIBLE);
    		mNumUnreadChats.setVisibility(View.VISIBLE);
    		mNumUnreadChats.setText("" + numUnread);
    	}
    }
    /**
     * Follows the same pattern as setOpponentName but with a result heading; setBeatYou,
     * setDeclinedYou and setYouDeclined differ from it only in wording.
     */
    public void setYouBeat(String theirName) {
    	if (theirName != null) {
    		mWordsWith.setText("You Beat " + theirName);
	    	updateTile(theirName);
    	}
    }
    
    public void setBeatYou(String theirName) {
    	if (theirName != null) {
    		mWordsWith.setText(theirName + " Beat You");
    		updateTile(theirName);
    	}
    }

    public void setDeclinedYou(String theirName) {
    	if (theirName != null) {
    		mWordsWith.setText(theirName + " Declined");
    		updateTile(theirName);
    	}
    }
    
    public void setYouDeclined(String theirName) {
    	if (theirName != null) {
    		mWordsWith.setText("You Declined " + theirName);
    		updateTile(theirName);
    	}
    }
    
    /**
     * Takes the first character, upper-cases it and shows it with its table value, so "bob" shows
     * B with 4. The name must be non-empty, because substring(0,1) throws on an empty string.
     */
    public void updateTile(String name) {
    	
	    String letter = name.substring(0,1).toUpperCase();
    	mLetter.setText(letter);
	    mValue.setText(getValue(letter));
    }
    
    /**
     * Zero or negative times leave the date text as the layout set it; a positive time is
     * converted from UTC to local time and formatted by DateTimeHelper.
     */
    public void setStartDate(long timeAND) {
    	if (timeAND > 0) {
	    	DateTimeHelper.DateAndTime when = DateTimeHelper.getLocalDateFromUTC(timeAND);
	        mDate.setText(when.dateAndTimeAsString(true));
    	}
    }
    
    public void setLastMove(String text) {
    	mLastMove.setText(text);
    }
    
    /**
     * Writes an "ago" phrase in the largest whole unit, quoting and upper-casing the word when one
     * is given. Each unit is an integer division of the one before. For example, 90,061,000 ms
     * gives 90061 s, 1501 min, 25 h and 1 day, so the text reads "1 day". Likewise, 5,400,000 ms
     * gives 5400 s, 90 min, 1 h and 0 days, so it reads "1 hour".
     */
    public void setLastMove(long deadlineAND, String word) {
    
    	long startDate = DateTimeHelper.getDateInMillis(deadlineAND);
    	long now = DateTimeHelper.now();
        
    	long msDifference = now - startDate;
    	
        // A start time later than now is reported as "moments ago" rather than as a negative span.
        if (msDifference < 0) {
        	if (word != null) {
        		mLastMove.setText("'" + word.toUpperCase() + "' played moments ago");
        	} else {
        		mLastMove.setText("Last move played moments ago");
        	}
        } else {
    	    // Integer division truncates, so 119 seconds counts as 1 minute and 23 hours 59
    	    // minutes counts as 23 hours.
    	    int timeDifference = (int) (msDifference/1000); // seconds
    	    int seconds = timeDifference;
    	    timeDifference = timeDifference/60; // minutes
    	    int minutes = timeDifference;
    	    timeDifference = timeDifference/60; // hours
    	    int hours = timeDifference;
    	    timeDifference = timeDifference/24; // days
    	    int days = timeDifference;
    	    
    	    String when = null;
    	    if (days >= 1) {
    	    	if (days == 1) {
    	    		when = days + " day";
    	    	} else {
    	    		when = days + " days";
    	    	}
    	    	if (word != null) {
    	    		mLastMove.setText("'" + word.toUpperCase() + "' played " + when + " ago");	
    	    	} else { 
    	    		mLastMove.setText("Last move " + when + " ago");	
    	    	}
    	    } else if (hours >= 1) {
    	    	if (hours == 1) {
    	    		when = hours + " hour";
    	    	} else {
    	    		when = hours + " hours";
    	    	}
    	    	if (word != null) {
    	    		mLastMove.setText("'" + word.toUpperCase() + "' played " + when + " ago");
    	    	} else {
    	    		mLastMove.setText("Last move " + when + " ago");	
    	    	}
    	    } else if (minutes >= 1) {
    	    	if (minutes == 1) {
    	    		when = minutes + " minute";
    	    	} else {
    	    		when = minutes + " minutes";
    	    	}
    	    	if (word != null) {
    	    		mLastMove.setText("'" + word.toUpperCase() + "' played " + when + " ago");
    	    	} else {
    	    		mLastMove.setText("Last move " + when + " ago");	
    	    	}
    	    } else if (seconds >= 1) {
    	    	if (seconds == 1) {
    	    		when = seconds + " second";
    	    	} else {
    	    		when = seconds + " seconds";
    	    	}
    	    	if (word != null) {
    	    		mLastMove.setText("'" + word.toUpperCase() + "' played " + when + " ago");	
    	    	} else {
    	    		mLastMove.setText("Last move " + when + " ago");
    	    	}
    	    }
        }
    }
   
    /**
     * Lets list code tell game rows apart from headers and buttons without checking the type id.
     */
    @Override
    public boolean isAGamePanel() {
    	return true;
    }
    
    /**
     * Placeholder content while an opponent is being searched for; the tile shows ? in place of
     * both letter and value.
     */
    public void setSearchingForOpponent() {
    	mWordsWith.setText("Searching For Opponent...");
    	mDate.setText("Feel free to close the app and check back later.  We'll keep searching until we find you an opponent!");
    	mLastMove.setText("");
    	mLetter.setText("?");
		mValue.setText("?");
    }
    
    /**
     * Marks the row with the corrupted-game icon and removes the letter and value from the layout
     * with GONE.
     */
    public void setOOS() {
    	mIcon.setImageResource(R.drawable.list_corrupted_game);
    	mLetter.setVisibility(View.GONE);
    	mValue.setVisibility(View.GONE);
    }
}
