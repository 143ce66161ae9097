/*
 * Event-bus event of type HIGHLIGHT_VIEW that carries the View to highlight as its parameter, plus
 * optional TooltipData.
 */
package com.meldelix.words2.tooltip.ui;

import android.view.View;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

public class HighlightViewEvent extends ParametizedEvent<View> {

    private TooltipData tooltipData;

    public HighlightViewEvent(View view, TooltipData tooltipData) {
        super(Event.Type.HIGHLIGHT_VIEW, view);

        this.tooltipData = tooltipData;
    }

    /**
     * Without tooltip data, getTooltipData returns null, so handlers must check it before use.
     */
    public HighlightViewEvent(View view) {
        super(Event.Type.HIGHLIGHT_VIEW, view);
    }

    public TooltipData getTooltipData() {
        return tooltipData;
    }
}
