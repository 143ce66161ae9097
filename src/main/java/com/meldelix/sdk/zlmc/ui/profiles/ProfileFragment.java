/*
 * Builds the profile screen from its layout: a profile header, a completeness card, a stats view
 * and a settings list. findViews looks up each of these views and skips any that is absent. It
 * registers the fragment as listener where the view accepts one, and adds the ProfileBindable
 * views through addBindable. The account entries in the header and settings list, and the row on
 * the completeness card, lead to navigation. Both navigateTo overloads end in the three-argument
 * version, which marks the extras with "from_profiles".
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.StringIds;
import com.meldelix.sdk.zlmc.ViewIds;

public class ProfileFragment extends BaseProfileFragment implements ProfileActionListener, ProfileStats, StatsClickListener, CompletenessListener, SettingsListener {

    protected BasicProfileView profileView;

    protected ProfileCompletenessView completenessView;

    protected BasicStatsView statsView;

    protected SettingsListView settingsList;

    @Override
    protected int getLayoutId() {
        return LayoutIds.profile_fragment;
    }

    @Override
    protected final void setupHeader(View view) {
        // The base header setup runs first, and this title then overrides whatever it set.
        super.setupHeader(view);

        View innerHeader = view.findViewById(ViewIds.header);
        if (innerHeader != null) {
            TextView titleText = (TextView)innerHeader.findViewById(ViewIds.header_title);
            if (titleText != null) {
                titleText.setText(StringIds.profile_title);
            }
        }
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);

        // Each view is optional; when the lookup returns null, that section gets no listener and
        // is not bound.
        profileView = (BasicProfileView)view.findViewById(ViewIds.basic_profile_view);
        if (profileView != null) {
            profileView.setActionListener(this);
            addBindable(profileView);
        }

        completenessView = (ProfileCompletenessView)view.findViewById(ViewIds.profile_completeness_view);
        if (completenessView != null) {
            completenessView.setListener(this);
            addBindable(completenessView);
        }

        statsView = (BasicStatsView)view.findViewById(ViewIds.basic_stats_view);
        if (statsView != null) {
            // No click listener is set on the stats view, so its button only logs the tracker
            // event.
            addBindable(statsView);
        }

        settingsList = (SettingsListView)view.findViewById(ViewIds.settings_list_view);
        if (settingsList != null) {
            settingsList.setListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (completenessView != null) {
            // Pausing deactivates the completeness card.
            completenessView.deactivate();
        }
    }

    /**
     * ProfileActionListener implementation
     * {@link ProfileActionListener}
     *
     */

    @Override
    public final void onProfileClicked() {
        openAccountScreen();
    }

    /**
     * StatsClickListener implementation
     * {@link StatsClickListener}
     *
     */

    @Override
    public void onStatsClicked() {

    }

    /**
     * CompletenessListener implementation
     * {@link CompletenessListener}
     *
     */
    @Override
    public final void onRowClicked() {
        // A click on the completeness row opens the upgrade screen through the base fragment.
        openUpgrade();
    }

    @Override
    public void onRewardClicked() {

    }

    /**
     * SettingsListener implementation
     * {@link SettingsListener}
     *
     */

    @Override
    public final void openAccount() {
        openAccountScreen();
    }

    @Override
    public void openSettings() {

    }

    /**
     * ProfileStats implementation
     * {@link ProfileStats}
     *
     */

    @Override
    public int getFirstStat() {
        // Both statistics report 0 in this class.
        return 0;
    }

    @Override
    public int getSecondStat() {
        return 0;
    }

    @Override
    protected final void navigateTo(Class<? extends BaseProfileFragmentActivity> clazz, boolean finishOriginalActivity) {
        // Delegating here means calls without extras also get the "from_profiles" flag.
        navigateTo(clazz, null, finishOriginalActivity);
    }

    @Override
    protected final void navigateTo(Class<? extends BaseProfileFragmentActivity> clazz, Bundle extras, boolean finishOriginalActivity) {
        // Null extras are replaced by a new bundle. A bundle passed in by the caller receives the
        // flag directly.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putBoolean("from_profiles", true);

        super.navigateTo(clazz, extras, finishOriginalActivity);
    }

    /** The profile screen uploads no image. */
    @Override
    public void loadCustomImage(String url, String uploadAction) {
    }

    protected void openAccountScreen() {
        // Passing true finishes the profile activity when the account screen opens.
        navigateTo(MeldelixAccountFragmentActivity.class, null, true);
    }
}
