/*
 * Shows two tappable rows, one for the account and one for settings. Each row's click handler
 * calls the SettingsListener, if one is set, and then records its own tracker event, so clicks are
 * tracked even without a listener. The rows are looked up by id right after the layout is inflated
 * into this view.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.ViewIds;
import com.meldelix.sdk.zlmc.core.AppContainer;

public class SettingsListView extends RelativeLayout {

    protected RelativeLayout accountRow;

    protected RelativeLayout settingsRow;

    protected SettingsListener listener;

    public SettingsListView(Context context) {
        super(context);
        initViews();
    }

    public SettingsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SettingsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.settings_list_view, this);

        // The account row leads to openAccount, which ProfileFragment sends to the account screen.
        accountRow = (RelativeLayout)findViewById(ViewIds.settings_account_row);
        accountRow.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    // The listener is read at click time, so setListener may be called at any
                    // point after construction.
                    listener.openAccount();
                }

                AppContainer.getInstance().getTracker().trackAccountClick();
            }
        });
        settingsRow = (RelativeLayout)findViewById(ViewIds.settings_row);
        settingsRow.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.openSettings();
                }

                AppContainer.getInstance().getTracker().trackSettingsClick();
            }
        });
    }

    /**
     * Passing null leaves the rows only logging their tracker events.
     */
    public final void setListener(SettingsListener listener) {
        this.listener = listener;
    }
}
