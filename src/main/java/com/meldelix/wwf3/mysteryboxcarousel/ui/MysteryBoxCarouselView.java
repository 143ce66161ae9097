/*
 * Builds a horizontal RecyclerView carousel inside a LinearLayout by inflating its layout, binding
 * the RecyclerView field through ButterKnife and installing a custom horizontal layout manager.
 * Most methods are thin wrappers that log, check whether an SDK is enabled through DexBridge, and
 * time the matching ...Internal method between startMeasure and stopMeasure on the shared
 * StartTimeStats instance. When that check fails, the wrapper returns early with a fallback value
 * and the real work is skipped. Callers hand in items with setRecyclerViewAdapter, can freeze
 * scrolling with disableScrolling, and can fetch the first item's image view once it is laid out.
 * When the check fails, onMeasure collapses the whole view to zero size.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.R;

public class MysteryBoxCarouselView extends LinearLayout
{
    /**
     * ButterKnife fills this field in bindViews, using the generated binding class. It stays null
     * if binding was skipped, either in edit mode or when the butterknife check fails, and every
     * later method that touches it depends on binding having run.
     */
    @BindView(R.id.mystery_box_carousel_recyclerview)
    RecyclerView mRecyclerView;

    // The StartTimeStats parameter only tells these constructors apart from the public ones.
    private MysteryBoxCarouselView(Context context, StartTimeStats stats)
    {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V");
        // startMeasureIfSDKEnabled both checks the SDK and opens a measurement. The public
        // constructor closes that measurement after this() returns. If the check fails, setupView
        // is skipped, so no layout is inflated.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        setupView(context);
    }

    private MysteryBoxCarouselView(Context context, AttributeSet attrs, StartTimeStats stats)
    {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        setupView(context);
    }

    private MysteryBoxCarouselView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats)
    {
        super(context, attrs, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        setupView(context);
    }

    public MysteryBoxCarouselView(@NonNull Context context)
    {
        // logAndGetStats runs as an argument to this(), so the log line is written before the
        // delegated constructor calls super(). Java allows no statements ahead of this(), which is
        // why the log goes through an argument.
        this(context, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V"));
        // This ends the measurement started in the private constructor. It runs even when that
        // constructor returned early.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;)V");
    }

    public MysteryBoxCarouselView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        // This closes the measurement opened by the two-argument private constructor.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public MysteryBoxCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        // This closes the measurement opened by the three-argument private constructor.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // Logs before the delegated constructor runs and hands over the shared stats instance.
    private static StartTimeStats logAndGetStats(String message)
    {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void setupView(Context context)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/content/Context;)V");
        // If the check fails here, the layout is not inflated and mRecyclerView is never bound,
        // even though the constructor's own check passed.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/content/Context;)V");
        setupViewInternal(context);
        stats.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/content/Context;)V");
    }

    private void setupViewInternal(Context context)
    {
        // Passing attachToRoot as true adds the inflated views as children of this LinearLayout.
        // That lets ButterKnife find the RecyclerView by id under this.
        LayoutInflater.from(context).inflate(R.layout.mystery_box_carousel_view, this, true);

        // The layout editor preview skips binding, so mRecyclerView is null there.
        if(!isInEditMode()) {
            bindViews(this);
        }

        // CustomLinearLayoutManager stands in for a plain LinearLayoutManager so that its
        // setScrollSpeed setting can be applied.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        linearLayoutManager.setScrollSpeed(500);

        // The layout manager is installed once here, so setRecyclerViewAdapter only needs to swap
        // adapters.
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Disabling default item change animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
    }

    /**
     * This returns null when the butterknife check fails, and the view is then left unbound.
     * setupViewInternal discards the returned Unbinder, so nothing in this class ever clears the
     * binding.
     */
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // ButterKnife.bind looks up the generated MysteryBoxCarouselView_ViewBinding for the
        // view's class and runs its constructor. That constructor assigns mRecyclerView.
        Unbinder unbinder = ButterKnife.bind(view);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * A true result tells Android the touch is consumed, so the RecyclerView's own touch handling
     * never sees it. A false result when the check fails lets the RecyclerView scroll as usual.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        boolean consumed = consumeTouchInternal(v, event);
        stats.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->a(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        return consumed;
    }

    private static boolean consumeTouchInternal(View v, MotionEvent event) {
        // When the check passes, the listener swallows every event: taps, drags and flings alike.
        return true;
    }

    /**
     * This method is installed as the OnTouchListener by disableScrollingInternal. The call chain
     * runs onRecyclerViewTouch, then onRecyclerViewTouchInternal, then consumeTouch, then
     * consumeTouchInternal. A failed check at either wrapper returns false, so touches fall
     * through to the RecyclerView.
     */
    public static boolean onRecyclerViewTouch(View v, MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->lambda$cRjP0wg39kCzyb02mmulKox0FfM(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->lambda$cRjP0wg39kCzyb02mmulKox0FfM(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        boolean consumed = onRecyclerViewTouchInternal(v, event);
        stats.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->lambda$cRjP0wg39kCzyb02mmulKox0FfM(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        return consumed;
    }

    public static boolean onRecyclerViewTouchInternal(View v, MotionEvent event) {
        return consumeTouch(v, event);
    }

    /**
     * This only takes effect after binding, because it touches mRecyclerView.
     */
    public void disableScrolling()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->disableScrolling()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->disableScrolling()V");
        disableScrollingInternal();
        stats.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->disableScrolling()V");
    }

    public void disableScrollingInternal()
    {
        // An OnTouchListener runs before the view's own onTouchEvent, so returning true here stops
        // user scrolling. The new listener replaces any earlier one, and nothing in this class
        // removes it to turn scrolling back on.
        mRecyclerView.setOnTouchListener(MysteryBoxCarouselView::onRecyclerViewTouch);
    }

    /**
     * Please note that this function will provide a reference to the view ONLY if it is already on screen
     */
    @Nullable
    public View getFirstItemImageView()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->getFirstItemImageView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // When the check fails, the caller gets a new, detached View built on the application
            // context instead of null. That view is not part of the carousel.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->getFirstItemImageView()Landroid/view/View;");
        View imageView = getFirstItemImageViewInternal();
        stats.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->getFirstItemImageView()Landroid/view/View;");
        return imageView;
    }

    @Nullable
    public View getFirstItemImageViewInternal()
    {
        // findViewHolderForAdapterPosition returns null when position 0 is not currently laid out,
        // for example before the first layout pass or after it has scrolled off screen.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);

        View imageView = null;

        // An instanceof test on null is false, so a missing holder yields null. A holder of any
        // other type at position 0 also yields null.
        if( viewHolder instanceof MysteryBoxCarouselItemViewHolder) {

            imageView = ((MysteryBoxCarouselItemViewHolder) viewHolder).getMysteryBoxImageView();
        }

        return imageView;
    }

    // Collapses the view when the SDK is disabled.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // onMeasure must call setMeasuredDimension before it returns. Setting 0 by 0 here
            // hides the carousel whatever specs the parent passed.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRecyclerViewAdapter(RecyclerViewAdapter recyclerViewAdapter) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->setRecyclerViewAdapter(Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->setRecyclerViewAdapter(Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;)V");
        setRecyclerViewAdapterInternal(recyclerViewAdapter);
        stats.stopMeasure("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;->setRecyclerViewAdapter(Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;)V");
    }

    public void setRecyclerViewAdapterInternal(RecyclerViewAdapter recyclerViewAdapter) {
        // setAdapter replaces any previous adapter, and passing null clears the carousel's items.
        mRecyclerView.setAdapter(recyclerViewAdapter);
    }
}
