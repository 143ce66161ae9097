/*
 * Builds a titled row with a checkbox by inflating a layout into this frame, then relays the
 * checkbox's check changes and clicks to two listeners, passing this toggle along. Constructors
 * run initialize first to inflate and wire the checkbox, then init when attributes exist. The
 * title can gain a coloured second line through appendColoredSubText and lose it through
 * removeAppendedSubText, both relying on the format of a newline followed by the string.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

public class SectionToggle extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

  private View toggleLayout;
  private CompoundButton checkBox; 
  private String title;
  private TextView titleView;
  private SectionToggleOnCheckChangedListener checkChangedListener;
  private SectionToggleClickListener clickListener;
  
  /**
   * Must run after initialize, since findViewById only finds the title and divider once the layout
   * is inflated; the divider shows unless the attribute sets it false.
   */
  protected void init(Context context, AttributeSet attrs)
  {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionToggle);
    boolean showDivider = a.getBoolean(R.styleable.SectionToggle_section_toggle_show_divider, true);
    this.title = a.getString(R.styleable.SectionToggle_section_toggle_title);
    a.recycle();

    // titleView is assigned only here, so a toggle built with the context-only constructor keeps
    // it null.
    titleView = (TextView) this.findViewById(R.id.toggle_title);
    if (title != null)
    {
      titleView.setText(title);
    }

    View divider = findViewById(R.id.bottom_divider);
    if (divider != null)
    {
      divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
  }

  protected void initialize(Context context)
  {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.common_section_toggle, this);

    this.toggleLayout = this.findViewById(R.id.toggle_layout);
    // On tablets, resource 0 clears the row's background.
    if (Words2Application.getInstance().isTablet())
    {
      this.toggleLayout.setBackgroundResource(0);
    }

    this.checkBox = (CompoundButton) this.findViewById(R.id.checkbox);
    // Both listeners point at this view, so setSectionToggleListener must be called before the
    // checkbox changes or is clicked, as onCheckedChanged and onClick use the stored listeners
    // without a null check.
    this.checkBox.setOnCheckedChangeListener(this);

    this.checkBox.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View v)
  {
    // Passes this toggle, the clicked checkbox and its state after the click.
    this.clickListener.onClick(this, (CompoundButton) v, ((CompoundButton) v).isChecked());
  }

  public SectionToggle(Context context)
  {
    super(context);
    initialize(context);
  }

  public SectionToggle(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initialize(context);
    init(context, attrs);
  }

  public SectionToggle(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initialize(context);
    init(context, attrs);
  }

  public void setToggle(boolean on)
  {
    this.checkBox.setChecked(on);
  }

  public void setSectionToggleListener(SectionToggleOnCheckChangedListener checkChangedListener, SectionToggleClickListener clickListener)
  {
    this.checkChangedListener = checkChangedListener;
    this.clickListener = clickListener;
  }

  public void setLayoutClickListener(OnClickListener layoutClickListener)
  {
    this.toggleLayout.setOnClickListener(layoutClickListener);
  }

  public boolean isChecked()
  {
    return this.checkBox.isChecked();
  }

  public void setBackground(int backgroundRes)
  {
    this.toggleLayout.setBackgroundResource(backgroundRes);
  }
  
  @Override
  public void setEnabled(boolean enabled)
  {
    this.checkBox.setEnabled(enabled);
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.checkChangedListener.onCheckChanged(this, buttonView, isChecked);
  }

  public void setTitleText(String text) {
    // Null or empty text keeps the current title, and nothing happens if titleView was never
    // assigned.
    if (titleView != null && !TextUtils.isEmpty(text))
    {
      titleView.setText(text);
    }
  }
  
  /**
   * The third argument goes as is to AbsoluteSizeSpan with dip true, so its value is read as a
   * size in dp; thanks to the endsWith check, calling twice with the same string appends it once.
   */
  public void appendColoredSubText(int stringResourceId, int colorResourceId, int sizeInPixelsResourceId) {
    // Gets the string to append.
    String append = getResources().getString(stringResourceId);
    
    // Tries to not append a duplicate.
    if (!titleView.getText().toString().endsWith(append))
    {
      // Colors it with the given color resource.
      Spannable spanAppend = Utils.getColoredText(append, getResources().getColor(colorResourceId));
      
      // Sets the smaller size.
      spanAppend.setSpan(new AbsoluteSizeSpan(sizeInPixelsResourceId, true), 
              0,
              spanAppend.length(),
              0);
      // The newline puts the sub text on its own line and is the extra character
      // removeAppendedSubText drops.
      titleView.append("\n");
      
      // Adds that to the original text view.
      titleView.append(spanAppend);
    }
  }
  
  public void removeAppendedSubText(int stringResourceId) {
    String fullText = titleView.getText().toString();
    // Removes the appended string and its line break from the text.
    String append = getResources().getString(stringResourceId);
    
    // Checks to see if we've appended that.
    if (titleView.getText().toString().endsWith(append))
    {
      // Cuts the string plus its preceding newline, e.g. "Title\nNew" (9 chars) with "New" keeps
      // chars 0 to 5, leaving "Title"; the remaining text comes from a plain String, so it carries
      // no spans.
      titleView.setText(fullText.subSequence(0, fullText.length() - append.length() - 1));
    }
  }
}
