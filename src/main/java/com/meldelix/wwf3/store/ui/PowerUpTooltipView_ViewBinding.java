/*
 * ButterKnife binding for PowerUpTooltipView. It looks up the six child views by id, each as a
 * required view of the expected type, and stores them in the tooltip's fields; unbind sets all six
 * back to null.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class PowerUpTooltipView_ViewBinding implements Unbinder {
    private PowerUpTooltipView target;

    public PowerUpTooltipView_ViewBinding(PowerUpTooltipView target) {
        // When the tooltip is its own root, it serves both as the holder of the fields and as the
        // view tree that is searched.
        this(target, target);
    }

    public PowerUpTooltipView_ViewBinding(PowerUpTooltipView target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field if the inflated layout has no view
        // with that id.
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_title_container, "field 'mTitleContainer'", FrameLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_description, "field 'mDescription'", TextView.class);
        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_close, "field 'mCloseButton'", ImageView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_body, "field 'mBody'", LinearLayout.class);
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.power_up_tool_tip_arrow, "field 'mArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        PowerUpTooltipView target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleContainer = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mCloseButton = null;
        target.mBody = null;
        target.mArrow = null;
    }
}
