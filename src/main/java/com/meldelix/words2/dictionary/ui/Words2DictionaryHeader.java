/*
 * Builds the dictionary screen's header, a FrameLayout that inflates its own layout and forwards
 * clicks on the history button, search icon and definition button to a delegate taken from the
 * hosting Context. Each public entry point checks DexBridge.isSDKEnabled, then brackets a matching
 * ...Impl method with StartTimeStats startMeasure and stopMeasure calls. Touches are routed in
 * dispatchTouchEventImpl: SweepingHeader hit tests come first, then the SwipeDismissView, then
 * normal child dispatch. Both helpers stay null until enableSwipingHeader or enableSwipeDismiss is
 * called. Once the sweeping header exists, pager callbacks are passed to it and slide the search
 * icon. The mHidedPlayedHeader flag, shared by the show and hide methods and onClickImpl, blanks
 * the history button and blocks its clicks.
 */
package com.meldelix.words2.dictionary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.SweepingHeader;
import com.meldelix.words2.common.widget.SwipeDismissView;
import com.meldelix.wwf2.free.R;

/**
 * Implements OnClickListener so that the same onClick path serves both the registered child
 * listeners and the touches that dispatchTouchEventImpl turns into clicks itself.
 */
public class Words2DictionaryHeader extends FrameLayout implements View.OnClickListener {
  /**
   * Adds nothing to OnClickListener, but the hosting Context must implement it, because
   * initViewsImpl casts the Context to this type.
   */
  public interface Words2DictionaryHeaderDelegate extends OnClickListener {
  }

  /**
   * Receives every click that onClickImpl lets through; the delegate tells the views apart by
   * their id.
   */
  private Words2DictionaryHeaderDelegate mDelegate;
  /**
   * Starts false. It is true between hidePlayedHeaderImpl and showPlayedHeaderImpl; while it is
   * set, the left button shows no text and its clicks are dropped.
   */
  private boolean mHidedPlayedHeader;

  /**
   * Stays null until enableSwipeDismissImpl. Once set, it takes every touch that the sweeping
   * header tests did not claim.
   */
  private SwipeDismissView mSwipeDismissView;
  /**
   * Stays null until enableSwipingHeaderImpl. Both the button hit tests and all pager forwarding
   * are skipped while it is null.
   */
  private SweepingHeader mSweepingHeader;
  private boolean mIsTablet;

  /**
   * mRightButton gets no click listener of its own; it is clicked only through
   * SweepingHeader.isRightClicked in dispatchTouchEventImpl.
   */
  private TextView mLeftButton;
  private TextView mRightButton;
  private ImageView mSearchIcon;

  /**
   * Wall-clock milliseconds of the last accepted search-icon touch. Starting at 0 lets the first
   * touch pass, because now minus 0 is far above 300.
   */
  private long mLastClickTime;

  public Words2DictionaryHeader(Context context) {
    // logConstructor runs as an argument, so the log line is written before the private
    // constructor's super call; stopMeasure runs after that constructor has returned.
    this(context, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;)V");
  }

  public Words2DictionaryHeader(Context context, AttributeSet attrs) {
    this(context, attrs, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public Words2DictionaryHeader(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  // The StartTimeStats parameter only tells these constructors apart from the public ones
  private Words2DictionaryHeader(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;)V");
    // When DexBridge reports that the measurement did not start, the constructor returns before
    // initViews, so nothing is inflated and the view fields keep their null defaults.
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;)V")) {
      return;
    }
    // These assignments repeat the Java defaults; initViews then sets mDelegate and the button and
    // icon fields.
    mDelegate = null;
    mSwipeDismissView = null;
    mLeftButton = null;
    mRightButton = null;
    mSearchIcon = null;
    mLastClickTime = 0;
    initViews(context);
  }

