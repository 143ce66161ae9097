/*
 * Fills a profile header with the user name, a full-name subtitle, a combined location and gender
 * line, the avatar image and a formatted birthday. In bindProfile, name fields count as missing
 * when they are null or the literal text "null". The subtitle, location and birthday views are
 * hidden first and shown only once they receive content. Taps on the avatar go to the
 * ProfileActionListener, if one has been set.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.StringArrayIds;
import com.meldelix.sdk.zlmc.StringIds;
import com.meldelix.sdk.zlmc.ViewIds;
import com.meldelix.sdk.zlmc.core.ImageOptions;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileImageLoader;
import com.meldelix.sdk.zlmc.util.date.DateFormatPattern;
import com.meldelix.sdk.zlmc.util.date.DateUtils;
import com.meldelix.sdk.zlmc.util.date.ParsedDate;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class BasicProfileView extends RelativeLayout implements ProfileBindable {

    protected TextView nameText;

    protected TextView subtitleText;

    protected TextView locationText;

    protected TextView birthdayText;

    protected ImageView avatar;

    ProfileActionListener actionListener;

    public BasicProfileView(Context context) {
        super(context);
        initViews();
    }

    public BasicProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BasicProfileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.basic_profile_view, this);

        nameText = (TextView)findViewById(ViewIds.profile_name);
        subtitleText = (TextView)findViewById(ViewIds.profile_full_name);
        locationText = (TextView)findViewById(ViewIds.profile_location);
        birthdayText = (TextView)findViewById(ViewIds.profile_birthday);
        avatar = (ImageView)findViewById(ViewIds.profile_avatar);

        // The listener is read at click time, so setActionListener can be called before or after
        // the views are built.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (BasicProfileView.this.actionListener != null) {
                    BasicProfileView.this.actionListener.onProfileClicked();
                }
            }
        });
    }

    public final void setActionListener(ProfileActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public final void bindProfile(Profile p) {
        // There is no else branch, so rebinding a profile with no user name keeps the previously
        // shown name.
        if (p.getUserName() != null && !p.getUserName().equals("null")) {
            nameText.setText(p.getUserName());
        }

        // The subtitle starts as a single space. First "Ann" and last "Lee" give "Ann Lee", while
        // only a last name gives " Lee" with a leading space.
        String s = " ";
        subtitleText.setVisibility(View.GONE);
        if (p.getFirstName() != null && !p.getFirstName().equals("null")) {
            s = p.getFirstName() + " ";
            subtitleText.setVisibility(View.VISIBLE);
        }
        if (p.getLastName() != null && !p.getLastName().equals("null")) {
            s += p.getLastName();
            subtitleText.setVisibility(View.VISIBLE);
        }
        subtitleText.setText(s);

        s = "";
        locationText.setVisibility(View.GONE);
        Profile.ProfileLocation address = p.getLocation();
        if (address != null) {
            // City and state must both be present, for example "Austin, TX". Otherwise the country
            // code, if any, is used.
            if (address.getCity() != null && address.getState() != null) {
                s = address.getCity() + ", " + address.getState();
                locationText.setVisibility(View.VISIBLE);

            }
            else if (address.getCountry() != null) {
                // The locale is built with an empty language and only the country code, so
                // getDisplayCountry names the country in the device's configured locale, for
                // example "DE" shows as "Germany" under English.
                Locale loc = new Locale("", address.getCountry());
                s = loc.getDisplayCountry(getContext().getResources().getConfiguration().locale);
                locationText.setVisibility(View.VISIBLE);
            }
        }

        // A null gender or "o" is left out. "m" takes entry 0 of the genders array and any other
        // value takes entry 1. It is appended after " | " when a location is already present, and
        // it makes the line visible even with no location.
        if (p.getGender() != null && !p.getGender().equals("o")) {
            if (s.length() > 0) {
                s += " | ";
            }
            String[] genderStrings = getContext().getResources().getStringArray(StringArrayIds.genders);
            s += (p.getGender().equals("m") ? genderStrings[0] : genderStrings[1]);
            locationText.setVisibility(View.VISIBLE);
        }

        locationText.setText(s);

        if (p.getImage() != null) {
            // ProfileImageLoader.init() is called before every display, so this view does not
            // depend on the loader being initialised elsewhere.
            ProfileImageLoader.init();
            ProfileImageLoader.displayImage(p.getImage(), avatar, ImageOptions.AVATAR);
        }



        // The birthday is cleared first so that a profile without a birthday that can be parsed
        // does not keep the previous one.
        birthdayText.setVisibility(View.GONE);
        birthdayText.setText("");
        if (p.getBirthday() != null) {
            ParsedDate date = DateUtils.parse(p.getBirthday(), DateFormatPattern.YYYY_MM_DD_T_HH_MM_SS_Z);
            if (date != null) {
                String birthday = getContext().getResources().getString(StringIds.birthday_format);
                // DateFormatSymbols month names use a zero-based array in the default locale, so
                // month 3 picks index 2. The day goes through DateUtils.getOrdinalDay and the
                // joined text fills the birthday_format string.
                String dateString = new DateFormatSymbols().getMonths()[date.month - 1] + " " + DateUtils.getOrdinalDay(date.day) + ", " + date.year;
                birthdayText.setText(String.format(birthday, dateString));
                birthdayText.setVisibility(View.VISIBLE);
            }

        }
    }

    public final void hideAvatar() {
        // Nothing in bindProfile sets the avatar visible again, so it stays hidden after later
        // binds.
        avatar.setVisibility(View.GONE);
    }

}
