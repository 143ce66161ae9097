package com.meldelix.words2.friendslist.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.meldelix.words2.Words2Application;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.SlidingTabStrip;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p/>
 * To use the component, simply add it to your view hierarchy. Then call
 * {@link #setViewPager(ViewPager)} providing it the ViewPager this layout is being used for.
 * <p/>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)}. The alternative is via the
 * {@link SlidingTabLayout.TabColorizer} interface which provides you complete control over
 * which color is used for any individual position.
 * <p/>
 * The views used as tabs can be customized by calling {@link #setCustomTabView(int, int)},
 * providing the layout ID of your custom layout.
 */
public class SlidingTabLayout extends HorizontalScrollView {

  /**
   * Both values are in dp and are converted to pixels using the display density.
   */
  private static final int TITLE_OFFSET_DIPS = 24;
  private static final int TAB_VIEW_PADDING_DIPS = 16;

  private int titleOffset;

  private int tabViewLayoutId;
  private int tabViewTextId;

  private boolean distributeEvenly;

  private ViewPager viewPager;
  private OnPageChangeListener viewPagerListener;

  private final SlidingTabStrip tabStrip;

  private SlidingTabLayout.TypefaceProvider typefaceProvider;
  private SlidingTabLayout.TabBackgroundProvider tabBackgroundProvider;

  public SlidingTabLayout(Context context) {
    this(context, null);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Disable the Scroll Bar
    setHorizontalScrollBarEnabled(false);
    // Make sure that the Tab Strips fills this View
    setFillViewport(true);


    // For example, at density 2.0 the offset is 48 px. Scrolling keeps this much of the previous
    // tab visible to the left of the selected one.
    titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

    tabStrip = new SlidingTabStrip(context);
    // The tab strip is the scroll view's only child; every tab view is added to it.
    addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  /**
   * Set the custom {@link SlidingTabLayout.TabColorizer} to be used.
   * <p/>
   * If you only require simple custmisation then you can use
   * {@link #setSelectedIndicatorColors(int...)} to achieve
   * similar effects.
   */
  public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
    // A custom colorizer takes precedence until setSelectedIndicatorColors clears it.
    tabStrip.customTabColorizer = tabColorizer;
    tabStrip.invalidate();
  }

  /**
   * Read when tabs are built and again on every page selection.
   */
  public void setCustomTypefaceProvider(SlidingTabLayout.TypefaceProvider typefaceProvider) {
    this.typefaceProvider = typefaceProvider;
  }

  /**
   * Read only while tabs are built, so set it before setViewPager.
   */
  public void setCustomTabBackgroundProvider(SlidingTabLayout.TabBackgroundProvider tabBackgroundProvider) {
    this.tabBackgroundProvider = tabBackgroundProvider;
  }

  /**
   * Read only while tabs are built, so set it before setViewPager.
   */
  public void setDistributeEvenly(boolean distributeEvenly) {
    this.distributeEvenly = distributeEvenly;
  }

  /**
   * Sets the colors to be used for indicating the selected tab. These colors are treated as a
   * circular array. Providing one color will mean that all tabs are indicated with the same color.
   */
  public void setSelectedIndicatorColors(int... colors) {
    tabStrip.customTabColorizer = null;
    tabStrip.defaultTabColorizer.indicatorColors = colors;
    tabStrip.invalidate();
  }


  /**
   * Set the {@link OnPageChangeListener} that is notified of the page changes of the
   * {@link ViewPager} set through {@link #setViewPager(ViewPager)}.
   *
   * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
   */
  public void setOnPageChangeListener(OnPageChangeListener listener) {
    // Needed because setViewPager replaces the pager's listener with an internal one, which
    // forwards every callback here.
    viewPagerListener = listener;
  }

  /**
   * Set the custom layout to be inflated for the tab views.
   *
   * @param layoutResId Layout id to be inflated
   * @param textViewId  id of the {@link TextView} in the inflated view
   */
  public void setCustomTabView(int layoutResId, int textViewId) {
    // Read only while tabs are built, so set it before setViewPager.
    tabViewLayoutId = layoutResId;
    tabViewTextId = textViewId;
  }

  /**
   * Sets the associated view pager. Note that the assumption here is that the pager content (number
   * of tabs and tab titles) does not change after this call has been made.
   */
  public void setViewPager(ViewPager viewPager) {
    // Old tabs are always removed; passing null leaves an empty strip.
    tabStrip.removeAllViews();

    this.viewPager = viewPager;
    if (viewPager != null) {
      // This replaces any listener set directly on the pager, so outside code must go through
      // setOnPageChangeListener.
      viewPager.setOnPageChangeListener(new InternalViewPagerListener());
      populateTabStrip();
    }
  }

  /**
   * Create a default view to be used for tabs. This is called if a custom tab view is not set via
   * {@link #setCustomTabView(int, int)}.
   */
  protected TextView createDefaultTabView(Context context) {
    TextView textView = new TextView(context);
    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    textView.setTypeface(Typeface.DEFAULT_BOLD);
    textView.setLayoutParams(new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    TypedValue outValue = new TypedValue();
    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue,
        true);
    textView.setBackgroundResource(outValue.resourceId);
    textView.setAllCaps(true);

    // For example, at density 2.0 this is 32 px on each side.
    int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
    textView.setPadding(padding, padding, padding, padding);

    return textView;
  }

  private SparseArray<String> contentDescriptions = new SparseArray<String>();

  /**
   * Keyed by tab position and applied only while tabs are built, so set descriptions before
   * setViewPager.
   */
  public void setContentDescription(int position, String desc) {
    contentDescriptions.put(position, desc);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (viewPager != null) {
      // Brings the current tab into view once the layout is attached.
      scrollToTab(viewPager.getCurrentItem(), 0);
    }
  }

  private void populateTabStrip() {
    final PagerAdapter adapter = viewPager.getAdapter();
    final OnClickListener tabClickListener = new TabClickListener();

    for (int i = 0; i < adapter.getCount(); i++) {
      View tabView = null;
      TextView tabTitleView = null;

      if (tabViewLayoutId != 0) {
        // If there is a custom tab view layout id set, try and inflate it
        tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
        // If the custom layout lacks tabViewTextId, this stays null and the fallback below
        // applies.
        tabTitleView = (TextView) tabView.findViewById(tabViewTextId);
      }

      if (tabView == null) {
        tabView = createDefaultTabView(getContext());
      }

      // A custom tab must either contain tabViewTextId or be a TextView itself; otherwise setText
      // below fails.
      if (tabTitleView == null && TextView.class.isInstance(tabView)) {
        tabTitleView = (TextView) tabView;
      }

      if (distributeEvenly) {
        // The cast requires the tab to carry LinearLayout.LayoutParams. Width 0 with weight 1
        // gives every tab an equal share of the strip.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        lp.width = 0;
        lp.weight = 1;
      }
      if (tabBackgroundProvider != null) {
        final int resId = tabBackgroundProvider.getTabBackground(i);
        // Replaces the selectable background from the default view with the provider's resource
        // for this position.
        tabView.setBackgroundResource(resId);
      }
      tabTitleView.setText(adapter.getPageTitle(i));
      tabView.setOnClickListener(tabClickListener);
      String desc = contentDescriptions.get(i, null);
      if (desc != null) {
        tabView.setContentDescription(desc);
      }

      final boolean isSelected = i == viewPager.getCurrentItem();

      updateTabTypeface(tabView, isSelected);
      tabStrip.addView(tabView);
      if (isSelected) {
        tabView.setSelected(true);
      }
    }
  }

  private void updateTabTypeface(View tabView, boolean isSelected) {
    if (typefaceProvider != null) {
      final String fontName = typefaceProvider.getTypeface(isSelected);
      TextView tabTextView = null;
      if (tabView instanceof TextView) {
        tabTextView = (TextView) tabView;
      } else if (tabViewTextId > 0) {
        tabTextView = (TextView) tabView.findViewById(tabViewTextId);
      }
      if (tabTextView != null) {
        tabTextView.setTypeface(TypefaceCache.get(Words2Application.getInstance(), fontName));
      }
    }
  }

  private void scrollToTab(int tabIndex, int positionOffset) {
    final int tabStripChildCount = tabStrip.getChildCount();
    // Ignores positions with no tab, including any call before tabs exist.
    if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
      return;
    }

    View selectedChild = tabStrip.getChildAt(tabIndex);
    if (selectedChild != null) {
      int targetScrollX = selectedChild.getLeft() + positionOffset;

      // The first tab at rest scrolls fully left. Otherwise, for example, a tab at left 300 with a
      // 48 px offset scrolls to 252.
      if (tabIndex > 0 || positionOffset > 0) {
        // If we're not at the first child and are mid-scroll, make sure we obey the offset
        targetScrollX -= titleOffset;
      }

      scrollTo(targetScrollX, 0);
    }
  }

  private class InternalViewPagerListener implements OnPageChangeListener {

    private int scrollState;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      int tabStripChildCount = tabStrip.getChildCount();
      if ((position < 0) || (position >= tabStripChildCount)) {
        return;
      }

      tabStrip.onViewPagerPageChanged(position, positionOffset);

      View selectedTitle = tabStrip.getChildAt(position);
      // The fraction of the current tab already scrolled past. For example, 0.5 of a 200 px tab
      // gives 100 px.
      int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
      scrollToTab(position, extraOffset);

      if (viewPagerListener != null) {
        viewPagerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      scrollState = state;

      if (viewPagerListener != null) {
        viewPagerListener.onPageScrollStateChanged(state);
      }
    }

    @Override
    public void onPageSelected(int position) {
      // While dragging or settling, onPageScrolled already moves the indicator. This handles jumps
      // that arrive with no scroll in progress.
      if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
        tabStrip.onViewPagerPageChanged(position, 0f);
        scrollToTab(position, 0);
      }

      // Every tab is refreshed so exactly one tab is selected and has the selected typeface.
      for (int i = 0, count = tabStrip.getChildCount(); i < count; i++) {
        View child = tabStrip.getChildAt(i);
        child.setSelected(position == i);
        updateTabTypeface(child, position == i);
      }

      if (viewPagerListener != null) {
        viewPagerListener.onPageSelected(position);
      }
    }
  }

  private class TabClickListener implements OnClickListener {

    @Override
    public void onClick(View v) {
      // The clicked view is matched by identity to find its position.
      for (int i = 0, count = tabStrip.getChildCount(); i < count; i++) {
        if (v == tabStrip.getChildAt(i)) {
          viewPager.setCurrentItem(i);
          return;
        }
      }
    }
  }

  /**
   * Returns a drawable resource id for the tab at a position. It is called once per tab while tabs
   * are built.
   */
  public interface TabBackgroundProvider {
    int getTabBackground(int position);
  }

  /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link SlidingTabLayout#setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

      /**
       * @return return the color of the indicator used when {@code position} is selected.
       */
      int getIndicatorColor(int position);
    }

  /**
   * Returns a font name for TypefaceCache, depending on whether the tab is selected. It is called
   * when tabs are built and on each page selection.
   */
  public interface TypefaceProvider {
      String getTypeface(boolean isSelected);
    }
}
