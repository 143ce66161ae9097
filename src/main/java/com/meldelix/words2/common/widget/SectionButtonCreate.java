/*
 * Inflates a small layout holding one text label into this FrameLayout and offers a setter for
 * that label's text. Both constructors perform the same inflation and lookup, and so does the
 * setter, but only while the SDK key checked by DexBridge is enabled, with StartTimeStats timing
 * each of them. With the key off, the view measures to zero size.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SectionButtonCreate extends FrameLayout {

    /**
     * Found once right after inflation, and stays null when the constructor skipped inflation.
     */
    private TextView label;

    // Each constructor is measured by SafeDK; the layout is only inflated while the SDK is enabled.
    public SectionButtonCreate(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;)V")) {
            LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);
            label = (TextView) findViewById(R.id.textview_gl_section_create);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Attributes are passed on to FrameLayout only, and no custom XML attributes are read here.
     */
    public SectionButtonCreate(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);
            label = (TextView) findViewById(R.id.textview_gl_section_create);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionButtonCreate;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    @Override
    protected void onMeasure(int measureSpecW, int measureSpecH) {
        // With the SDK key off the size is 0 by 0, so the button takes no room in its parent.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(measureSpecW, measureSpecH);
    }

    /**
     * Skips the text update entirely while the key is off, and otherwise times doSetText under
     * this method's signature string.
     */
    public void setText(String text) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionButtonCreate;->setText(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/SectionButtonCreate;->setText(Ljava/lang/String;)V");
        doSetText(text);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionButtonCreate;->setText(Ljava/lang/String;)V");
    }

    /**
     * No formatting is applied, and the string goes to the label unchanged.
     */
    public void doSetText(String text) {
        label.setText(text);
    }
}
