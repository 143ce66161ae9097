/*
 * Debug-menu button that opens the achievement book detail dialog for a level the tester types in.
 * A click shows a text dialog prefilled with 1. On completion, the text is parsed as a level, and
 * a navigator built by the factory for the app's current activity runs with it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementBookDetailPresenter extends DebugMenuButtonPresenter {
    private AchievementBookDetailDialogNavigatorFactory mNavigatorFactory;
    /**
     * Held weakly so the presenter does not keep the activity alive. Its only use is to host the
     * input dialog.
     */
    private WeakReference<Activity> mActivityRef;

    @Inject
    DebugAchievementBookDetailPresenter(AchievementBookDetailDialogNavigatorFactory navigatorFactory,
                                        Words2UXBaseActivity activity) {
        mNavigatorFactory = navigatorFactory;
        mActivityRef = new WeakReference<>(activity);
        // The label is localized through mContext, which comes from the button presenter base.
        setText(mContext.getString(R.string.debug_achievements_book_detail_dialog));
    }

    @Override
    public void onButtonClicked() {
        DebugMenuDialogPresenterData data =
                DebugMenuDialogPresenterData.builder()
                        .title(mContext.getString(R.string.debug_achievement_level_set))
                        .defaultValue(Long.toString(1))
                        .debugMenuDialogCallback(new AppModelCallback<String>() {
                            @Override
                            public void onComplete(String value) {
                                // value must parse as a long; for example, "3" opens the detail
                                // dialog for level 3.
                                long level = Long.parseLong(value);
                                // The navigator targets the activity that is current when the
                                // dialog completes, not mActivityRef. The cast requires that
                                // activity to be a Words2UXBaseActivity.
                                Activity activity = Words2Application.getInstance().getCurrentActivity();
                                mNavigatorFactory.create((Words2UXBaseActivity) activity).execute(level);
                            }

                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorText) {
                                // No-op
                            }
                        })
                        .build();

        // The input dialog appears on the activity captured at construction.
        DebugMenuDialogView.create(mActivityRef.get(), data).show();
    }
}
