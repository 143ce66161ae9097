/*
 * Draws a section title with optional edit and close actions from an inflated layout. The
 * constructors inflate and look up the views first and then read the title attribute, since
 * initTitle writes into the title view. Both actions keep the visibility the layout gives them
 * until a show method switches them between VISIBLE and GONE. The listener setters attach click
 * handling to each action view directly.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class SectionHeader extends FrameLayout 
{
  private TextView titleView;
  private TextView editView;
  private TextView closeView;
  private String title;

  public SectionHeader(Context context) 
  {
    super(context);
    initViews(context);
  }

  public SectionHeader(Context context, AttributeSet attrs) 
  {
    super(context, attrs);
    initViews(context);
    initTitle(context, attrs);
  }

  public SectionHeader(Context context, AttributeSet attrs, int defStyleAttr) 
  {
    super(context, attrs, defStyleAttr);
    initViews(context);
    initTitle(context, attrs);
  }

  private void initViews(Context context) 
  {
    LayoutInflater.from(context).inflate(R.layout.common_section_header, this);
    titleView = (TextView) findViewById(R.id.textview_common_section_header);
    closeView = (TextView) findViewById(R.id.textview_section_header_close);
    editView = (TextView) findViewById(R.id.textview_section_header_edit);

    // On phones the right button container is pinned to the bottom right; on tablets the layout's
    // gravity is kept. The params are changed in place during construction, before the first
    // layout.
    if (!Words2Application.getInstance().isTablet()) {
      // Mobile.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
          findViewById(R.id.section_header_right_button_container).getLayoutParams();
      params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    }
  }

  protected void initTitle(Context context, AttributeSet attrs)
  {
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SectionHeader);
    this.title = array.getString(R.styleable.SectionHeader_section_header_title);
    // Without the attribute, the layout's text is kept.
    if (this.title != null)
    {
      titleView.setText(this.title);
    }
    array.recycle();
  }

  public void setText(String text) 
  {
    titleView.setText(text);
  }

  public String getText()
  {
    return titleView.getText().toString();
  }

  public void showClose(boolean show)
  {
    // GONE also frees the view's space, unlike INVISIBLE.
    if (show)
      closeView.setVisibility(VISIBLE);
    else
      closeView.setVisibility(GONE);
  }

  public void setCloseTextLeftDrawable(@DrawableRes int resId)
  {
    // Drawn at its intrinsic size; the zeros leave the other three sides without a drawable.
    closeView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
  }

  public void setCloseOnClickListener(View.OnClickListener onClickListener) 
  {
    closeView.setOnClickListener(onClickListener);
  }

  public void setCloseText(String text) 
  {
    closeView.setText(text);
  }

  public void showEdit(boolean show) 
  {
    if (show)
      editView.setVisibility(VISIBLE);
    else
      editView.setVisibility(GONE);
  }

  public void setEditTextLeftDrawable(@DrawableRes int resId)
  {
    editView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
  }

  public void setEditOnClickListener(View.OnClickListener onClickListener) 
  {
    editView.setOnClickListener(onClickListener);
  }

  public void setEditText(String text) 
  {
    editView.setText(text);
  }

  /**
   * null is a legal value for tag = using null as a tag will clear the tagged object
   */
  public void setTags(Object tag)
  {
    // The same object goes on all three views under the game id key, so a click handler on any of
    // them can read it back.
    titleView.setTag(R.id.tag_game_id, tag);
    editView.setTag(R.id.tag_game_id, tag);
    closeView.setTag(R.id.tag_game_id, tag);
  }
}
