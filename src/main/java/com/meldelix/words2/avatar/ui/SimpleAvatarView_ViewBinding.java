package com.meldelix.words2.avatar.ui;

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
import com.meldelix.wwf2.free.R;

public class SimpleAvatarView_ViewBinding implements Unbinder {
    private SimpleAvatarView target;

    private View avatarViewSource;

    /**
     * Uses the target itself as the lookup root, so the avatar view is found within
     * SimpleAvatarView's own inflated children.
     */
    @UiThread
    public SimpleAvatarView_ViewBinding(SimpleAvatarView target) {
        this(target, target);
    }

    @UiThread
    public SimpleAvatarView_ViewBinding(final SimpleAvatarView target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need the view, so a failed lookup
        // reports what was being bound.
        view = measuredFindRequiredView(source, R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
        target.mAvatarView = (AvatarView) measuredCastView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        // Kept so unbind can detach the click listener from the same view it was attached to.
        avatarViewSource = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onAvatarClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAvatarClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleAvatarView target = this.target;
        // A second unbind call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarView = null;

        avatarViewSource.setOnClickListener(null);
        avatarViewSource = null;
    }

    public static Object measuredCastView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When disabled, returns an empty AvatarView from DexBridge instead of casting, so the
            // field is non-null but not the view on screen.
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castViewResult = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castViewResult;
    }

    public static View measuredFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When disabled, returns a new View on the application context; it is in no hierarchy,
            // so the click listener attached to it never fires.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
