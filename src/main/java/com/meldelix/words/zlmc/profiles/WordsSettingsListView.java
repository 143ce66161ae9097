/*
 * Settings list for Words profiles. After the base views are built, it replaces the game-settings
 * row description with one that mentions blocking when ShareConfig enables user blocking.
 */
package com.meldelix.words.zlmc.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.ui.profiles.SettingsListView;
import com.meldelix.wfframework.config.ShareConfig;
import com.meldelix.words.R;

public class WordsSettingsListView extends SettingsListView {

    public WordsSettingsListView(Context context) {
        super(context);
    }

    public WordsSettingsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordsSettingsListView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public final void initViews() {
        // Runs before the override, so the replacement text is applied after the base setup.
        super.initViews();

        // When blocking is off, the row keeps the description that the base setup gave it.
        if (ShareConfig.isBlockUserEnabled()) {
            TextView gameDetailsDescription = (TextView) settingsRow.findViewById(R.id.zn_profile_settings_game_settings_desc);
            gameDetailsDescription.setText(getContext().getString(R.string.zn_profile_settings_game_settings_with_block_desc));
        }
    }
}
