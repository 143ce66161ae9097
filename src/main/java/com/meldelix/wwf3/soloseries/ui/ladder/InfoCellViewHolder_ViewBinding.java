/*
 * Connects taps on the info cell's view group to InfoCellViewHolder.onCellClicked and disconnects
 * them on unbind. The constructor finds the view through safedkFindRequiredView, keeps it in
 * cellViewGroup and installs a debouncing listener. unbind removes that listener and drops both
 * references, and it can run only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class InfoCellViewHolder_ViewBinding implements Unbinder {
    private InfoCellViewHolder target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View cellViewGroup;

    @UiThread
    public InfoCellViewHolder_ViewBinding(final InfoCellViewHolder target, View source) {
        this.target = target;

        View view;
        view = safedkFindRequiredView(source, R.id.solo_series_info_cell_viewgroup, "method 'onCellClicked'");
        cellViewGroup = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
        // quick double tap reaches onCellClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCellClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops the anonymous listener, which captures target, from calling
        // into the holder after unbind.
        cellViewGroup.setOnClickListener(null);
        cellViewGroup = null;
    }

    // Looks the view up through SafeDK, which hands back a blank View when ButterKnife is disabled.
    public static View safedkFindRequiredView(View source, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When the SDK is disabled, the click listener is attached to this detached blank
            // View, so taps on the real cell do nothing.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View view = Utils.findRequiredView(source, id, description);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }
}
