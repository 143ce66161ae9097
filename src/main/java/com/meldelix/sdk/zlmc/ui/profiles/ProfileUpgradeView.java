/*
 * Inflates the profile_upgrade_view layout into itself in each constructor. It takes part in
 * profile binding but ignores the profile, so what it shows depends only on that layout.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.words2.zlmc.domain.Profile;

public class ProfileUpgradeView extends RelativeLayout implements ProfileBindable {

    public ProfileUpgradeView(Context context) {
        super(context);
        initView();
    }

    public ProfileUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProfileUpgradeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.profile_upgrade_view, this);
    }

    /**
     * The argument is never read, so binding never changes this view.
     */
    @Override
    public final void bindProfile(Profile p) {
        //no-op
    }
}
