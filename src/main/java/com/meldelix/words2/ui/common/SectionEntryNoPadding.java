/*
 * Provides a clickable row whose inflated content view reports clicks to a
 * SectionEntryNoPaddingListener. The XML constructors inflate first and then read the title,
 * centering and chevron attributes, because initTitle looks up views in the inflated layout.
 * Callers can add layouts into the row, change its background and title color, and enable or
 * disable it.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public class SectionEntryNoPadding extends FrameLayout implements View.OnClickListener
{
  private View entryView;
  private SectionEntryNoPaddingListener listener;
  private String title;

  /**
   * The local title TextView shadows the title field: the field keeps the text and the view shows
   * it. This only turns the chevron on, never off.
   */
  protected void initTitle(Context context, AttributeSet attrs)
  {
    TextView title = (TextView) findViewById(R.id.toggle_title);
    View chevron = findViewById(R.id.chevron);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryNoPadding);

    this.title = array.getString(R.styleable.SectionEntryNoPadding_section_entry_no_padding);
    if(this.title != null) {
      title.setText(this.title);
    }
    boolean shouldCenterTitle = array.getBoolean(R.styleable.SectionEntryNoPadding_section_entry_no_padding_centered, false);

    if(shouldCenterTitle) {
      FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)title.getLayoutParams();
      p.gravity = Gravity.CENTER;
      title.setLayoutParams(p);
    }

    boolean shouldDisplayChevron = array.getBoolean(R.styleable.SectionEntryNoPadding_section_entry_no_padding_show_chevron, false);

    if(shouldDisplayChevron) {
      chevron.setVisibility(VISIBLE);
    }

    array.recycle();
  }
  
  /**
   * The inner row, not this frame, receives clicks; onClick then passes this entry to the
   * listener.
   */
  protected void initialize(Context context){
    LayoutInflater.from(context).inflate(R.layout.common_section_entry_no_padding, this);
    entryView = findViewById(R.id.section_entry_no_padding);
    entryView.setOnClickListener(this);
  }
  
  /**
   * Without attributes, the layout's own title text and chevron visibility are kept.
   */
  public SectionEntryNoPadding(Context context) {
    super(context);
    initialize(context);
  }

  public SectionEntryNoPadding(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
    initTitle(context, attrs);
  }
  
  public SectionEntryNoPadding(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
    initTitle(context, attrs);
  }

  public void setListener(SectionEntryNoPaddingListener listener){
    this.listener = listener;
  }
  
  public void setBackground(int resId){
    entryView.setBackgroundResource(resId);
  }
  
  public void addLayout(ViewGroup layout, int gravity)
  {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // CENTER_VERTICAL is always added, so Gravity.RIGHT places the layout at the right and
    // centered vertically. The row must be a ViewGroup for the cast.
    params.gravity = gravity | Gravity.CENTER_VERTICAL;
    ((ViewGroup)entryView).addView(layout, params);
  }

  public void setTextColor(int color) {
    TextView title = (TextView) findViewById(R.id.toggle_title);
    if(title != null) {
      title.setTextColor(color);
    }
  }
  
  @Override
  public void setEnabled(boolean enabled){
    // Only the row is enabled or disabled; this frame's own state is left as it was. The null
    // check covers calls made before the row is assigned.
    if(entryView != null){
      entryView.setEnabled(enabled);
    }
  }

  @Override
  public void onClick(View v) {
    // With no listener set, clicks are ignored.
    if(listener != null) {
      listener.onClick(this);
    }
  }
}
