/*
 * Opens the mystery-box preview dialog for a given package identifier and box type. It does so
 * only when the navigator still has an activity and the injected config holds data for that
 * identifier. execute reads both values from the AutoValue data object and copies them into
 * presenter data. It then creates the dialog on the activity and shows it.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.MysteryBoxPreviewNavigatorDataAutoValue;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDialogPresenterData;

import javax.inject.Inject;

public class MysteryBoxPreviewNavigator extends BaseNavigator<MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData> {

    /**
     * Used on every execute solely to check that config exists for the requested package.
     */
    private MysteryBoxEOSConfig eosConfig;

    @Inject
    public MysteryBoxPreviewNavigator(final Words2UXBaseActivity activity, final MysteryBoxEOSConfig eosConfig) {
        super(activity);
        this.eosConfig = eosConfig;
    }

    @Override
    public void execute(final MysteryBoxPreviewNavigatorData data) {
        final Words2UXBaseActivity activity = getActivity();
        // With no activity there is nothing to create the dialog on, so the call does nothing.
        if (activity == null) {
            return;
        }

        // An identifier with no config data is dropped silently; the dialog is created only for
        // packages the config knows.
        if (eosConfig.getConfigData(data.mysteryBoxPackageIdentifier()) == null) {
            return;
        }

        MysteryBoxPreviewDialogView.create(activity, MysteryBoxPreviewDialogPresenterData.builder()
                .mysteryBoxPackageIdentifier(data.mysteryBoxPackageIdentifier())
                .mysteryBoxType(data.mysteryBoxType())
                .build()).show();
    }

    @AutoValue
    public abstract static class MysteryBoxPreviewNavigatorData {
        public abstract String mysteryBoxPackageIdentifier();
        public abstract MysteryBoxType mysteryBoxType();

        public static MysteryBoxPreviewNavigatorData.Builder builder() {
            // Returns a new builder implementation each call; build() on it yields the immutable
            // data object.
            return new MysteryBoxPreviewNavigatorDataAutoValue.MysteryBoxPreviewNavigatorDataBuilderImpl();
        }

        public abstract static class Builder {
            public abstract Builder mysteryBoxPackageIdentifier(String packageIdentifier);
            public abstract Builder mysteryBoxType(MysteryBoxType type);
            public abstract MysteryBoxPreviewNavigatorData build();
        }
    }
}
