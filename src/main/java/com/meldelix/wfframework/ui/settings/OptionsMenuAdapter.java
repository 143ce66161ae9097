/*
 * Flattens a sectioned data source into one list for a ListView: each section gives a header row,
 * present only when its title is non-null, followed by its option rows. getCount, isHeader,
 * convertSection and convertPosition each rescan the sections from the start to map a flat
 * position to a section and row, so the data source must report the same counts throughout one
 * layout pass. getView binds each option widget and tags it with its flat position. Shared
 * passthrough listeners turn that tag back into section and row before forwarding changes to the
 * OptionsMenuListener.
 */
package com.meldelix.wfframework.ui.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.datamodel.WFUserPreferences;
import com.meldelix.wfframework.ui.general.SectionHeader;
import com.meldelix.wfframework.ui.general.UIUtils;

/**
 * An adapter for a menu of settings that are optionally set by the user.
 */
public class OptionsMenuAdapter extends BaseAdapter {

    /**
     * Callbacks handed to the adapter; any getter may return null, and changes of that widget kind
     * are then dropped. Section and row are the data source's coordinates, not flat list
     * positions.
     */
    public interface OptionsMenuListener {
        public interface ToggleChangeListener {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int section, int row);
        }
        public interface SliderChangeListener {
            public void onProgressChanged(SeekBar seekBar, int progress, int section, int row);
        }
        public interface SpinnerChangeListener {
            public void onItemSelected(Spinner spinner, int section, int row, int selectedPosition);
            public void onNothingSelected(Spinner spinner);
        }
        public ToggleChangeListener getToggleChangeListener();
        public SliderChangeListener getSliderChangeListener();
        public SpinnerChangeListener getSpinnerChangeListener();
    }

    private final Context mContext;
    /**
     * Null until setDataSource is called; getCount then reports zero, so the list asks for no
     * views.
     */
    private OptionsMenuView.OptionsMenuViewDataSource mDataSource;
    private WFUserPreferences mUserPreferences;
    /**
     * Consulted on every widget change, so it must be set through setOptionsListener before any
     * bound widget fires.
     */
    private OptionsMenuListener mOptionsListener;

    /**
     * One instance serves every toggle in the list; the row comes from the tag set in getView, and
     * views without that tag are ignored.
     */
    private final CompoundButton.OnCheckedChangeListener mPassthroughOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mOptionsListener.getToggleChangeListener() != null) {
                Integer optionsViewPosition = (Integer)buttonView.getTag(R.integer.tag_options_index);
                if (optionsViewPosition != null) {
                    mOptionsListener.getToggleChangeListener().onCheckedChanged(buttonView,
                            isChecked,
                            convertSection(optionsViewPosition),
                            convertPosition(optionsViewPosition));
                }
            }
        }
    };

    private final SeekBar.OnSeekBarChangeListener mPassthroughOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // fromUser is not checked, so this fires for user drags and for programmatic setProgress
        // alike; the tag is converted at event time against the current data source.
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mOptionsListener.getSliderChangeListener() != null && (seekBar != null)) {
                Integer optionsViewPosition = (Integer)seekBar.getTag(R.integer.tag_options_index);
                if (optionsViewPosition != null) {
                    mOptionsListener.getSliderChangeListener().onProgressChanged(seekBar,
                            progress,
                            convertSection(optionsViewPosition),
                            convertPosition(optionsViewPosition));
                }
            }
        }
    };
    
    private final AdapterView.OnItemSelectedListener mPassthroughOnSpinnerChangeListener = new AdapterView.OnItemSelectedListener() {
        // position is the index chosen in the spinner's own adapter and is passed on as
        // selectedPosition, while section and row come from the spinner's tag.
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (mOptionsListener.getSpinnerChangeListener() != null && (parent != null)) {
                Integer optionsViewPosition = (Integer)parent.getTag(R.integer.tag_options_index);
                if (optionsViewPosition != null) {
                    mOptionsListener.getSpinnerChangeListener().onItemSelected((Spinner)parent,
                            convertSection(optionsViewPosition),
                            convertPosition(optionsViewPosition),
                            position);
                }
            }
        }

        // No tag lookup is needed because this callback carries no section or row.
        public void onNothingSelected(AdapterView<?> parent) {
            if (mOptionsListener.getSpinnerChangeListener() != null && (parent != null)) {
                mOptionsListener.getSpinnerChangeListener().onNothingSelected((Spinner)parent);
            }
        }
    };
    
    public OptionsMenuAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the context this adapter is running in.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the data source this adapter is to be wired to.
     */
    public OptionsMenuView.OptionsMenuViewDataSource getDataSource() {
        return mDataSource;
    }

    /**
     * Sets the data source to provide data for this adapter.
     * @param dataSource The DataSource to wire into this adapter
     */
    public void setDataSource(OptionsMenuView.OptionsMenuViewDataSource dataSource) {
        mDataSource = dataSource;
    }
    
    @Override
    public int getCount() {
        // Example: a titled section of 2, an untitled section of 3 and a titled section of 1 give
        // 1+2 + 0+3 + 1+1 = 8 rows.
        int count = 0;
        if (mDataSource == null) {
            count = 0;
        } else {
            for (int i = 0; i < mDataSource.getSectionCount(); i++) {
                if (mDataSource.getTitleForSection(i) != null) {
                    count++;
                }
                count += mDataSource.getNumberOfOptionsInSection(i);
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every row is reported disabled, so the rows themselves are not selectable; interaction goes
     * through the embedded slider, checkbox or spinner.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // In the 8-row example, position 4 maps to section 1, row 1, and position 6 is the header
        // of section 2.
        if (isOptionsCell(position)) {
            OptionsMenuItemType cellType = mDataSource.getOptionsItemType(convertSection(position), convertPosition(position));
            // A non-null convertView is reused without checking its layout; getItemViewType keeps
            // the list from offering a view inflated for another style.
            if (convertView == null) {
                convertView = View.inflate(getContext(), cellType.getLayoutId(), null);
            }

            TextView title = (TextView)convertView.findViewById(R.id.options_title);
            if (title != null) {
                title.setText(mDataSource.getTitleForItem(convertSection(position), convertPosition(position)));
            }

            switch (cellType.getStyle()) {
                case Slider:
                    SeekBar slider = (SeekBar)convertView.findViewById(R.id.options_slider);
                    if (slider != null) {
                        // The tag is set before the listener and the values, so any callback
                        // raised by setMax or setProgress already maps to this row; on a recycled
                        // view the tag is overwritten on each bind.
                        slider.setTag(R.integer.tag_options_index, position);
                        slider.setOnSeekBarChangeListener(mPassthroughOnSeekBarChangeListener);
                        // Max is set before progress so the stored value is not clamped by a
                        // smaller max left on a recycled view.
                        slider.setMax(mDataSource.getMaxForSliderItem(convertSection(position), convertPosition(position)));
                        slider.setProgress(mDataSource.getValueForSliderItem(convertSection(position), convertPosition(position)));
                    }
                    break;

                case Toggle:
                    CheckBox toggle = (CheckBox)convertView.findViewById(R.id.options_toggle);
                    if (toggle != null) {
                        // setChecked calls the attached listener when it changes the state, so
                        // rebinding a recycled checkbox can report the new value with this row's
                        // coordinates.
                        toggle.setTag(R.integer.tag_options_index, position);
                        toggle.setOnCheckedChangeListener(mPassthroughOnCheckedChangeListener);
                        toggle.setChecked(mDataSource.getValueForToggleItem(convertSection(position), convertPosition(position)));
                    }
                    break;

                case Data:
                    TextView data = (TextView)convertView.findViewById(R.id.options_data);
                    if (data != null) {
                        data.setText(mDataSource.getValueForDataItem(convertSection(position), convertPosition(position)));
                    }
                    break;
                    
                case Spinner:
                    Spinner spinner = (Spinner)convertView.findViewById(R.id.options_spinner);
                    if (spinner != null) {
                        // A new ArrayAdapter is built on every bind from the strings the data
                        // source returns for this row.
                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, mDataSource.getValuesForSpinnerItem(convertSection(position), convertPosition(position)));
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(spinnerAdapter);
                        spinner.setOnItemSelectedListener(mPassthroughOnSpinnerChangeListener);
                        spinner.setSelection(mDataSource.getSelectionForSpinnerItem(convertSection(position), convertPosition(position)));
                        // The spinner's tag is set last; onItemSelected reads it when the event is
                        // delivered and ignores the event if no tag is present.
                        spinner.setTag(R.integer.tag_options_index, position);
                    }
                    break;
            }
            
            // Style the background appropriately
            int countInSection = mDataSource.getNumberOfOptionsInSection(convertSection(position));
            // One option uses OnlyLeftTab; otherwise row 0 uses FirstLeftTab, the last row uses
            // Last and the rest use Middle. With 3 options, rows 0, 1 and 2 get First, Middle and
            // Last.
            if (countInSection == 1) {
                UIUtils.overrideBackgroundDrawable(getContext(),
                        convertView,
                        R.id.options_page_cell,
                        WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_OnlyLeftTab);
            } else if (convertPosition(position) == 0) {
                UIUtils.overrideBackgroundDrawable(getContext(),
                        convertView,
                        R.id.options_page_cell,
                        WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_FirstLeftTab);
            } else if (convertPosition(position) == countInSection - 1) {
                UIUtils.overrideBackgroundDrawable(getContext(),
                        convertView,
                        R.id.options_page_cell,
                        WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_Last);
            } else {
                UIUtils.overrideBackgroundDrawable(getContext(),
                        convertView,
                        R.id.options_page_cell,
                        WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_Middle);
            }
        } else { // header
            // Header rows share one layout and never use convertPosition, which returns -1 for
            // them.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.wffwk_game_list_cell_header, null);
            }
            
            SectionHeader header = (SectionHeader)convertView.findViewById(R.id.header);
            if (header != null) {
                // Headers alternate by section index, even LeftTab and odd RightTab, so untitled
                // sections still count toward the alternation.
                header.setType(convertSection(position) % 2 == 0 ? SectionHeader.SectionHeaderType.LeftTab : SectionHeader.SectionHeaderType.RightTab);
                header.setText(mDataSource.getTitleForSection(convertSection(position)));
            }
        }
        
        return convertView;
    }

    /**
     * Styles take view types 0 to 3 by ordinal and headers take 4, five types in all; adding a
     * Style widens both.
     */
    @Override
    public int getViewTypeCount() {
        // Has to be one extra to account for Header cells
        return OptionsMenuItemType.Style.values().length + 1;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Must agree with getView's branch for the same position, or a recycled view of the wrong
        // layout would come back as convertView.
        return isOptionsCell(position) ? mDataSource.getOptionsItemType(convertSection(position), convertPosition(position)).getStyle().ordinal() : OptionsMenuItemType.Style.values().length;
    }

    /*
     * Helper functions
     */
    private boolean isHeader(int position) {
        // Only the first flat position of each section is checked: that slot is a header exactly
        // when the section has a title, and any other position is an option row. In the example,
        // position 6 starts titled section 2 and returns true, while position 3 starts untitled
        // section 1 and returns false.
        int optionsCount = 0;
        for (int section = 0; section < mDataSource.getSectionCount(); section++) {
            boolean foundHeader = mDataSource.getTitleForSection(section) != null;
            if (optionsCount == position) {
                return foundHeader;
            }
            optionsCount += foundHeader ? 1 : 0;
            optionsCount += mDataSource.getNumberOfOptionsInSection(section);
        }
        return false;
    }
    
    private boolean isOptionsCell(int position) {
        return !isHeader(position);
    }
    
    /**
     * Returns the first section whose running total of headers and options exceeds position;
     * position 4 in the example stops at section 1 (totals 3, then 6). Positions at or past
     * getCount fall back to section 0.
     */
    private int convertSection(int position) {
        int numInPrevSections = 0;
        
        for (int i = 0; i < mDataSource.getSectionCount(); i++) {
            if (mDataSource.getTitleForSection(i) != null) {
                numInPrevSections++;
            }
            numInPrevSections += mDataSource.getNumberOfOptionsInSection(i);
            
            if (numInPrevSections > position) {
                return i;
            }
        }
        
        return 0;
    }

    /**
     * Subtracts the headers up to and including the section plus the options of earlier sections,
     * giving the row within the section: position 4 gives 4 - 3 = 1. For a header position the
     * result is -1.
     */
    private int convertPosition(int position) {
        int optSection = convertSection(position);
        int numInPrevSections = 0;
        
        for (int i = 0; i <= optSection; i++) {
            if (mDataSource.getTitleForSection(i) != null) {
                numInPrevSections++;
            }
            if (i != optSection) {
                numInPrevSections += mDataSource.getNumberOfOptionsInSection(i);
            }
        }
        
        return position - numInPrevSections;
    }
    
    /**
     * Gets the user preferences assigned to this adapter.
     */
    public WFUserPreferences getUserPreferences() {
        return mUserPreferences;
    }

    /**
     * Replaces the callbacks used by all three passthrough listeners, including for views already
     * bound.
     */
    public void setOptionsListener(OptionsMenuListener listener) {
        mOptionsListener = listener;
    }
}
