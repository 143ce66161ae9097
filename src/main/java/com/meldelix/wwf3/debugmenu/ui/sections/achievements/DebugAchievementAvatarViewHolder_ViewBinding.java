/*
 * Binds a DebugAchievementAvatarViewHolder to its row layout. The constructor fills the large and
 * small AvatarView fields and the button TextView from source by resource id. It also sets a
 * debounced click listener on the button that calls the holder's onClick. Lookups go through
 * static safedk_ wrappers that log each call, return a placeholder when the butterknife SDK is
 * disabled, and otherwise time the underlying Utils call. unbind clears the three fields and the
 * listener, and it may run only once.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class DebugAchievementAvatarViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. A null value here tells unbind that the bindings were already cleared.
     */
    private DebugAchievementAvatarViewHolder target;
    
    /**
     * Raw button view, kept so unbind can detach its listener after mButton is nulled.
     */
    private View buttonView;
    
    /**
     * Must run on the UI thread. Each who string names the target field, and for the button also
     * the method, so a failed lookup can say which binding broke.
     */
    @UiThread
    public DebugAchievementAvatarViewHolder_ViewBinding(final DebugAchievementAvatarViewHolder target,
                                                        View source) {
        this.target = target;
        View view;
        target.mLargeAvatarView = (AvatarView) safedk_Utils_findRequiredViewAsType_AvatarView(source, R.id.avatarview_large, "field 'mLargeAvatarView'", AvatarView.class);
        target.mSmallAvatarView = (AvatarView) safedk_Utils_findRequiredViewAsType_AvatarView(source, R.id.avatarview_small, "field 'mSmallAvatarView'", AvatarView.class);
        // The button is fetched as a plain View so the same instance can fill the TextView field
        // and receive the listener.
        view = safedk_Utils_findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
        target.mButton = (TextView) safedk_Utils_castView_TextView(view, R.id.button, "field 'mButton'", TextView.class);
        buttonView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }
    
    /**
     * The holder is copied to a local before the field is nulled. A second call sees null and
     * throws IllegalStateException. Overrides must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        DebugAchievementAvatarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLargeAvatarView = null;
        target.mSmallAvatarView = null;
        target.mButton = null;
        
        // The listener is removed through the stored raw view because mButton is already null at
        // this point.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }

    /**
     * Logs the call. When the butterknife SDK is disabled, it returns an empty TextView without
     * checking view. Otherwise it times Utils.castView, which checks view against cls and names
     * str in its error.
     */
    public static Object safedk_Utils_castView_TextView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object cast = Utils.castView(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return cast;
    }

    /**
     * Finds the view under view by id i and casts it to cls in one call. The disabled path returns
     * an empty AvatarView instead.
     */
    public static Object safedk_Utils_findRequiredViewAsType_AvatarView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * When disabled, this returns a new bare View on SafeDK's application context, so the
     * constructor still has a non-null view for the cast and the listener.
     */
    public static View safedk_Utils_findRequiredView(View view, int i, String str) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, i, str);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
