/*
 * Binds the banner view holder's three fields and its click listener to views in the inflated row,
 * and clears them again on unbind. View lookups go through SafeDK wrappers. Each wrapper logs the
 * call and, when the butterknife SDK is enabled, times the real ButterKnife lookup with
 * StartTimeStats; when it is disabled, the wrapper returns a placeholder view instead of searching
 * the layout. A binding can be unbound only once: target is set to null first, so a second call
 * throws IllegalStateException.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;
import android.widget.ImageView;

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

public class ProfileInventoryTooltipBannerViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind fail.
     */
    private ProfileInventoryTooltipBannerViewHolder target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View viewProfileSettingsContainer;

    @UiThread
    public ProfileInventoryTooltipBannerViewHolder_ViewBinding(final ProfileInventoryTooltipBannerViewHolder target, View source) {
        this.target = target;

        View view;
        // The description string names the field, and ButterKnife includes it in the error it
        // raises when a required id is missing from source.
        target.mTooltipSpacer = safedk_Utils_findRequiredView(source, R.id.tooltip_spacer, "field 'mTooltipSpacer'");
        target.mTooltipPoint = (ImageView) safedk_Utils_findRequiredViewAsType(source, R.id.tooltip_point, "field 'mTooltipPoint'", ImageView.class);
        target.mTooltip = safedk_Utils_findRequiredView(source, R.id.tooltip, "field 'mTooltip'");
        // The container is looked up only to receive the click listener and is not stored on the
        // view holder.
        view = safedk_Utils_findRequiredView(source, R.id.profile_settings_container, "method 'onCellClicked'");
        viewProfileSettingsContainer = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession and
        // calls doClick for the ones it accepts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCellClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileInventoryTooltipBannerViewHolder target = this.target;
        // Guards against a double unbind, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTooltipSpacer = null;
        target.mTooltipPoint = null;
        target.mTooltip = null;

        // Removing the listener stops the container view from keeping the view holder reachable
        // after unbind.
        viewProfileSettingsContainer.setOnClickListener(null);
        viewProfileSettingsContainer = null;
    }

    // Measured wrapper around Utils.findRequiredViewAsType; yields an empty ImageView when the SDK is disabled.
    public static Object safedk_Utils_findRequiredViewAsType(View source, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When disabled, the wrapper never consults source or id, so the field receives an empty
        // ImageView that is not part of the row.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        // The measurement brackets only the real ButterKnife lookup, and the logging above is not
        // timed.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, description, type);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // Measured wrapper around Utils.findRequiredView; yields a blank View when the SDK is disabled.
    public static View safedk_Utils_findRequiredView(View source, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // The placeholder is a new View built on the application context and is not attached to
        // the row's hierarchy.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // Returns ButterKnife's result unchanged, including any exception it throws for a missing
        // id.
        View view = Utils.findRequiredView(source, id, description);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }
}
