/*
 * Fills a spinner adapter with one country-only Locale for every ISO country code. The list is
 * sorted with the United States first and the other countries by localized name, and it can start
 * with an empty entry. The comparator runs once, from the constructor through addCountries. After
 * that, getView relabels each row using the current default locale.
 */
package com.meldelix.words2.zlmc.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class CountryAdapter extends ArrayAdapter<Locale> {
    /**
     * A null orders before any non-null locale. Two locales are compared by a collator on their
     * country names shown in the default locale, but a US entry overrides that result: US against
     * France gives -1, France against US gives 1, and two US entries give 0.
     */
    protected Comparator<Locale> localeComparator = new Comparator<Locale>() {
        @Override
        public int compare(Locale location1, Locale location2) {
            if (location1 == null && location2 == null) {
                return 0;
            } else if (location1 != null && location2 != null) {
                Locale defaultLocale = Locale.getDefault();
                int compare = Collator.getInstance().compare(location1.getDisplayCountry(defaultLocale), location2.getDisplayCountry(defaultLocale));
                boolean isUsLocation1 = location1.getCountry().equals(Locale.US.getCountry());
                boolean isUsLocation2 = location2.getCountry().equals(Locale.US.getCountry());
                if (isUsLocation1) {
                    compare = isUsLocation2 ? 0 : -1;
                } else if (isUsLocation2) {
                    compare = 1;
                }

                return compare;
            } else {
                return location1 != null ? 1 : -1;
            }
        }
    };

    public CountryAdapter(Context context, boolean hasEmptyCountry) {
        super(context, R.layout.zn_spinner_textview);
        addCountries(hasEmptyCountry);
    }

    private void addCountries(boolean hasEmptyCountry) {
        String[] countries = Locale.getISOCountries();
        int length = countries.length;

        for(int i = 0; i < length; ++i) {
            this.add(new Locale("", countries[i]));
        }

        // The list is sorted before the blank entry is inserted, so the comparator never places
        // the blank and it stays at index 0.
        this.sort(this.localeComparator);
        if(hasEmptyCountry) {
            Locale emptyCountry = new Locale("", "");
            this.insert(emptyCountry, 0);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView countryName;
        if(position == 1) {
            countryName = (TextView)view;
            countryName.setText(this.getItem(position).getISO3Country());
        } else {
            countryName = (TextView)view;
            countryName.setText(this.getItem(position).getDisplayCountry(Locale.getDefault()));
        }

        return view;
    }
}
