/*
 * Shows two numeric statistics and an action button. updateStats writes both values from the
 * ProfileStats returned by getStats, and shows "0" for each when that is null. bindProfile is
 * empty, so the numbers change only through updateStats. A click on the button notifies the
 * StatsClickListener, if one is set, and always records a tracker event.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.ViewIds;
import com.meldelix.sdk.zlmc.core.AppContainer;
import com.meldelix.words2.zlmc.domain.Profile;

public class BasicStatsView extends RelativeLayout implements ProfileBindable {
    protected TextView primaryStatText;

    protected TextView secondaryStatText;

    protected Button actionButton;

    /**
     * The source for updateStats; when it is null, both numbers display as 0.
     */
    private ProfileStats stats;

    StatsClickListener clickListener;

    public BasicStatsView(Context context) {
        super(context);
        initViews();
    }

    public BasicStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BasicStatsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.basic_stats_view, this);

        primaryStatText = (TextView)findViewById(ViewIds.stats_primary_value);
        secondaryStatText = (TextView)findViewById(ViewIds.stats_secondary_value);
        actionButton = (Button)findViewById(ViewIds.stats_button);

        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onStatsClicked();
                }

                // Tracking runs whether or not a listener is set.
                AppContainer.getInstance().getTracker().trackStatsAction();
            }
        });
    }

    @Override
    public final void bindProfile(Profile p) {
    }

    public final void setClickListener(StatsClickListener listener) {
        clickListener = listener;
    }

    /**
     * A missing listener is lazily replaced by a no-op and stored in the field, so callers never
     * receive null and later button clicks call this stub.
     */
    public final StatsClickListener getClickListener() {
        if (clickListener == null) {
            clickListener = new StatsClickListener(){
                public final void onStatsClicked() { }
            };
        }

        return clickListener;
    }

    public ProfileStats getStats() {
        return this.stats;
    }

    public void updateStats() {
        // The defaults keep the text views from showing stale or empty values when no stats source
        // is available.
        String firstStat = "0";
        String secondStat = "0";
        if (getStats() != null) {
            firstStat = String.valueOf(getStats().getFirstStat());
            secondStat = String.valueOf(getStats().getSecondStat());
        }
        primaryStatText.setText(firstStat);
        secondaryStatText.setText(secondStat);
    }

}
