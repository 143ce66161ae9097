/*
 * A drop-down whose entries come from the genders string array, each row drawn with the
 * gender_spinner_item layout. Both constructors install the adapter, so the spinner is filled
 * however the layout inflates it.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.StringArrayIds;

public class GenderSpinner extends Spinner {

    public GenderSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAdapter();
    }

    public GenderSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupAdapter();
    }

    private void setupAdapter() {
        // This is the same array that BasicProfileView indexes, entry 0 for "m" and entry 1
        // otherwise.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                LayoutIds.gender_spinner_item, getContext().getResources().getStringArray(StringArrayIds.genders));
        setAdapter(adapter);

    }


}
