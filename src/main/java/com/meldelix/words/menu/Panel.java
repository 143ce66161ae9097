package com.meldelix.words.menu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;

//One of these things shows up in our list view

public class Panel {
	/**
	 * Type ids for the rows built here; GamePanel uses its own ids, 20 to 24, next to these.
	 */
	public static final int YOUR_MOVE_HEADER = 1;
	public static final int THEIR_MOVE_HEADER = 2;
	public static final int GAME_OVER_HEADER = 3;
	public static final int ACCOUNT_SETTINGS = 4;
    public static final int CREATE_GAME = 6;
    public static final int COPYRIGHT = 7;
    public static final int WAITING_FOR_MOVES = 8;
    public static final int SUPPORT_QUESTION_MARK = 9;
    public static final int WELCOME_TO_WWF = 10;
    
	/**
	 * The root returned by inflate, which is layoutView with the layout attached; it stays null
	 * for unmatched types.
	 */
	protected View mView;
	protected int mType;
	
	protected ImageView mLogo;
	protected ImageView mSupport;
	
	public Panel(Context context, int type) {
	        mType = type;
		    RelativeLayout layoutView = new RelativeLayout(context);
		    LayoutInflater inflater = LayoutInflater.from(context);
		    
	        switch (mType)
	        {
	        case YOUR_MOVE_HEADER:
	        	mView = inflater.inflate(R.layout.your_move_header, layoutView);
		        break;
	        case THEIR_MOVE_HEADER:
	        	mView = inflater.inflate(R.layout.their_move_header, layoutView);
		        break;
	        case GAME_OVER_HEADER:
	        	mView = inflater.inflate(R.layout.game_over_header, layoutView);
	        	break; 		
	        case ACCOUNT_SETTINGS:
	        	mView = inflater.inflate(R.layout.account_settings_button, layoutView);
		        break;
	        case CREATE_GAME:
	        	mView = inflater.inflate(R.layout.create_game_button, layoutView);
		        break;
	        case COPYRIGHT:
	        	
	        	mView = inflater.inflate(R.layout.copyright, layoutView);
	        	
	        	TextView trademark = (TextView) mView.findViewById(R.id.textTrademark);
	        	// The trademark string resource is followed by a small superscript mark and the
	        	// version, then parsed from HTML into styled text.
	        	Spanned text = Html.fromHtml(context.getResources().getString(R.string.TRADEMARK) + "<sup><small>&#174</sup></small>, version " + getAppVersion(context));
	        	trademark.setText(text);
	        	
	        	//Hook up the logo
	        	mLogo = (ImageView) mView.findViewById(R.id.imageNewtoyGL);
	        	break;
	        case WAITING_FOR_MOVES:
	        	mView = inflater.inflate(R.layout.waiting_for_moves_panel, layoutView);
	        	break;
	        case SUPPORT_QUESTION_MARK:
	        	mView = inflater.inflate(R.layout.support_link, layoutView);
	        	mSupport = (ImageView) mView.findViewById(R.id.imageQuestionMark);
	        	break;
	        // Leaves mView null; GamePanel relies on this and sets its own view after super
	        // returns.
	        default:
	        	break;
	        }
	}
	
	public View getView() {
		return mView;
	}
	
	public boolean isAGamePanel() {
		return false;
	}
	
	public int getType() {
		return mType;
	}
	
	/**
	 * Reads versionName from the package manager. If the lookup throws, the exception is swallowed
	 * and the default string set on the first line is returned.
	 */
	public String getAppVersion(Context context) {
		String versionNumber = "3.41";
		
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionNumber = pInfo.versionName;
			    
		} catch (Exception e) {
		}
		
		return versionNumber;
	}
}
