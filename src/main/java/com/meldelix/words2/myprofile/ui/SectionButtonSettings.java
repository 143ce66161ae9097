/*
 * A RelativeLayout that wraps one TextView from gl_section_button_create. Its inflation, sizing,
 * click handling and text all depend on whether DexBridge reports the com.adjust SDK as enabled.
 * When the SDK is enabled, the layout is inflated, onMeasure measures normally, and click
 * listeners and text are forwarded to the inner TextView, with each call timed through
 * StartTimeStats. When it is disabled, nothing is inflated, the view measures to zero by zero,
 * setText does nothing, and click listeners attach to the layout itself.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SectionButtonSettings extends RelativeLayout {
    /**
     * Assigned only when the constructor inflates the layout; otherwise it stays null.
     */
    private TextView textView;

    private SectionButtonSettings(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;-><init>(Landroid/content/Context;)V");
        // The layout is only inflated while the instrumented SDK is enabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;-><init>(Landroid/content/Context;)V")) {
            // Returning early leaves textView null, so the direct setters below can be used only
            // after a construction that inflated the layout.
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.gl_section_button_create, this);
        textView = (TextView) findViewById(R.id.textview_gl_section_create);
    }

    /**
     * Writes straight to the inner TextView with no SDK check or timing; setText is the checked
     * and timed route.
     */
    public void setTextViewText(String text) {
        textView.setText(text);
    }

    public void setTextViewOnClickListener(View.OnClickListener onClickListener) {
        textView.setOnClickListener(onClickListener);
    }

    public SectionButtonSettings(Context context) {
        // The helper runs before the superclass constructor, logging and fetching the stats
        // instance. The measurement stopped afterwards is the one the private constructor may have
        // started, and stopMeasure is called even when that start was skipped.
        this(context, logConstructionAndGetStats());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;-><init>(Landroid/content/Context;)V");
    }

    private static StartTimeStats logConstructionAndGetStats() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Measuring to zero keeps the uninflated layout from taking up space in its parent.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;->setOnClickListener(Landroid/view/View$OnClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the SDK disabled, the listener goes on the layout itself, which needs no
            // inflated children.
            super.setOnClickListener(onClickListener);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;->setOnClickListener(Landroid/view/View$OnClickListener;)V");
        setTextViewOnClickListener(onClickListener);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;->setOnClickListener(Landroid/view/View$OnClickListener;)V");
    }

    public void setText(String text) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;->setText(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;->setText(Ljava/lang/String;)V");
        setTextViewText(text);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionButtonSettings;->setText(Ljava/lang/String;)V");
    }
}
