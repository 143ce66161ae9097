/*
 * Frame layout that inflates a button with a badge image and text laid over it. Counts of 0 or
 * less hide the badge, 1 to 99 show the number, and anything above 99 shows a fixed string
 * resource. The attribute constructors also read the button text from the first entry of
 * MoreMenuStyles.badgeButtonAttrs and hide the badge.
 */
package com.meldelix.words.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words.MoreMenuStyles;

public class BadgeButtonView extends FrameLayout
{
	private Button badgeButton;
	private TextView badgeText;
	private ImageView badgeImage;
	private int badgeCount;
	
	/**
	 * This constructor only inflates. It sets no button text and does not call setBadgeCount, so
	 * badge visibility stays as the layout defines it.
	 */
	public BadgeButtonView(Context context)
	{
		super(context);
		this.initView(context);
	}
	
	public BadgeButtonView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.applyAttributes(context, attrs);
	}

	public BadgeButtonView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);	
		this.applyAttributes(context, attrs);
	}
	
	private void applyAttributes(Context c, AttributeSet attrs)
	{
		this.initView(c);
		
		// Index 0 of the styled attributes holds the button label.
		TypedArray a = c.obtainStyledAttributes(attrs, MoreMenuStyles.badgeButtonAttrs);
		String buttonText = a.getString(0);
		this.badgeButton.setText(buttonText);
		// Hides the badge until a positive count is set.
		this.setBadgeCount(0);
	}
	
	private void initView(Context c)
	{
		LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		vi.inflate(R.layout.wwf_badge_button, this);
		this.badgeButton = ((Button)this.findViewById(R.id.wwf_badge_button));
		this.badgeText = ((TextView)this.findViewById(R.id.wwf_badgebutton_badge_text));
		this.badgeImage = ((ImageView)this.findViewById(R.id.wwf_badgebutton_badge_image));
		this.badgeCount = 0;
	}

	public final Button getButton()
	{
		return badgeButton;
	}
	
	protected final void setBadgeCount(int count)
	{
		this.badgeCount = count;

		if (this.badgeCount > 0)
		{		
			this.setBadgeVisible(true);

			// For example, 150 shows the over-99 string, while 42 shows "42".
			if (this.badgeCount > 99)
			{
				this.badgeText.setText(this.getContext().getString(R.string.txt_badge_quantity_exceeds_99));				
			}
			else
			{
				this.badgeText.setText(String.valueOf(this.badgeCount));
			}
		}
		else
		{
			this.setBadgeVisible(false);
		}
	}
	
	private void setBadgeVisible(boolean shouldDisplay)
	{
		if (shouldDisplay)
		{
			this.badgeImage.setVisibility(View.VISIBLE);
			this.badgeText.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the badge's layout space reserved.
			this.badgeImage.setVisibility(View.INVISIBLE);
			this.badgeText.setVisibility(View.INVISIBLE);
		}
	}
}
