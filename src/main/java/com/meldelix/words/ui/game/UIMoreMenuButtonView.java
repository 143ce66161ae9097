/*
 * Builds a menu button with an optional badge, styled from MoreMenuStyles attributes. applyState
 * stores a badge count and a ButtonState, and updateView then picks the background for the state,
 * sets the icon and shows a numeric badge, an unlimited badge or none. Drawables load lazily from
 * the styled attributes or resources and stay cached in fields. When a state drawable hits an
 * OutOfMemoryError, every cached drawable is dropped and the load is retried once.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.AppServices;
import com.meldelix.words.MoreMenuStyles;
import com.meldelix.words.R;
import com.meldelix.words.core.WordsUserData;

public class UIMoreMenuButtonView extends FrameLayout
{
    
    /**
     * Starts as Enabled; only applyState changes it.
     */
    private ButtonState state;
    private int badgeCount;
    private ImageButton button;
    private TextView badgeText;
    private ImageView badgeImage;
    private Context context;
    
    private Drawable enabledDrawable;
    private Drawable disabledDrawable;
    private Drawable activeDrawable;
    private Drawable iconDrawable;
    private Drawable badgeDrawable;
    private Drawable unlimitedBadgeDrawable;
    
    /**
     * Styled attributes read by index: 0, 1 and 2 are the enabled, disabled and active
     * backgrounds, 3 is the icon, and 4 is a boolean that allows the unlimited badge, defaulting
     * to true.
     */
    private TypedArray styleAttributes;
    
    public UIMoreMenuButtonView(Context context) {
        super(context);
        initViews(context);
        // This constructor reads the attributes without calling updateView, so nothing is styled
        // until the first applyState.
        this.styleAttributes = context.obtainStyledAttributes(null, MoreMenuStyles.moreMenuButtonAttrs);
    }
    
    public UIMoreMenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public UIMoreMenuButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        initViews(context);
        this.styleAttributes = context.obtainStyledAttributes(attrs, MoreMenuStyles.moreMenuButtonAttrs);
        this.updateView();
    }
    
    private void initViews(Context context)
    {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.wwf_more_menu_button, this);
        this.button = (ImageButton)this.findViewById(R.id.wwf_more_menu_button);
        this.badgeText = (TextView)this.findViewById(R.id.wwf_more_menu_badge_text);
        this.badgeImage = (ImageView)this.findViewById(R.id.wwf_more_menu_badge_image);
        this.badgeCount = 0;
        this.state = ButtonState.Enabled;
    }
    
    private void updateView()
    {
    	Drawable image = null;
        // The view is made visible on every update, whatever state is applied.
        this.setVisibility(View.VISIBLE);
        
        switch (this.state)
        {
            case Disabled:
            	if (disabledDrawable == null)
            	{
            		try {
            	        disabledDrawable = styleAttributes.getDrawable(1);
            		}
            		catch (OutOfMemoryError e)
            		{
            			// Clearing every cached drawable lets them be collected before the single
            			// retry; the icon is reloaded further down in this same call, and the rest
            			// are reloaded when next needed. If the retry also fails, the background
            			// becomes null.
            			disabledDrawable = null;
            			enabledDrawable = null;
            			activeDrawable = null;
            			iconDrawable = null;
            			unlimitedBadgeDrawable = null;
            			badgeDrawable = null;
            			
            			try {
            				disabledDrawable = styleAttributes.getDrawable(1);
            			}
            			catch (OutOfMemoryError e1)
            			{
            			}
            		}
            	}
            	image = disabledDrawable;
                break;
            
            // Same cache-and-retry pattern as Disabled, using index 0; Active below uses index 2.
            case Enabled:
            	if (enabledDrawable == null)
            	{
            		try {
            			enabledDrawable = styleAttributes.getDrawable(0);
            		}
            		catch (OutOfMemoryError e)
            		{
            			enabledDrawable = null;
            			disabledDrawable = null;
            			activeDrawable = null;
            			iconDrawable = null;
            			unlimitedBadgeDrawable = null;
            			badgeDrawable = null;

            			try {
            				enabledDrawable = styleAttributes.getDrawable(0);
            			}
            			catch (OutOfMemoryError e1)
            			{
            			}
            		}
            	}
            	image = enabledDrawable;
                break;
            
            case Active:
            	if (activeDrawable == null)
            	{
            		try
            		{
            			activeDrawable = styleAttributes.getDrawable(2);
            		}
        			catch (OutOfMemoryError e)
        			{
            			enabledDrawable = null;
            			disabledDrawable = null;
            			activeDrawable = null;
            			iconDrawable = null;
            			unlimitedBadgeDrawable = null;
            			badgeDrawable = null;
            			
        				try {
        					activeDrawable = styleAttributes.getDrawable(2);
        				}
        				catch (OutOfMemoryError e1)
        				{
        				}
        			}
            	}
            	image = activeDrawable;
                break;

            // Any other state leaves image null, so the button is shown with no background.
            default:
                break;
        }
        
        // Set the styled background from the layout xml
        this.button.setBackgroundDrawable(image);
        
        // Set the styled icon image if there is one
        if (iconDrawable == null)
        {
        	try {
        		iconDrawable = styleAttributes.getDrawable(3);
        	}
	        catch (OutOfMemoryError e)
	        {
	        }
        }
        // A failed icon load leaves the current image unchanged, since setImageDrawable is only
        // called with a loaded drawable.
        if (iconDrawable != null)
        {
            this.button.setImageDrawable(iconDrawable);
        }
        
        // If user has unlimited, show the unlimited badge instead
        if (((WordsUserData) AppServices.getUserData()).hasUnlimited() && this.badgeCount > 0 && this.styleAttributes.getBoolean(4, true))
        {
            // setBadgeVisible shows the text as well, so hiding the text must come after it; the
            // badge image then shows the unlimited drawable instead of a number. This branch needs
            // a count above zero and attribute 4 not set to false.
            this.setBadgeVisible(true);
            this.badgeText.setVisibility(View.INVISIBLE);
	        if (unlimitedBadgeDrawable == null)
	        {
	        	try {
	                unlimitedBadgeDrawable = this.context.getResources().getDrawable(R.drawable.unlimited_badge);
	        	}
        		catch (OutOfMemoryError e)
    			{
        		}
	        }
            this.badgeImage.setImageDrawable(unlimitedBadgeDrawable);
        }
        else
        {
            if (this.badgeCount > 0)
            {
                this.setBadgeVisible(true);
                this.badgeText.setVisibility(View.VISIBLE);
                if (this.badgeDrawable == null)
                {
                	try {
                	    this.badgeDrawable = this.context.getResources().getDrawable(R.drawable.wwf_more_menu_badge);
                	}
	                catch (OutOfMemoryError e)
	                {
	                }
                }
                this.badgeImage.setImageDrawable(this.badgeDrawable);
                
                // For 100 or more the badge shows a fixed string resource at the smaller text
                // size; 99 still shows its digits at the normal size.
                if (this.badgeCount > 99)
                {
                   // Change the badge text to a smaller value if we have greater than 99
                   this.badgeText.setText(this.getContext().getString(R.string.txt_badge_quantity_exceeds_99));
                   this.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.more_menu_badge_text_size_small));
                }
                else
                {
                    this.badgeText.setText(String.valueOf(this.badgeCount));
                    this.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.more_menu_badge_text_size));
                }
            }
            else
            {
                // A count of zero or less hides both badge views.
                this.setBadgeVisible(false);
            }
        }
    }
    
    public final boolean isAvailable()
    {
        // True only for Active or Enabled; Disabled and any other state give false.
        return (this.state == ButtonState.Active) || (this.state == ButtonState.Enabled);
    }

    protected final void applyState(ButtonStateUpdate buttonState)
    {
        // Update this based on the current state
        this.badgeCount = buttonState.count;
        // The first update redraws with the new count under the old state and the second with the
        // new state, so the view ends up reflecting both.
        this.updateView();
        
        // Update the button state
        this.state = buttonState.state;
        this.updateView();
    }
    
    /**
     * Toggles the image and the text together; callers that want the image without the number hide
     * the text afterwards.
     */
    private void setBadgeVisible(boolean isVisible)
    {
        if (isVisible)
        {
            this.badgeImage.setVisibility(View.VISIBLE);
            this.badgeText.setVisibility(View.VISIBLE);
        }
        else
        {
            this.badgeImage.setVisibility(View.INVISIBLE);
            this.badgeText.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Gives callers the inner ImageButton rather than this frame.
     */
    protected final ImageButton getButton()
    {
        return this.button;
    }
}
