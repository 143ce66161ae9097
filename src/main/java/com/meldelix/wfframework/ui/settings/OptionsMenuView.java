/*
 * Builds a vertical layout with a ListView backed by an OptionsMenuAdapter on top and a save
 * button under it. setDataSource gives the source to the adapter. If the source also implements
 * OptionsMenuListener, it becomes the adapter's listener; otherwise the shared NO_LISTENERS fills
 * that role. The save button calls the delegate set by setDelegate, and refreshUI asks the adapter
 * to redraw after the source's values change.
 */
package com.meldelix.wfframework.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.datamodel.WFUserPreferences;

/**
 * The options menu: a list of option rows in titled sections (OptionsMenuAdapter), and a save
 * button that tells the delegate. A data source that is also an OptionsMenuAdapter.OptionsMenuListener
 * hears the rows' controls change.
 */
public class OptionsMenuView extends LinearLayout {

    /**
     * Gives the sections and option rows of the menu, by section and row within the section.
     */
    public interface OptionsMenuViewDataSource {
        WFUserPreferences getUserPreferences();

        int getSectionCount();

        /** Null for a section without a header row */
        String getTitleForSection(int section);

        int getNumberOfOptionsInSection(int section);

        OptionsMenuItemType getOptionsItemType(int section, int row);

        String getTitleForItem(int section, int row);

        int getMaxForSliderItem(int section, int row);

        int getValueForSliderItem(int section, int row);

        boolean getValueForToggleItem(int section, int row);

        String getValueForDataItem(int section, int row);

        String[] getValuesForSpinnerItem(int section, int row);

        int getSelectionForSpinnerItem(int section, int row);
    }

    /**
     * Hears the save button.
     */
    public interface OptionsMenuViewDelegate {
        void onSave(OptionsMenuView optionsMenu);
    }

    /** Controls of a data source that hears no changes are ignored */
    private static final OptionsMenuAdapter.OptionsMenuListener NO_LISTENERS = new OptionsMenuAdapter.OptionsMenuListener() {
        @Override
        public ToggleChangeListener getToggleChangeListener() {
            return null;
        }

        @Override
        public SliderChangeListener getSliderChangeListener() {
            return null;
        }

        @Override
        public SpinnerChangeListener getSpinnerChangeListener() {
            return null;
        }
    };

    /**
     * Created once in the constructor; every data source and listener change goes through it.
     */
    private final OptionsMenuAdapter adapter;
    private final ListView listView;
    /**
     * Null until setDelegate is called, and it can be replaced or set back to null at any time.
     */
    private OptionsMenuViewDelegate delegate;

    public OptionsMenuView(Context context) {
        this(context, null);
    }

    public OptionsMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapter = new OptionsMenuAdapter(context);
        // The adapter gets a listener object before any data source is set, so from construction
        // on it is never handed a null listener by this class.
        adapter.setOptionsListener(NO_LISTENERS);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        // A height of 0 with weight 1 gives the list all the height the wrap_content save button
        // leaves, so the button stays at the bottom however many rows there are.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        Button save = new Button(context);
        save.setText(R.string.txt_save);
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setDelegate, or after setDelegate(null), does nothing.
                if (delegate != null) {
                    delegate.onSave(OptionsMenuView.this);
                }
            }
        });
        addView(save, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDataSource(OptionsMenuViewDataSource dataSource) {
        adapter.setDataSource(dataSource);
        // The listener is reset on every call. Switching to a source that is not a listener swaps
        // in NO_LISTENERS instead of keeping the previous source as listener.
        adapter.setOptionsListener((dataSource instanceof OptionsMenuAdapter.OptionsMenuListener)
                ? (OptionsMenuAdapter.OptionsMenuListener) dataSource : NO_LISTENERS);
    }

    public void setDelegate(OptionsMenuViewDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows the data source's rows again.
     */
    public void refreshUI() {
        // The view holds no option values itself; this only tells the adapter its data changed, so
        // call it after the data source's values change.
        adapter.notifyDataSetChanged();
    }
}
