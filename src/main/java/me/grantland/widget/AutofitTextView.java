/*
 * Wraps a TextView so that an AutofitHelper can resize its text. Every public entry point first
 * checks DexBridge.isSDKEnabled for the package. When the check passes, the public method brackets
 * the real work in a StartTimeStats startMeasure/stopMeasure pair and delegates to a same-named
 * Internal method that calls the TextView superclass, the helper, or both. The helper is created
 * during construction and is the only state the methods share. Size, line and precision settings
 * are forwarded to it, and it calls back into onTextSizeChange because the view registers itself
 * as its listener. When the check fails, getters return null, false or 0, setters do nothing or
 * fall back to plain TextView behavior, and measuring yields an empty view.
 */
package me.grantland.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Implements the helper's listener interface so initInternal can register the view itself to
 * receive text-size callbacks.
 */
public class AutofitTextView extends TextView implements AutofitHelper.OnTextSizeChangeListener {
    /**
     * Null until initInternal runs. It stays null if the gate reported disabled during
     * construction. It is also null for the whole superclass constructor, because the assignment
     * only happens after super(...) returns.
     */
    private AutofitHelper autofitHelper;

    // Each constructor is measured; the helper is only attached when the SDK is enabled.
    public AutofitTextView(Context context) {
        // The superclass constructor runs before any gate check, so TextView setup happens whether
        // or not the helper is later attached.
        super(context);
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;)V");
        // The StartTimeStats instance is fetched before the check, so the stopMeasure at the end
        // runs on both paths, including when startMeasureIfSDKEnabled returns false and init is
        // skipped.
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;)V");
        if(DexBridge.startMeasureIfSDKEnabled("me.grantland.widget|Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;)V")){
            // No attribute set exists here, so init gets null attrs and a zero default style,
            // which it hands unchanged to AutofitHelper.create.
            init(context, null, 0);
        }
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;)V");
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if(DexBridge.startMeasureIfSDKEnabled("me.grantland.widget|Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")){
            // Used for XML inflation: attrs carries the layout attributes through init to
            // AutofitHelper.create, with a default style of 0.
            init(context, attrs, 0);
        }
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if(DexBridge.startMeasureIfSDKEnabled("me.grantland.widget|Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")){
            // Passes the same attrs and defStyle that the superclass received on to
            // AutofitHelper.create.
            init(context, attrs, defStyle);
        }
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Reached only from the constructors, and only after startMeasureIfSDKEnabled returned true.
     * Even so, it checks isSDKEnabled again and returns without creating a helper if that reports
     * false. Otherwise the creation is timed as its own measure, nested inside the constructor's.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->a(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->a(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        initInternal(context, attrs, defStyle);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->a(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private void initInternal(Context context, AttributeSet attrs, int defStyle) {
        // addOnTextSizeChangeListener returns the helper, so this one assignment both builds the
        // helper for this view and subscribes the view to its size changes. After this line the
        // other Internal methods can reach the helper.
        autofitHelper = AutofitHelper.create(this, attrs, defStyle).addOnTextSizeChangeListener(this);
    }


    @Override
    public void setTextSize(int unit, float size) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setTextSize(IF)V");
        // When disabled, the call still reaches TextView, so plain text sizing keeps working,
        // whereas the autofit-only setters below just return.
        if(!DexBridge.isSDKEnabled("me.grantland.widget")){
            super.setTextSize(unit,size);
        }else{
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setTextSize(IF)V");
            setTextSizeInternal(unit,size);
            instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setTextSize(IF)V");
        }
    }

     /**
      * Callable directly, which skips the gate and the timing. TextView applies the size first and
      * the helper is told second. The null check covers any call that arrives before the helper
      * exists, such as one from inside the superclass constructor or after init was skipped.
      */
     public void setTextSizeInternal(int unit, float size) {
        super.setTextSize(unit, size);
        if (autofitHelper != null) {
            autofitHelper.setTextSize(unit, size);
        }
    }

    @Override
    public void setLines(int lines) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setLines(I)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget")){
            super.setLines(lines);
        }else{
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setLines(I)V");
            setLinesInternal(lines);
            instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setLines(I)V");
        }
    }

     /**
      * TextView.setLines fixes the height at exactly that many lines, but the helper only receives
      * the value as a maximum. So setLines(2) leaves the helper fitting to at most 2 lines, the
      * same as setMaxLines(2).
      */
     public void setLinesInternal(int lines) {
        super.setLines(lines);
        if (autofitHelper != null) {
            autofitHelper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setMaxLines(I)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget")){
            super.setMaxLines(maxLines);
        }else{
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setMaxLines(I)V");
            setMaxLinesInternal(maxLines);
            instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setMaxLines(I)V");
        }
    }

     /**
      * Follows the same order and null guard as setTextSizeInternal: TextView stores the limit
      * first, then the helper gets the same value.
      */
     public void setMaxLinesInternal(int maxLines) {
        super.setMaxLines(maxLines);
        if (autofitHelper != null) {
            autofitHelper.setMaxLines(maxLines);
        }
    }

    /**
     * Returns null whenever the gate reports disabled, even if a helper was created earlier, so
     * callers must handle null.
     */
    public AutofitHelper getAutofitHelper() {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->getAutofitHelper()Lme/grantland/widget/AutofitHelper;");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return null;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->getAutofitHelper()Lme/grantland/widget/AutofitHelper;");
        AutofitHelper helper = getAutofitHelperInternal();
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->getAutofitHelper()Lme/grantland/widget/AutofitHelper;");
        return helper;
    }

     public AutofitHelper getAutofitHelperInternal() {
        return autofitHelper;
    }

    /**
     * Reports false when disabled, regardless of the helper's own enabled flag.
     */
    public boolean isSizeToFit() {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->isSizeToFit()Z");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return false;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->isSizeToFit()Z");
        boolean sizeToFit = isSizeToFitInternal();
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->isSizeToFit()Z");
        return sizeToFit;
    }

     /**
      * Unlike the setter paths above, this accessor and the other helper-backed Internal methods
      * below have no null guard. They require init to have created the helper.
      */
     public boolean isSizeToFitInternal() {
        return autofitHelper.isEnabled();
    }

    public void setSizeToFit() {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setSizeToFit()V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setSizeToFit()V");
        setSizeToFitInternal();
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setSizeToFit()V");
    }

     /**
      * Routes back through the public setSizeToFit(boolean), so the gate check and a second,
      * nested measurement happen again inside this call.
      */
     public void setSizeToFitInternal() {
        setSizeToFit(true);
    }

    public void setSizeToFit(boolean sizeToFit) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setSizeToFit(Z)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setSizeToFit(Z)V");
        setSizeToFitInternal(sizeToFit);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setSizeToFit(Z)V");
    }

     /**
      * Maps the view-level size-to-fit switch straight onto the helper's enabled flag, so both
      * true and false go through setEnabled.
      */
     public void setSizeToFitInternal(boolean sizeToFit) {
        autofitHelper.setEnabled(sizeToFit);
    }

    /**
     * Returns 0 when disabled. Otherwise the value comes straight from the helper, in whatever
     * unit the helper keeps it.
     */
    public float getMaxTextSize() {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->getMaxTextSize()F");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return 0;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->getMaxTextSize()F");
        float maxTextSize = getMaxTextSizeInternal();
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->getMaxTextSize()F");
        return maxTextSize;
    }

     public float getMaxTextSizeInternal() {
        return autofitHelper.getMaxTextSize();
    }

    public void setMaxTextSize(float size) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setMaxTextSize(F)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setMaxTextSize(F)V");
        setMaxTextSizeInternal(size);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setMaxTextSize(F)V");
    }

     /**
      * Takes no unit, so the helper decides how the bare float is read. The two-argument form
      * below instead passes the caller's unit through.
      */
     public void setMaxTextSizeInternal(float size) {
        autofitHelper.setMaxTextSize(size);
    }

    public void setMaxTextSize(int unit, float size) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setMaxTextSize(IF)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setMaxTextSize(IF)V");
        setMaxTextSizeInternal(unit,size);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setMaxTextSize(IF)V");
    }

     public void setMaxTextSizeInternal(int unit, float size) {
        autofitHelper.setMaxTextSize(unit, size);
    }

    public float getMinTextSize() {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->getMinTextSize()F");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return 0;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->getMinTextSize()F");
        float minTextSize = getMinTextSizeInternal();
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->getMinTextSize()F");
        return minTextSize;
    }

     public float getMinTextSizeInternal() {
        return autofitHelper.getMinTextSize();
    }

    public void setMinTextSize(int minTextSize) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setMinTextSize(I)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setMinTextSize(I)V");
        setMinTextSizeInternal(minTextSize);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setMinTextSize(I)V");
    }

     /**
      * The int overload is fixed to scaled pixels: setMinTextSize(12) asks the helper for a 12 sp
      * minimum, the same as setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 12f).
      */
     public void setMinTextSizeInternal(int minTextSize) {
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
    }

    public void setMinTextSize(int unit, float minTextSize) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setMinTextSize(IF)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setMinTextSize(IF)V");
        setMinTextSizeInternal(unit,minTextSize);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setMinTextSize(IF)V");
    }

     /**
      * Passes the caller's unit through unchanged; for example, TypedValue.COMPLEX_UNIT_PX with
      * 24f requests a 24-pixel floor.
      */
     public void setMinTextSizeInternal(int unit, float minTextSize) {
        autofitHelper.setMinTextSize(unit, minTextSize);
    }

    public float getPrecision() {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->getPrecision()F");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return 0;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->getPrecision()F");
        float precision = getPrecisionInternal();
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->getPrecision()F");
        return precision;
    }

     /**
      * Returns the helper's precision unchanged, while the public getter returns 0 instead when
      * disabled.
      */
     public float getPrecisionInternal() {
        return autofitHelper.getPrecision();
    }

    public void setPrecision(float precision) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->setPrecision(F)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->setPrecision(F)V");
        setPrecisionInternal(precision);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->setPrecision(F)V");
    }

     /**
      * No range check is made on this side; the value goes to the helper as given.
      */
     public void setPrecisionInternal(float precision) {
        autofitHelper.setPrecision(precision);
    }

    @Override
    public void onTextSizeChange(float textSize, float oldTextSize) {
        Logger.d("AutoFitTextView|SafeDK: Execution> Lme/grantland/widget/AutofitTextView;->onTextSizeChange(FF)V");
        if(!DexBridge.isSDKEnabled("me.grantland.widget"))return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("me.grantland.widget", "Lme/grantland/widget/AutofitTextView;->onTextSizeChange(FF)V");
        onTextSizeChangeInternal(textSize, oldTextSize);
        instance.stopMeasure("Lme/grantland/widget/AutofitTextView;->onTextSizeChange(FF)V");
    }

     /**
      * Empty: a size change reported by the helper has no effect beyond the gate check and timing.
      * Any reaction to size changes would belong in this body.
      */
     public void onTextSizeChangeInternal(float textSize, float oldTextSize) {
    }

    // Collapses the view to zero size while the SDK is disabled.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the other overrides, measuring does no logging or timing. setMeasuredDimension
        // meets onMeasure's requirement to record a size, and 0 by 0 gives the view no space in
        // its parent's layout.
        if(!DexBridge.isSDKEnabled("me.grantland.widget")){
            setMeasuredDimension(0,0);
        }else{
            // When enabled, normal TextView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
