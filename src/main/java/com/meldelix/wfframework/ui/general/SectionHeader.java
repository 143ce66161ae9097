/*
 * A TextView whose only behaviour is choosing its tab background by side; the constructors pass
 * straight through to TextView.
 */
package com.meldelix.wfframework.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.wfframework.WFFrameworkResourceManager;

/**
 * The title tab over a section of a menu list; its tab sits on the left or the right, with the
 * tab background the game registers for that side.
 */
public class SectionHeader extends TextView {

    public enum SectionHeaderType {
        LeftTab,
        RightTab
    }

    public SectionHeader(Context context) {
        super(context);
    }

    public SectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setType(SectionHeaderType type) {
        // Any type other than RightTab, null included, gets the left tab background; the drawable
        // itself is set by UIUtils from the menu-list resource key.
        UIUtils.overrideBackgroundDrawable(getContext(), this, (type == SectionHeaderType.RightTab)
                ? WFFrameworkResourceManager.MenuListResourceKey.SectionHeaderTabBackgroundRight
                : WFFrameworkResourceManager.MenuListResourceKey.SectionHeaderTabBackgroundLeft);
    }
}
