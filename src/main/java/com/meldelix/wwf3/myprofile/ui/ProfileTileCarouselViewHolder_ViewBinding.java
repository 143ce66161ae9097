/*
 * Binds the carousel view holder's mRecyclerView field to the profile_tile_carousel_recycler_view
 * view and clears it on unbind. unbind may be called only once, and a second call throws
 * IllegalStateException.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class ProfileTileCarouselViewHolder_ViewBinding implements Unbinder {
    private ProfileTileCarouselViewHolder target;

    @UiThread
    public ProfileTileCarouselViewHolder_ViewBinding(ProfileTileCarouselViewHolder target, View source) {
        this.target = target;

        // The wrapper returns Object, and the cast to RecyclerView is the point where a view of
        // the wrong type would fail with ClassCastException.
        target.mRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType(source, R.id.profile_tile_carousel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileTileCarouselViewHolder target = this.target;
        // target is already null after the first unbind, which is what makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }

    // Measured wrapper around Utils.findRequiredViewAsType; yields an empty RecyclerView when the SDK is disabled.
    public static Object safedk_Utils_findRequiredViewAsType(View source, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When disabled, the layout is not searched, and the field receives an empty RecyclerView
        // from DexBridge instead of the one in the row.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // The real lookup runs only on the enabled path and is timed by the surrounding start and
        // stop calls.
        Object result = Utils.findRequiredViewAsType(source, id, description, type);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
