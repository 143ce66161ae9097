/*
 * Builds a two-sided comparison graph from an inflated layout made of two value labels, two
 * percent labels and three images, where the LinearLayout weights of the images size the bars.
 * Constructors inflate the layout and cache the seven child views, and constructors given an
 * AttributeSet then apply optional images and text colors from XML. Each public setter and private
 * helper checks the SDK key through DexBridge, times its matching do-method between StartTimeStats
 * start and stop calls, and returns early when the key is off. With the key off, the view also
 * measures to zero size.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

/**
 * Child views are looked up once in doInflateLayout, so the fields stay null when a constructor
 * skipped inflation, and later setters depend on the same SDK check having passed.
 */
public class ComparitiveBarGraph extends FrameLayout {

    /**
     * Each side's number label is colored together with that side's percent label in
     * doInitAttributes.
     */
    private TextView leftText;
    private TextView rightText;
    private TextView leftPercent;
    private TextView rightPercent;
    /**
     * leftImage only ever receives a background here, while the bar weights are applied to
     * middleImage and rightImage.
     */
    private ImageView leftImage;
    private ImageView middleImage;
    private ImageView rightImage;

    // Each constructor is measured by SafeDK; the views are only set up while the SDK is enabled.
    public ComparitiveBarGraph(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;)V")) {
            // Only the layout is inflated here, because without an AttributeSet there are no XML
            // images or colors to apply.
            inflateLayout(context);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;)V");
    }

    public ComparitiveBarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            // Inflation has to come first, since initAttributes writes into the views that
            // doInflateLayout looks up.
            inflateLayout(context);
            initAttributes(context, attrs);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public ComparitiveBarGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            inflateLayout(context);
            initAttributes(context, attrs);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Wraps doInflateLayout in its own timing pair under this helper's signature string, and
     * returns without inflating when the SDK key is off.
     */
    private void inflateLayout(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->a(Landroid/content/Context;)V");
        doInflateLayout(context);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->a(Landroid/content/Context;)V");
    }

    private void doInflateLayout(Context context) {
        // Inflating with this view as root attaches the layout's children directly under this
        // FrameLayout, so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.stats_vs_head_to_head_bar_graph, this);

        // Each id must name a view of the cast type in the inflated layout or the cast throws
        // ClassCastException, and an id that is absent leaves its field null.
        this.leftText = (TextView) this.findViewById(R.id.textview_stats_vs_left);
        this.rightText = (TextView) this.findViewById(R.id.textview_stats_vs_right);
        this.leftPercent = (TextView) this.findViewById(R.id.textview_stats_vs_left_percent);
        this.rightPercent = (TextView) this.findViewById(R.id.textview_stats_vs_right_percent);
        this.leftImage = (ImageView) this.findViewById(R.id.imageview_stats_vs_left);
        this.middleImage = (ImageView) this.findViewById(R.id.imageview_stats_vs_middle);
        this.rightImage = (ImageView) this.findViewById(R.id.imageview_stats_vs_right);
    }

    protected void initAttributes(Context context, AttributeSet attrs) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->initAttributes(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->initAttributes(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        doInitAttributes(context, attrs);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->initAttributes(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    protected void doInitAttributes(Context context, AttributeSet attrs) {
        // Reads only the ComparitiveBarGraph styleable, and every read must happen before the
        // TypedArray is recycled at the end.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComparitiveBarGraph);

        // A default of 0 marks an image attribute that was not set, since 0 is never a valid
        // resource id.
        int leftRes = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_left_image, 0);
        int middleRes = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_middle_image, 0);
        int rightRes = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_right_image, 0);

        // Because 0 doubles as "unset", an XML color of fully transparent #00000000 is skipped as
        // well and the layout's own color stays.
        int leftTextColor = a.getColor(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_left_text_color, 0);
        int rightTextColor = a.getColor(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_right_text_color, 0);

        // Images are applied as view backgrounds through UIUtils.setBackground, not as image
        // sources.
        if (leftRes != 0) {
            Drawable d = context.getResources().getDrawable(leftRes);
            UIUtils.setBackground(leftImage, d);
        }

        if (middleRes != 0) {
            Drawable d = context.getResources().getDrawable(middleRes);
            UIUtils.setBackground(middleImage, d);
        }

        if (rightRes != 0) {
            Drawable d = context.getResources().getDrawable(rightRes);
            UIUtils.setBackground(rightImage, d);
        }

        // One color covers both the number label and the percent label on the same side.
        if (leftTextColor != 0) {
            leftText.setTextColor(leftTextColor);
            leftPercent.setTextColor(leftTextColor);
        }

        if (rightTextColor != 0) {
            rightText.setTextColor(rightTextColor);
            rightPercent.setTextColor(rightTextColor);
        }

        // After recycle the array goes back to the framework's pool and must not be read again.
        a.recycle();
    }

    @Override
    protected void onMeasure(int measureSpecW, int measureSpecH) {
        // With the SDK key off, the view reports 0 by 0 and skips measuring its children, so it
        // takes no space whatever specs the parent passes.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(measureSpecW, measureSpecH);
    }

    /**
     * All public setters follow the same pattern: log, return when the key is off, then run the
     * do-method between startMeasure and stopMeasure under the same signature string.
     */
    public void setLeftValue(int value) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setLeftValue(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setLeftValue(I)V");
        doSetLeftValue(value);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setLeftValue(I)V");
    }

    /**
     * Shows the integer as decimal text, so 42 becomes "42" and -7 becomes "-7", and the percent
     * labels are left untouched.
     */
    public void doSetLeftValue(int value) {
        leftText.setText(String.valueOf(value));
    }

    public void setRightValue(int value) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setRightValue(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setRightValue(I)V");
        doSetRightValue(value);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setRightValue(I)V");
    }

    public void doSetRightValue(int value) {
        rightText.setText(String.valueOf(value));
    }

    /**
     * The left weight ends up on middleImage through doSetLeftBarWeight, not on leftImage.
     */
    public void setLeftBarWeight(float weight) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setLeftBarWeight(F)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setLeftBarWeight(F)V");
        doSetLeftBarWeight(weight);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setLeftBarWeight(F)V");
    }

    public void doSetLeftBarWeight(float weight) {
        this.setViewWeight(middleImage, weight);
    }

    public void setRightBarWeight(float weight) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setRightBarWeight(F)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setRightBarWeight(F)V");
        doSetRightBarWeight(weight);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->setRightBarWeight(F)V");
    }

    public void doSetRightBarWeight(float weight) {
        this.setViewWeight(rightImage, weight);
    }

    /**
     * Private helper shared by both weight setters, with its own SDK check and its own timing pair
     * nested inside the caller's.
     */
    private void setViewWeight(View v, float weight) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->a(Landroid/view/View;F)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->a(Landroid/view/View;F)V");
        doSetViewWeight(v, weight);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;->a(Landroid/view/View;F)V");
    }

    private void doSetViewWeight(View v, float weight) {
        // The cast requires the view's parent to be a LinearLayout, because layout params from any
        // other parent type throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();

        // Weights split a LinearLayout's leftover space in proportion: for example, middle 3 and
        // right 1 with no other weighted siblings give the middle bar three quarters of it.
        params.weight = weight;
        // Setting the params again makes the view request a new layout pass, whereas changing the
        // weight field alone would not.
        v.setLayoutParams(params);
    }
}
