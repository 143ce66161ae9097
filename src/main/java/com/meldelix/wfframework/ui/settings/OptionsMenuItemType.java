/*
 * Pairs each cell Style with the layout resource the adapter inflates for it. The private
 * constructor limits subclasses to the four nested ones, each fixing one Style and its layout.
 */
package com.meldelix.wfframework.ui.settings;

import com.meldelix.wfframework.R;

/**
 * Defines a type of view for a single cell in the OptionsMenuView.
 */
public abstract class OptionsMenuItemType {

    /**
     * Ordinals double as the adapter's view type ids, so reordering or adding constants changes
     * those ids.
     */
    public enum Style {
        Slider,
        Toggle,
        Data,
        Spinner,
    }

    /**
     * These defaults are always replaced by the constructor.
     */
    private Style mStyle = Style.Data;
    private int mLayoutId = 0;
    
    private OptionsMenuItemType(Style style, int layoutId) {
        mStyle = style;
        mLayoutId = layoutId;
    }

    public Style getStyle() {
        return mStyle;
    }
    
    public int getLayoutId() {
        return mLayoutId;
    }
    
    public static class Slider extends OptionsMenuItemType {
        public Slider() {
            super(Style.Slider, R.layout.wffwk_options_item_slider);
        }
    }

    public static class Toggle extends OptionsMenuItemType {
        public Toggle() {
            super(Style.Toggle, R.layout.wffwk_options_item_toggle);
        }
    }

    public static class Data extends OptionsMenuItemType {
        public Data() {
            super(Style.Data, R.layout.wffwk_options_item_data);
        }
    }

    public static class Spinner extends OptionsMenuItemType {
        public Spinner() {
            super(Style.Spinner, R.layout.wffwk_options_item_spinner);
        }
    }
    
}
