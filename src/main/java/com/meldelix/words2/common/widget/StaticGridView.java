/*
 * A GridView that takes every touch for itself and reports each finger lift as an item click at
 * one stored list position. Every public entry point first calls Logger.d and then checks
 * DexBridge.isSDKEnabled("com.adjust"). When that check passes, it times the real work (the
 * handle* or store* method) between StartTimeStats startMeasure and stopMeasure. When it fails,
 * the touch methods still pass the event to GridView but return false, the setters store nothing,
 * and onMeasure sizes the view to zero.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class StaticGridView extends GridView {

    private static final String TAG = StaticGridView.class.getSimpleName();

    /**
     * The position passed to the listener as the clicked item; it stays 0 until
     * storeListIndexPosition runs.
     */
    private int listIndexPosition;
    /**
     * While this is null, ACTION_UP is consumed without any callback.
     */
    private OnItemClickListener clickListener = null;

    static {
        // Runs once at class load, and staticInit is timed only when the com.adjust check passes.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/StaticGridView;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/StaticGridView;-><clinit>()V");
            staticInit();
            instance.stopMeasure("Lcom/meldelix/words2/common/widget/StaticGridView;-><clinit>()V");
        }
    }

    public StaticGridView(Context context, AttributeSet attrs) {
        // Java allows no statements before this(...) or super(...), so the timer is started inside
        // an argument expression. That way the timing covers the GridView constructor, and the
        // private constructor stops it once super returns.
        this(context, attrs, startConstructorMeasure());
    }

    private StaticGridView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/StaticGridView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logs and starts timing the construction before the superclass constructor runs
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/StaticGridView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/StaticGridView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        // The instance is returned whatever this call does, so the constructor can always call
        // stopMeasure on it.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/StaticGridView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        return instance;
    }

    static void staticInit() {}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/StaticGridView;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        // If the check fails, GridView still sees the event, but its result is dropped and false
        // is returned, so child views keep receiving touches.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onInterceptTouchEvent(ev);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/StaticGridView;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean intercepted = handleInterceptTouchEvent(ev);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/StaticGridView;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intercepted;
    }

    /**
     * Returning true claims each gesture from its start, so child cells never see touches and
     * every later event, ACTION_UP included, arrives at onTouchEvent.
     */
    public boolean handleInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapses to nothing unless the Adjust SDK is enabled
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/StaticGridView;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onTouchEvent(event);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/StaticGridView;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = handleTouchEvent(event);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/StaticGridView;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    /**
     * Consuming every event, ACTION_DOWN included, keeps the gesture routed here until ACTION_UP.
     * The listener gets this grid as parent, the root view as the clicked view, the stored
     * position and id 0. A drag that ends anywhere still counts as a click.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                clickListener.onItemClick(this, getRootView(), listIndexPosition, 0L);
            }
        }
        return true;
    }

    //region List Index/Position

    public void setListIndexPosition(int listIndexPosition) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/StaticGridView;->setListIndexPosition(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/StaticGridView;->setListIndexPosition(I)V");
        storeListIndexPosition(listIndexPosition);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/StaticGridView;->setListIndexPosition(I)V");
    }

    /**
     * Writes the field directly, without the logging and the com.adjust check done by
     * setListIndexPosition.
     */
    public void storeListIndexPosition(int listIndexPosition) {
        this.listIndexPosition = listIndexPosition;
    }

    //endregion

    //region onClickListener

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        // This overloads View.setOnClickListener with an AdapterView.OnItemClickListener parameter
        // rather than overriding it. A plain View.OnClickListener still goes to the View method
        // and is not used by handleTouchEvent.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/StaticGridView;->setOnClickListener(Landroid/widget/AdapterView$OnItemClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/StaticGridView;->setOnClickListener(Landroid/widget/AdapterView$OnItemClickListener;)V");
        storeOnClickListener(onItemClickListener);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/StaticGridView;->setOnClickListener(Landroid/widget/AdapterView$OnItemClickListener;)V");
    }

    /**
     * Replaces any earlier listener; null turns click reporting off.
     */
    public void storeOnClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        clickListener = onItemClickListener;
    }

    //endregion
}
