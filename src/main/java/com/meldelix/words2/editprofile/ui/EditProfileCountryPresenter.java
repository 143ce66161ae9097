/*
 * Presenter for the edit-profile country cell, which also holds the zip code entered beside it. A
 * click opens a country picker through the selector navigator; the chosen Locale decides whether
 * the zip is shown, which text and country code are stored, and whether the zip keyboard is
 * numeric. isUpdated and getUpdatedValues compare current text and zip with their baselines, and
 * getStateFromZip turns the zip plus a state name into a state code via Geocoder.
 */
package com.meldelix.words2.editprofile.ui;

import android.location.Address;
import android.location.Geocoder;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.LocationUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.ui.CountryAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileCountryPresenter extends EditProfileBaseCellPresenter implements EditProfileCountryViewHolder.Presenter {

    private static final String TAG = EditProfileCountryPresenter.class.getSimpleName();

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/editprofile/ui/EditProfileCountryPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/editprofile/ui/EditProfileCountryPresenter;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/meldelix/words2/editprofile/ui/EditProfileCountryPresenter;-><clinit>()V");
        }
    }

    /**
     * Two-letter code from the picked Locale; getUpdatedValues reports this, not the displayed
     * text, for the country field.
     */
    private String countryCode;

    protected String zip;
    /**
     * Baseline that isUpdated and getUpdatedValues compare zip against.
     */
    protected String originalZip;
    protected boolean zipChanged = false;

    protected boolean zipVisible;
    /**
     * InputType flags for the zip field; stays 0 until setZipCodeInputTypeAccordingToLocale runs.
     */
    private int zipInputType;

    private EditProfileSelectorNavigator navigator;

    private final CountryAdapter countryAdapter;

    @Inject
    public EditProfileCountryPresenter(EditProfileSelectorNavigator navigator, Words2ZTrackHelper trackHelper, ExceptionLogger exceptionsLogger) {
        super(ProfilesDefs.ProfileField.Country, EditProfileCountryViewHolder.class);

        this.navigator = navigator;
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionsLogger;
        this.profileField = ProfilesDefs.ProfileField.Country;

        this.countryAdapter = new CountryAdapter(mContext, true);
    }

    /**
     * Sets both baseline and current zip, so right after this call the zip counts as unchanged.
     */
    public void setOriginalZip(String zip) {
        this.originalZip = zip;
        this.zip = zip;
    }

    @Override
    public void setZip(String zip) {
        zipChanged = true;
        this.zip = zip;
    }

    @Override
    public String getZip() {
        return this.zip;
    }

    public void setZipVisibility(boolean bool) {
        this.zipVisible = bool;
    }

    @Override
    public boolean shouldShowZip() {
        return this.zipVisible;
    }

    @Override
    public void onClick() {
        final Interactor dialogInteractor = getInteractor();
        // The picker opens only when an interactor is attached and allows it; otherwise the click
        // does nothing.
        if (dialogInteractor != null && dialogInteractor.shouldShowCountryPickerDialog()) {

            EditProfileNavigatorData data = new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Object>() {
                @Override
                public void onSuccess(Object selected) {
                    if (dialogInteractor != null) {
                        Locale item = (Locale) selected;
                        dialogInteractor.dismissDialog();
                        // US choice: the interactor's zip, if any, becomes the new baseline, the
                        // zip is shown and emptied, and the three-letter ISO code becomes the
                        // text. Emptying the zip makes isUpdated report a change unless the
                        // baseline was already "".
                        if (item.getCountry().equals(Locale.US.getCountry())) {
                            if (dialogInteractor.getZip() != null) {
                                setOriginalZip(dialogInteractor.getZip());
                            }
                            zipVisible = true;
                            setZip("");
                            updateCellSafe();
                            applyCountry(item.getISO3Country(), item.getCountry());
                        } else {
                            setZipVisibility(false);
                            applyCountry(item.getDisplayCountry(Locale.getDefault()), item.getCountry());
                        }
                    }

                }

                @Override
                public void onFailure(Object errorMessage) {
                    if (dialogInteractor != null) {
                        dialogInteractor.dismissDialog();
                    }
                }
            }, profileField, countryAdapter);
            this.navigator.execute(data);
        }
    }

    private void applyCountry(String localListItem, String isoCountryCode) {
        setNewText(localListItem);
        countryCode = isoCountryCode;
        // An empty code falls back to the device locale; otherwise a country-only Locale is built,
        // so "IN" gives a numeric zip keyboard.
        setZipCodeInputTypeAccordingToLocale(TextUtils.isEmpty(isoCountryCode) ? getCurrentLocale() : new Locale("", isoCountryCode));
        updateCellSafe();
    }


    /**
     * Looks up the zip together with the given state through the Geocoder.
     * In the case of an error or a non-US result, null will be returned.
     *
     * @param state: US state (i.e. "California")
     * @return State code, if successful (i.e. "CA"), or null otherwise.
     */
    public String getStateFromZip(String state) {
        if (!Geocoder.isPresent()) {
            android.util.Log.e(TAG, "No geocoder present, state will not be saved!");
            return null;
        }

        Geocoder gc;
        try {
            gc = new Geocoder(mContext, Locale.ENGLISH);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
            return null;
        }

        // Falls back to originalZip when zip is null; zip "94105" with state "California" queries
        // "94105, California".
        String address = (zip == null) ? originalZip + ", " + state : zip + ", " + state;
        List<Address> result = null;

        // Lookup failures are logged and leave result null, so the method then returns null.
        try {
            result = gc.getFromLocationName(address, 1);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }

        if (!ListUtils.isEmpty(result)) {
            String country = result.get(0).getCountryName();
            if (country == null) {
                exceptionLogger.caughtException(TAG, new NullPointerException("Address.getCountryName() returned null"));
            } else if ("United States".equals(country)) {
                return LocationUtils.codeFromState(result.get(0).getAdminArea());
            }
        }

        return null;
    }

    public void setZipCodeInputTypeAccordingToLocale(Locale currentLocale) {
        // A null argument falls back to the device locale; if that is null too, zipInputType keeps
        // its previous value.
        currentLocale = currentLocale != null ? currentLocale : getCurrentLocale();
        if (currentLocale != null) {
            String localeCountry = currentLocale.getCountry();
            // US and India get digits only, every other country free text; both disable
            // suggestions.
            if (localeCountry.equals(Locale.US.getCountry()) || localeCountry.equals("IN")) {
                zipInputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            } else {
                zipInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }
        }
    }

    protected Locale getCurrentLocale() {
        return mContext.getResources().getConfiguration().locale;
    }

    public int getZipInputType() {
        return zipInputType;
    }

    public void countFlowProfileZip() {
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "zip", null, null, null);
    }

    @Override
    public boolean isUpdated() {
        // Reports no update when neither original nor current country text exists, whatever the
        // zip holds.
        if (originalText == null && text == null) {
            return false;
        }
        return !TextUtils.equals(originalText, text) || !TextUtils.equals(originalZip, zip);
    }

    @Override
    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        Map<ProfilesDefs.ProfileField, Object> updatedValues = new HashMap<>();
        // Country and zip are reported independently, each only when it differs from its baseline,
        // so the map is empty if neither changed; countryCode is null if applyCountry never ran.
        if (!TextUtils.equals(originalText, text)) {
            updatedValues.put(profileField, countryCode);
        }
        if (!TextUtils.equals(originalZip, zip)) {
            updatedValues.put(ProfilesDefs.ProfileField.ZipCode, zip);
        }

        return updatedValues;
    }

    // Measured body of the class initialiser; it has no work of its own.
    static void measuredStaticInit() {}
}
