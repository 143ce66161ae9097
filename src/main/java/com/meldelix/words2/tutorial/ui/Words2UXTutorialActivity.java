/*
 * Shows a four-page swipeable tutorial with Skip, Next and Done buttons, and reports each page
 * view and each page exit to an analytics helper. onCreate builds everything through
 * setupTutorialFragment in a fixed order: content ids, then fragments and adapter, then the pager
 * and its page listener, then the buttons, then a forced selection of page 0. The page listener
 * and the activity share the page-tracking fields, the flag for moves made by the Next button, and
 * a drag-hold timer that skips the tutorial when the user keeps dragging past the last page.
 * Lifecycle, touch and indicator calls go through code that logs, checks whether a named SDK is
 * enabled and times the call with StartTimeStats.
 */
package com.meldelix.words2.tutorial.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.viewpagerindicator.CirclePageIndicator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.widget.FragmentsPagerAdapter;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class Words2UXTutorialActivity extends Words2UXBaseActivity {

  private static final String LOG_TAG = "Words2UXTutorialActivity";

  protected FragmentsPagerAdapter pagerAdapter;

  protected @StringRes int[] headerTextIds;
  protected @DrawableRes int[] imageIds;
  protected @StringRes int[] bodyTextIds;

  /**
   * Always 4 here, with lastPageIndex 3; both are set in initializeContentData and bound the
   * fragment loop, the offscreen limit and the last-page checks.
   */
  protected int pageCount;
  protected int lastPageIndex;

  @Nullable protected HorizontalScrollView scrollView;
  protected ViewPager viewPager;

  Button skipButton;
  CirclePageIndicator pageIndicator;

  /**
   * Set by the Skip button; once true, handleTouchEvent consumes every touch while the activity
   * finishes.
   */
  protected boolean skipped = false;

  /**
   * -1 means no page has been selected yet; trackPageSelected sends no "passed" event while
   * previousPage is still -1.
   */
  private int currentPage = -1;
  private int previousPage = -1;

  /**
   * Set just before onNextClicked moves the pager and cleared once that selection is tracked, so
   * the move is reported as "next" rather than as a swipe.
   */
  private boolean advancedByNext = false;

  String requestSource;
  ImageButton nextButton;
  Button doneButton;

  /**
   * Last state from onPageScrollStateChanged; onPageScrolled reads it to tell an active drag from
   * settling or idle.
   */
  private int scrollState;
  private boolean edgeHoldActive = false;
  private long holdStartNanos = 0;
  protected boolean touchLocked = false;

  /**
   * 45 ms in nanoseconds (45,000,000) once initStaticFields runs; the static block calls it only
   * when the adjust SDK check passes, otherwise the value stays 0.
   */
  private static long holdTimeoutNanos;

  static {
    holdTimeoutNanos = 0L;
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;-><clinit>()V");
      initStaticFields();
      instance.stopMeasure("Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;-><clinit>()V");
    }
  }

  public Words2UXTutorialActivity() {
    this(StartTimeStats.getInstance());
  }

  private Words2UXTutorialActivity(StartTimeStats startTimeStats) {
    super();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;-><init>()V");
    startTimeStats.stopMeasure("Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;-><init>()V");
  }

  static void initStaticFields() {
    holdTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(45L);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;->onCreate(Landroid/os/Bundle;)V");
    // When the check fails the base onCreate still runs, as Android requires, and the activity
    // closes without building the tutorial.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onCreate(savedInstanceState);
      finish();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;->onCreate(Landroid/os/Bundle;)V");
    createActivity(savedInstanceState);
    instance.stopMeasure("Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  public void createActivity(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupTutorialFragment();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    return null;
  }

  /**
   * The steps depend on each other: createView needs the id arrays, setUpViewPager needs the
   * adapter, and the page listener uses the buttons, which exist only after setUpButtons; the
   * listener first fires through the indicator call at the end.
   */
  protected void setupTutorialFragment() {
    initializeContentData();
    createView();
    setUpViewPager();
    setUpButtons();
    requestSource = getIntentStringExtra(this.getIntent(), "TUTORIAL_REQUEST_SOURCE");
    //reset back to first page;
    viewPager.setCurrentItem(0);
    // Delivers the first selection through the indicator, which forwards it to the listener, so
    // the buttons take their first-page state and page 0 is logged as viewed while previousPage is
    // still -1.
    callIndicatorOnPageSelected(pageIndicator, 0);
  }

  /**
   * Each array is indexed by page and must hold pageCount entries, or the loop in createView goes
   * out of bounds.
   */
  protected void initializeContentData() {
    pageCount = 4;
    lastPageIndex = pageCount - 1;
    headerTextIds = new int[] {
          R.string.tutorial_header_page_one,
          R.string.tutorial_header_page_two,
          R.string.tutorial_header_page_three,
          R.string.tutorial_header_page_four,
    };
    imageIds = new int[] {
          R.drawable.image_loc_ftue_1,
          R.drawable.image_loc_ftue_2,
          R.drawable.image_loc_ftue_3,
          R.drawable.image_loc_ftue_4,
    };
    bodyTextIds = new int[] {
          R.string.tutorial_text_page_one,
          R.string.tutorial_text_page_two,
          R.string.tutorial_text_page_three,
          R.string.tutorial_text_page_four,
    };
  }

  protected void createView() {
    setContentView(R.layout.activity_tutorial);
    final List<Fragment> fragments = new Vector<>();
    for (int i = 0; i < pageCount; i++) {
      fragments.add(TutorialFragment.newInstance(i, headerTextIds[i], imageIds[i], bodyTextIds[i]));
    }
    pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
  }

  protected void setUpViewPager() {
    viewPager = findViewById(R.id.tutorial_view_pager);
    // A limit of lastPageIndex (3) keeps all other pages of the four alive around the current one,
    // so none are rebuilt while swiping.
    viewPager.setOffscreenPageLimit(lastPageIndex);
    viewPager.setAdapter(pagerAdapter);
    pageIndicator = findViewById(R.id.page_indicator);
    // The listener is registered on the indicator rather than the pager; the indicator, once bound
    // to the pager, relays page events to it.
    callIndicatorSetViewPager(pageIndicator, viewPager, 0);
    callIndicatorSetOnPageChangeListener(pageIndicator, new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        setBackgroundFTUE(position);
        // On the last page only Done is shown; on any other page Skip and Next are shown and Done
        // is hidden.
        if (position == lastPageIndex) {
          nextButton.setVisibility(View.GONE);
          skipButton.setVisibility(View.GONE);
          doneButton.setVisibility(View.VISIBLE);
        } else {
          skipButton.setVisibility(View.VISIBLE);
          nextButton.setVisibility(View.VISIBLE);
          doneButton.setVisibility(View.GONE);
        }
        trackPageSelected(position);
      }

      // Logs the page as viewed, then, if a page was shown before, logs how the user left it:
      // "next" when the Next button caused the move, otherwise a swipe inferred from direction.
      // Example: moving from page 1 to page 2 logs page 1 with swipe_left, and moving from 2 back
      // to 1 logs page 2 with swipe_right.
      private void trackPageSelected(int pageNumber) {
        currentPage = pageNumber;
        Words2ZTrackHelper.getInstance().countFTUETutorialPageViewed(pageNumber, null, requestSource);
        if (previousPage != -1) {
          if (isAdvancedByNext()) {
            Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(previousPage, "next", requestSource);
            setAdvancedByNext(false);
          } else {
            String interaction = (previousPage < currentPage)
                  ? "swipe_left"
                  : "swipe_right";
            Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(previousPage, interaction, requestSource);
          }
        }
        previousPage = currentPage;
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The timer is checked only here, so the skip fires on the first scroll callback after the
        // timeout rather than at exactly 45 ms.
        if (edgeHoldActive) {
          // Dragging past the last page for long enough skips the tutorial.
          if (System.nanoTime() - holdStartNanos > holdTimeoutNanos) {
            // Locking touches and cancelling the hold before the click keep later scroll callbacks
            // from triggering the skip again.
            touchLocked = true;
            cancelHold();
            skipButton.performClick();
          } else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
            //The user released the drag early. So we cancel the hold.
            cancelHold();
          }
        } else {
          // A hold starts only while the user drags with the pager resting exactly on the last
          // page (index 3, offset 0), where there is no further page to move to.
          if (position == lastPageIndex && positionOffset == 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            startHold();
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        scrollState = state;
        // Idle and settling both end a hold, so releasing the finger before the timeout cancels
        // the skip.
        if (state != ViewPager.SCROLL_STATE_DRAGGING) {
          cancelHold();
        }
      }

      private void cancelHold() {
        edgeHoldActive = false;
        holdStartNanos = 0;
      }

      private void startHold() {
        edgeHoldActive = true;
        holdStartNanos = System.nanoTime();
      }
    });
  }

  protected void setUpButtons() {
    skipButton = findViewById(R.id.tutorial_button_skip);
    skipButton.setOnClickListener(v -> onSkipClicked(v));
    nextButton = findViewById(R.id.tutorial_button_next);
    nextButton.setOnClickListener(v -> onNextClicked(v));
    doneButton = findViewById(R.id.tutorial_button_done);
    doneButton.setOnClickListener(v -> onDoneClicked(v));
  }

  /**
   * Called with the new index on every page selection; the body is empty, so subclasses can
   * override it to change the background per page.
   */
  protected void setBackgroundFTUE(int position) {
  }

  /**
   * Reports the current page as passed with "done", and sets skipped so touches are swallowed
   * until finish completes.
   */
  private void onSkipClicked(View view) {
    skipped = true;
    int currentPageNum = viewPager.getCurrentItem();
    Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentPageNum, "done", requestSource);
    finish();
  }

  private void onNextClicked(View view) {
    int currentPageNum = viewPager.getCurrentItem();
    // Does nothing on the last page; the flag is set before setCurrentItem so the listener sees it
    // when the selection arrives.
    if (currentPageNum < lastPageIndex) {
      setAdvancedByNext(true);
      viewPager.setCurrentItem(currentPageNum + 1);
    }
  }

  /**
   * Done is visible only on the last page, so this normally reports page 3 with next_completed.
   */
  private void onDoneClicked(View view) {
    int currentPageNum = viewPager.getCurrentItem();
    Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentPageNum, "next_completed", requestSource);
    finish();
  }

  void setAdvancedByNext(boolean advancedByNext) {
    this.advancedByNext = advancedByNext;
  }

  boolean isAdvancedByNext() {
    return advancedByNext;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.dispatchTouchEvent(ev);
      return false;
    }
    DetectTouchUtils.activityOnTouch(ev);
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    boolean handled = handleTouchEvent(ev);
    instance.stopMeasure("Lcom/meldelix/words2/tutorial/ui/Words2UXTutorialActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    return handled;
  }

  public boolean handleTouchEvent(MotionEvent ev) {
    // Returning true consumes the event without dispatching it, so after a skip or an edge hold
    // the pager and buttons receive nothing.
    if (touchLocked || skipped) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * The three indicator calls share one pattern: log, return without touching the indicator when
   * the viewpagerindicator SDK is off, else time the call. When it is off, the indicator is never
   * bound to the pager and the page listener is never registered.
   */
  public static void callIndicatorOnPageSelected(CirclePageIndicator indicator, int position) {
    Logger.d("ViewPagerIndicator|SafeDK: Call> Lcom/viewpagerindicator/CirclePageIndicator;->onPageSelected(I)V");
    if (!DexBridge.isSDKEnabled("com.viewpagerindicator")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.viewpagerindicator",
          "Lcom/viewpagerindicator/CirclePageIndicator;->onPageSelected(I)V");
    indicator.onPageSelected(position);
    instance.stopMeasure("Lcom/viewpagerindicator/CirclePageIndicator;->onPageSelected(I)V");
  }

  public static void callIndicatorSetOnPageChangeListener(CirclePageIndicator indicator,
        ViewPager.OnPageChangeListener listener) {
    Logger.d("ViewPagerIndicator|SafeDK: Call> Lcom/viewpagerindicator/CirclePageIndicator;->setOnPageChangeListener(Landroidx/viewpager/widget/ViewPager$OnPageChangeListener;)V");
    if (!DexBridge.isSDKEnabled("com.viewpagerindicator")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.viewpagerindicator",
          "Lcom/viewpagerindicator/CirclePageIndicator;->setOnPageChangeListener(Landroidx/viewpager/widget/ViewPager$OnPageChangeListener;)V");
    indicator.setOnPageChangeListener(listener);
    instance.stopMeasure("Lcom/viewpagerindicator/CirclePageIndicator;->setOnPageChangeListener(Landroidx/viewpager/widget/ViewPager$OnPageChangeListener;)V");
  }

  public static void callIndicatorSetViewPager(CirclePageIndicator indicator, ViewPager pager, int initialPosition) {
    Logger.d("ViewPagerIndicator|SafeDK: Call> Lcom/viewpagerindicator/CirclePageIndicator;->setViewPager(Landroidx/viewpager/widget/ViewPager;I)V");
    if (!DexBridge.isSDKEnabled("com.viewpagerindicator")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.viewpagerindicator",
          "Lcom/viewpagerindicator/CirclePageIndicator;->setViewPager(Landroidx/viewpager/widget/ViewPager;I)V");
    indicator.setViewPager(pager, initialPosition);
    instance.stopMeasure("Lcom/viewpagerindicator/CirclePageIndicator;->setViewPager(Landroidx/viewpager/widget/ViewPager;I)V");
  }

  /**
   * With a null intent no extras can be read, so the value comes from
   * DexBridge.generateEmptyObject for the String type; otherwise the named extra is returned,
   * which is null when absent.
   */
  public static String getIntentStringExtra(Intent intent, String name) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
    if (intent == null) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.getStringExtra(name);
  }
}
