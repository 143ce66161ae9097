/*
 * Adapts one XPromoMilestone to the shared find-more-games cell. The title, description and avatar
 * overrides feed the milestone's title, caption and icon into the superclass display, and
 * onCTAClicked runs the button action. That action first tells XPromoManager to activate the
 * milestone, then opens the target app, then informs the dialog's interactor.
 */
package com.meldelix.words2.xpromo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

/**
 * Cell of the find-more-games dialog that offers a milestone of another game; its button starts
 * the milestone and opens that game, or its store page when the game names no deep link.
 */
public class FindMoreGamesXPromoCellPresenter extends FindMoreGamesCellPresenter {
    private final XPromoManager xPromoManager;
    private final XPromoMilestone milestone;

    public FindMoreGamesXPromoCellPresenter(XPromoManager xPromoManager, XPromoMilestone milestone, boolean showCTA) {
        super(showCTA);
        this.xPromoManager = xPromoManager;
        this.milestone = milestone;
        this.mCellType = FindMoreGamesCellType.XPROMO;
        // This runs last, once the milestone and the cell type are set, so anything it reads
        // through the getters finds them.
        setValues();
    }

    @Override
    protected String getTitle() {
        return milestone.title();
    }

    @Override
    protected String getDescription() {
        return milestone.caption();
    }

    @Override
    protected AvatarViewData getAvatarData() {
        return getAvatarViewDataBuilder()
                .avatarUrl(milestone.iconUrl())
                .build();
    }

    @Override
    public void onCTAClicked() {
        xPromoManager.activateMilestone(milestone);
        Uri target = !TextUtils.isEmpty(milestone.deepLink()) ? Uri.parse(milestone.deepLink())
                : !TextUtils.isEmpty(milestone.packageName()) ? Uri.parse("market://details?id=" + milestone.packageName())
                : null;
        if (target != null) {
            try {
                // NEW_TASK lets the launch work even when mContext is not an Activity.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                // No app takes the link; the milestone is still started.
            }
        }
        // The interactor may be unset or already gone, so the dialog is told of the click only
        // when it is still there.
        Interactor interactor = mInteractor != null ? mInteractor.get() : null;
        if (interactor != null) {
            interactor.onCTAClicked(mCellType);
        }
    }
}