  /**
   * Same sequence as the context-only constructor, with attrs passed on to FrameLayout.
   */
  private Words2DictionaryHeader(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      return;
    }
    mDelegate = null;
    mSwipeDismissView = null;
    mLeftButton = null;
    mRightButton = null;
    mSearchIcon = null;
    mLastClickTime = 0;
    initViews(context);
  }

  /**
   * Same sequence again, with the default style also passed to FrameLayout.
   */
  private Words2DictionaryHeader(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
    super(context, attrs, defStyle);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      return;
    }
    mDelegate = null;
    mSwipeDismissView = null;
    mLeftButton = null;
    mRightButton = null;
    mSearchIcon = null;
    mLastClickTime = 0;
    initViews(context);
  }

  // Logs the constructor call before the delegated constructor runs
  private static StartTimeStats logConstructor(String message) {
    Logger.d(message);
    // The returned instance is used only to pick the private constructor overload.
    return StartTimeStats.getInstance();
  }

  private void initViews(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->a(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    // The timing for this step is recorded under its own method key, separate from the
    // constructor's measurement.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->a(Landroid/content/Context;)V");
    initViewsImpl(context);
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->a(Landroid/content/Context;)V");
  }

  private void initViewsImpl(Context context) {
    // Attaching the inflated children to this FrameLayout is what lets the findViewById calls
    // below find the buttons and the icon.
    LayoutInflater.from(context).inflate(R.layout.dictionary_header, this);
    // I'm pretty sure if they pass in something that isn't a delegate, we scoot right on in exception land.
    mDelegate = (Words2DictionaryHeaderDelegate) context;
    mIsTablet = Words2Application.getInstance().isTablet();
    if (mIsTablet) {
      // The listener is never removed, so the height is set again on every global layout pass, not
      // just the first one.
      getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          ViewGroup.LayoutParams params = getLayoutParams();
          // On tablets the header height comes from the UX metrics
          params.height = Words2UXMetrics.headerHeight + Words2UXMetrics.headerExtraHeight;
          setLayoutParams(params);
        }
      });
    }
    // Only the history button and the search icon register this view as their click listener.
    mLeftButton = (TextView) findViewById(R.id.button_header_history);
    mLeftButton.setOnClickListener(this);
    mSearchIcon = (ImageView) findViewById(R.id.imageview_dict_search);
    mSearchIcon.setOnClickListener(this);
    mRightButton = (TextView) findViewById(R.id.button_header_definition);
  }

  @Override
  public void onClick(View v) {
    // dispatchTouchEventImpl also calls this directly, so synthesized clicks get the same SDK
    // check and timing as real ones.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onClick(Landroid/view/View;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onClick(Landroid/view/View;)V");
    onClickImpl(v);
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onClick(Landroid/view/View;)V");
  }

  public void onClickImpl(View v) {
    // The history button does nothing while the played header is hidden
    if (v.getId() == R.id.button_header_history && mHidedPlayedHeader) {
      return;
    }
    // Everything not blocked above reaches the delegate: the search icon, the definition button,
    // and the history button while the played header is shown.
    mDelegate.onClick(v);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the SDK check off, children still receive the event, but the header always reports it
      // as unhandled.
      super.dispatchTouchEvent(ev);
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    boolean handled = dispatchTouchEventImpl(ev);
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    return handled;
  }

  public boolean dispatchTouchEventImpl(MotionEvent ev) {
    // The order matters: the left button, the right button and the search icon are tested first,
    // then swipe-dismiss, and only then normal child dispatch. A touch claimed early never reaches
    // the later handlers.
    if (mSweepingHeader != null) {
      // Touches on the header buttons trigger onClick() directly
      if (mSweepingHeader.isLeftClicked(ev)) {
        onClick(mLeftButton);
        return true;
      } else if (mSweepingHeader.isRightClicked(ev)) {
        onClick(mRightButton);
        return true;
      } else if (ev.getX() >= mSearchIcon.getX() &&
          ev.getX() <= mSearchIcon.getX() + mSearchIcon.getWidth() &&
          ev.getY() >= mSearchIcon.getTop() &&
          ev.getY() <= mSearchIcon.getBottom()) {

        // Ignore repeated touches on the search icon within 300 ms
        final long now = System.currentTimeMillis();
        // The touch is consumed even when it is ignored. With accepted touches at 1000 and then
        // 1200, the gap is 200, so the second is dropped; a touch at 1400 passes (400 > 300),
        // because mLastClickTime moves only when a touch is accepted.
        if (now-mLastClickTime > 300) {
          onClick(mSearchIcon);
          mLastClickTime = now;
        }
        return true;
      }
    }
    if (mSwipeDismissView != null) {
      // If someone set up a swipe/dismiss, it always handles the events
      mSwipeDismissView.onTouch(this, ev);
      return true;
    }

    // This is the only path that reaches the children's own click listeners, for example the
    // history button when no sweeping header or swipe-dismiss is set.
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Enables swipe-to-dismiss on this header.
   * @param button the button that should be used with the dismiss logic
   * @param onSwipeDismissListener client's handler for when swipe/dismiss is complete
   */
  public void enableSwipeDismiss(View button, SwipeDismissView.OnSwipeDismissListener onSwipeDismissListener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->enableSwipeDismiss(Landroid/view/View;Lcom/meldelix/words2/common/widget/SwipeDismissView$OnSwipeDismissListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->enableSwipeDismiss(Landroid/view/View;Lcom/meldelix/words2/common/widget/SwipeDismissView$OnSwipeDismissListener;)V");
    enableSwipeDismissImpl(button, onSwipeDismissListener);
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->enableSwipeDismiss(Landroid/view/View;Lcom/meldelix/words2/common/widget/SwipeDismissView$OnSwipeDismissListener;)V");
  }

  public void enableSwipeDismissImpl(View button, SwipeDismissView.OnSwipeDismissListener onSwipeDismissListener) {
    // Show the grabber
    findViewById(R.id.imageview_header_button_grabber).setVisibility(View.VISIBLE);

    mSwipeDismissView = new SwipeDismissView(this, button, onSwipeDismissListener);
  }

  public void enableSwipingHeader() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->enableSwipingHeader()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->enableSwipingHeader()V");
    enableSwipingHeaderImpl();
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->enableSwipingHeader()V");
  }

  public void enableSwipingHeaderImpl() {
    // This uses the button references set by initViewsImpl. From then on, dispatchTouchEventImpl
    // runs the header hit tests and the pager callbacks take effect.
    mSweepingHeader = new SweepingHeader(this, mLeftButton, mRightButton);
  }

  public void onPageSelected(int position) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageSelected(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageSelected(I)V");
    onPageSelectedImpl(position);
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageSelected(I)V");
  }

  public void onPageSelectedImpl(int position) {
    // Does nothing until enableSwipingHeader has run.
    if (mSweepingHeader != null) {
      mSweepingHeader.onPageSelected(position);
    }
  }

  public void onPageScrollStateChanged(int state, int pagePosition) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageScrollStateChanged(II)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageScrollStateChanged(II)V");
    onPageScrollStateChangedImpl(state, pagePosition);
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageScrollStateChanged(II)V");
  }

  public void onPageScrollStateChangedImpl(int state, int pagePosition) {
    // Does nothing until enableSwipingHeader has run.
    if (mSweepingHeader != null) {
      mSweepingHeader.onPageScrollStateChanged(state, pagePosition);
    }
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageScrolled(IFI)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageScrolled(IFI)V");
    onPageScrolledImpl(position, positionOffset, positionOffsetPixels);
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->onPageScrolled(IFI)V");
  }

  public void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels) {
    if (mSweepingHeader != null) {
      mSweepingHeader.onPageScrolled(position, positionOffset, positionOffsetPixels);

      float newX;
      // On page 0 the icon's left edge moves from the right border inward as the offset grows.
      // With a width of 720, an icon of 48 and an offset of 0.5, newX = 720 - 24 = 696; at offset
      // 0 it is 720, just off screen.
      if (position == 0) {
        // While scrolling away from the first page the search icon slides in from the right edge
        newX = getWidth() - mSearchIcon.getWidth() * positionOffset;
      } else {
        // On every other page the icon rests flush with the right edge: 720 - 48 = 672 in the
        // example above.
        newX = (float) getWidth() - mSearchIcon.getWidth();
      }
      // A zero-duration animation moves the icon at once by changing its x property, not its
      // layout left, which is why the hit test reads getX.
      mSearchIcon.animate().x(newX).setDuration(0);
    }
  }

  /**
   * Hides the played header
   */
  public void hidePlayedHeader() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->hidePlayedHeader()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->hidePlayedHeader()V");
    hidePlayedHeaderImpl();
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->hidePlayedHeader()V");
  }

  public void hidePlayedHeaderImpl() {
    // Repeated calls do nothing, so the text is cleared only once.
    if (mHidedPlayedHeader) {
      return;
    }

    mHidedPlayedHeader = true;
    mLeftButton.setText("");
  }

  /**
   * Shows the played header
   */
  public void showPlayedHeader() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->showPlayedHeader()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->showPlayedHeader()V");
    showPlayedHeaderImpl();
    instance.stopMeasure("Lcom/meldelix/words2/dictionary/ui/Words2DictionaryHeader;->showPlayedHeader()V");
  }

  public void showPlayedHeaderImpl() {
    // Repeated calls do nothing, so the string resource is read only when the header is actually
    // hidden.
    if (!mHidedPlayedHeader) {
      return;
    }

    mHidedPlayedHeader = false;
    mLeftButton.setText(getResources().getString(R.string.dictionary_section_played_short));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the SDK check off, the header measures as 0 by 0 and takes no space in its parent.
      setMeasuredDimension(0, 0);
    }
    else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

}
