/*
 * Binds the WTLBar view in a view holder's layout to the holder's mWTLBar field, and releases that
 * binding later. The constructor looks up R.id.layout_bar in the source view through
 * findRequiredViewAsTypeMeasured. That helper either delegates to ButterKnife's required-view
 * lookup, timed with StartTimeStats, or returns a placeholder object. unbind() can follow the
 * constructor once; a second call throws.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.ui.main.myprofile.WTLBar;

public class WinTieLossViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind() sets it to null, which is how a repeated unbind is
     * detected.
     */
    private WinTieLossViewHolder target;
    
    @UiThread
    public WinTieLossViewHolder_ViewBinding(WinTieLossViewHolder target, View source) {
        this.target = target;
        target.mWTLBar = (WTLBar)findRequiredViewAsTypeMeasured(source, R.id.layout_bar, "field 'mWTLBar'", WTLBar.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        WinTieLossViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping this reference first makes any later unbind() reach the null check and throw
        // instead of touching the holder again.
        this.target = null;
        target.mWTLBar = null;
    }

    // Returns an empty placeholder view when ButterKnife is disabled, otherwise times the real lookup.
    public static  Object findRequiredViewAsTypeMeasured(View view,int id,String who,Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if(!DexBridge.isSDKEnabled("butterknife")) return (WTLBar) DexBridge.generateEmptyObject("Lcom/meldelix/words2/ui/main/myprofile/WTLBar;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // The who text is passed through so the lookup can name the field in its error when the
        // view is missing or has the wrong type.
        Object result =  Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
    
}
