/*
 * A FrameLayout that inflates a phone or tablet layout for one create-game entry, then exposes
 * setters for its main text, sub text, button label and badge count. XML attributes from the
 * CreateGameEntry styleable fill the icon and texts, but only the constructors that receive an
 * AttributeSet read them.
 */
package com.meldelix.words2.creategame.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class SectionEntryCreateMenu extends FrameLayout
{
    /**
     * Protected so that subclasses can change the icon after inflation.
     */
    protected ImageView iconView;
    private TextView mainTextView;
    private TextView subTextView;
    private Button createButton;
    private ImageView ribbonView;
    private TextView badgeView;

    public SectionEntryCreateMenu(Context context)
    {
        super(context);
        inflateViews(context);
    }

    /**
     * Must run before anything touches the view fields, because every field is null until the
     * findViewById lookups below fill it.
     */
    private void inflateViews(Context context)
    {
        if (Words2Application.getInstance().isTablet()) {
            LayoutInflater.from(context).inflate(R.layout.create_section_entry_tablet, this);
        }
        else {      
            LayoutInflater.from(context).inflate(R.layout.create_section_entry, this);
        }
        this.iconView = (ImageView)findViewById(R.id.imageview_creategame_entry_icon);
        this.mainTextView = (TextView)findViewById(R.id.textview_creategame_entry_main);
        this.subTextView = (TextView)findViewById(R.id.textview_creategame_entry_sub);
        this.createButton = (Button)findViewById(R.id.button_creategame_entry);
        this.ribbonView = (ImageView)findViewById(R.id.imageview_creategame_entry_ribbon);
        this.badgeView = (TextView)findViewById(R.id.textview_creategame_badge);
    }

    /**
     * Zero hides the badge and any positive count shows it with that number, so 3 shows "3". A
     * negative count makes the badge visible but leaves its earlier text in place.
     */
    public void setBadgeCount(int count)
    {
        this.badgeView.setVisibility(count == 0 ? GONE : VISIBLE);
        if (count > 0) {
            this.badgeView.setText(Integer.toString(count));
        }
    }


    /**
     * Relies on inflateViews having run first. A missing entry_icon falls back to resource id 0,
     * and missing strings arrive as null. The TypedArray is recycled at the end, so it must not be
     * read after that call.
     */
    protected void initAttributes(Context context, AttributeSet attrs)
    {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CreateGameEntry);

        this.iconView.setImageResource(array.getResourceId(R.styleable.CreateGameEntry_entry_icon, 0));

        this.setMainText(array.getString(R.styleable.CreateGameEntry_main_text));

        this.setSubText(array.getString(R.styleable.CreateGameEntry_sub_text));

        this.setButtonText(array.getString(R.styleable.CreateGameEntry_button_text));

        array.recycle();
    }

    /**
     * Used when the view is inflated from XML, so the styled attributes are applied on top of the
     * inflated layout.
     */
    public SectionEntryCreateMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
        initAttributes(context, attrs);
    }

    public SectionEntryCreateMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateViews(context);
        initAttributes(context, attrs);
    }

    public void setMainText(String text)
    {
        this.mainTextView.setText(text);
    }
    public void setSubText(String text)
    {
        this.subTextView.setText(text);
    }
    public void setButtonText(String text)
    {
        this.createButton.setText(text);
    }
}
