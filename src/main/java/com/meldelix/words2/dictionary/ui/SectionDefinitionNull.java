/*
 * Placeholder view that shows a formatted "no definition" message for a word. The public
 * constructor first calls a static helper that logs and returns StartTimeStats. The private
 * constructor receives that object, inflates the layout only when DexBridge reports the SDK
 * enabled, and then stops the measurement.
 */
package com.meldelix.words2.dictionary.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SectionDefinitionNull extends FrameLayout {
    /**
     * Reached only through the public constructor, whose third argument is evaluated before
     * super(context) runs.
     */
    private SectionDefinitionNull(Context context, String word, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/SectionDefinitionNull;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        // Content is only inflated while the SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/dictionary/ui/SectionDefinitionNull;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
            LayoutInflater.from(context).inflate(R.layout.dictionary_definition_null, this);
            TextView textView = (TextView) getRootView().findViewById(R.id.textview_no_definition);
            textView.setText(String.format(getContext().getString(R.string.dictionary_no_definition), new Object[]{word}));
        }
        // stopMeasure is called whether or not the layout was inflated.
        startTimeStats.stopMeasure("Lcom/meldelix/words2/dictionary/ui/SectionDefinitionNull;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    }

    public SectionDefinitionNull(Context context, String word) {
        this(context, word, logConstructorExecution());
    }

    private static StartTimeStats logConstructorExecution() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/ui/SectionDefinitionNull;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        return StartTimeStats.getInstance();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the "com.adjust" SDK is reported disabled, the view measures as 0 by 0 and takes
        // no space even when attached.
        if(!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0,0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
