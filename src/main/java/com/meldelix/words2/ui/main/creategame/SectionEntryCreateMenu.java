/*
 * Provides a reusable create-game menu entry: icon, main and sub text, a button, a ribbon and a
 * badge, inflated from a tablet or phone layout. Constructors inflate the children first, then
 * read the XML attributes. Subclasses replace initAttributes to fill the entry their own way.
 * Config flags decide solo-mode visibility, the ribbon and badging.
 */
package com.meldelix.words2.ui.main.creategame;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.wwf2.free.R;

public class SectionEntryCreateMenu extends FrameLayout {

    /**
     * Protected so subclasses can load their own image into it.
     */
    protected ImageView iconView;
    private TextView mainTextView;
    private TextView subTextView;
    private Button button;
    private ImageView ribbonView;
    private TextView badgeView;

    public SectionEntryCreateMenu(Context context) {
        super(context);
        // The context-only constructor skips initAttributes, so the entry stays empty until its
        // setters are called.
        initViews(context);
    }

    public SectionEntryCreateMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children must exist before initAttributes, which writes into them.
        initViews(context);
        initAttributes(context, attrs);
    }

    public SectionEntryCreateMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        initAttributes(context, attrs);
    }

    /**
     * Maps XML attributes to view data
     *
     * @param context the context to the view
     * @param attrs   the xml attributes to the view
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CreateGameEntry);
        iconView.setImageResource(array.getResourceId(R.styleable.CreateGameEntry_entry_icon, 0));
        setMainText(array.getString(R.styleable.CreateGameEntry_main_text));
        setSubText(array.getString(R.styleable.CreateGameEntry_sub_text));
        setButtonText(array.getString(R.styleable.CreateGameEntry_button_text));
        array.recycle();
    }

    /**
     * Attaches the chosen layout to this FrameLayout, then caches its children for the setters.
     */
    private void initViews(Context context) {
        if (Words2Application.getInstance().isTablet()) {
            LayoutInflater.from(context).inflate(R.layout.create_section_entry_tablet, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.create_section_entry, this);
        }
        iconView = (ImageView) findViewById(R.id.imageview_creategame_entry_icon);
        mainTextView = (TextView) findViewById(R.id.textview_creategame_entry_main);
        subTextView = (TextView) findViewById(R.id.textview_creategame_entry_sub);
        button = (Button) findViewById(R.id.button_creategame_entry);
        ribbonView = (ImageView) findViewById(R.id.imageview_creategame_entry_ribbon);
        badgeView = (TextView) findViewById(R.id.textview_creategame_badge);
    }

    public void setMainText(String text) {
        mainTextView.setText(text);
    }

    public void setSubText(String text) {
        subTextView.setText(text);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setButtonVisible(boolean isVisible) {
        button.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setButtonListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setRibbonVisible(boolean isVisible) {
        ribbonView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * When offline solo mode is off, the whole entry is hidden and the ribbon flag is not read.
     */
    public void refreshSoloMode(){
        if (Words2Config.isOfflineSoloModeEnabled()) {
            setVisibility(VISIBLE);
            setRibbonVisible(Words2Config.shouldShowSoloModeRibbon());
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Does nothing when friends badging is off. A count of 0 hides the badge; a positive count
     * shows the badge with that number.
     */
    public void setBadgeCount(int count) {
        if (Words2Config.isFriendsBadgingEnabled()) {
            badgeView.setVisibility(count == 0 ? GONE : VISIBLE);

            if (count > 0) {
                // A negative count shows the badge but keeps its previous text.
                badgeView.setText(Integer.toString(count));
            }
        }
    }
}
