/*
 * AutoValue value type for a help tooltip, holding a title string resource, a top margin and an
 * arrow direction, and built through builder(). builder() presets an empty title, a margin of zero
 * and defaultArrowDirection. The static initializer sets defaultArrowDirection to Arrow.DEFAULT,
 * timed through SafeDK, only when SafeDK reports the "com.adjust" SDK enabled; otherwise the field
 * stays null.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.google.auto.value.AutoValue;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.W3FTUEHelpTooltipDataImpl;
import com.meldelix.wwf3.R;

@AutoValue
public abstract class W3FTUEHelpTooltipData {
    public abstract int title();
    public abstract int topMargin();
    public abstract W3FTUEHelpTooltip.Arrow arrowDirection();

    /**
     * Public, static and mutable, so any assignment changes the preset arrow for every later
     * builder() call.
     */
    public static W3FTUEHelpTooltip.Arrow defaultArrowDirection = null;

    // The default arrow direction is only set when SafeDK has the Adjust SDK enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEHelpTooltipData;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEHelpTooltipData;-><clinit>()V");
            initDefaultArrowDirection();
            instance.stopMeasure("Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEHelpTooltipData;-><clinit>()V");
        }
    }

    static void initDefaultArrowDirection() {
        defaultArrowDirection = W3FTUEHelpTooltip.Arrow.DEFAULT;
    }

    /**
     * Returns the concrete builder from W3FTUEHelpTooltipDataImpl; callers override only the
     * values they need before build().
     */
    public static Builder builder() {
        // Set the defaults for the builder
        return new W3FTUEHelpTooltipDataImpl.Builder()
                .title(R.string.empty_string)
                .topMargin(0)
                .arrowDirection(defaultArrowDirection);
    }

    public abstract static class Builder {
        public abstract Builder title(int title);
        public abstract Builder topMargin(int margin);
        public abstract Builder arrowDirection(W3FTUEHelpTooltip.Arrow arrow);
        public abstract W3FTUEHelpTooltipData build();
    }
}
