/*
 * Connects BaseAchievementActivity to its layout by finding the header RecyclerView by id and
 * storing it in mHeaderRecyclerView, and clears that field on unbind. The one-argument constructor
 * searches the activity window's decor view, so the content view must already be set. Lookups go
 * through findRequiredView, which times Utils.findRequiredViewAsType with StartTimeStats.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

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

public class BaseAchievementActivity_ViewBinding implements Unbinder {
    private BaseAchievementActivity target;

	@UiThread
    public BaseAchievementActivity_ViewBinding(BaseAchievementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

	@UiThread
    public BaseAchievementActivity_ViewBinding(BaseAchievementActivity target, View source) {
        this.target = target;
        target.mHeaderRecyclerView = (RecyclerView) findRequiredView(source, R.id.achievements_header_recyclerview, "field 'mHeaderRecyclerView'", RecyclerView.class);
    }

	@Override
    @CallSuper
    public void unbind() {
        BaseAchievementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes unbind work only once, because a second call reaches the throw
        // above.
        this.target = null;

		target.mHeaderRecyclerView = null;
    }

    // Looks up the view only when ButterKnife is enabled; otherwise an empty RecyclerView is returned.
    public static Object findRequiredView(View source, int id, String who, Class<?> type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // ButterKnife's lookup throws if no view has this id or the view is not of the requested
        // type, naming the field given in who.
        Object view = Utils.findRequiredViewAsType(source, id, who, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }
}
