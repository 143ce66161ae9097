/*
 * Supplies the cell that starts a branded solo game. shouldShow decides whether the cell appears
 * and loads the branded opponent. That opponent then feeds the title, subtitle, avatar and click
 * action. shouldShow must run before the other methods give anything useful, because user stays
 * null until it finds one, and onCellClicked and getUser only read that field. Title and subtitle
 * come from remote config strings when these are set, and from string resources otherwise.
 */
package com.meldelix.words2.brandedsoloplay.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.common.recyclerview.DefaultViewHolder;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class BrandedSoloPlayPresenter extends DefaultPresenter<Void> implements DefaultViewHolder.UserImagePresenter {

    private BrandedSoloPlayManager brandedSoloPlayManager;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private Words2ZTrackHelper trackHelper;
    /**
     * Set only by shouldShow. Null means there is no branded opponent, which hides the cell and
     * makes clicks do nothing.
     */
    private User user;

    @Inject
    public BrandedSoloPlayPresenter(BrandedSoloPlayManager brandedSoloPlayManager,
                                    CreateGameAgainstUserDialogNavigator createGameNavigator,
                                    Words2ZTrackHelper trackHelper) {
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.createGameNavigator = createGameNavigator;
        this.trackHelper = trackHelper;
        // mIconResource is inherited from DefaultPresenter; setting it here gives the cell the
        // solo-creation icon before any user is known.
        this.mIconResource = R.drawable.icon_create_solo;
    }

    private void updateTitleAndSubtitle() {
        if (this.user != null) {
            Resources resources = Words2Application.getInstance().getResources();
            int titleRes = R.string.create_title_branded_solo_mode;
            int subtitleRes = R.string.create_branded_solo_text;

            // A null or empty config title falls back to the resource string with the opponent's
            // display name filled in. A non-empty config string is used as it is, without the
            // name.
            if (TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameTitle())) {
                this.mTitle = resources.getString(titleRes, this.user.getDisplayName());
            } else {
                this.mTitle = Words2Config.getBrandedSoloPlayCreateGameTitle();
            }

            // The same override rule applies to the subtitle, whose resource form takes no
            // arguments.
            if (TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameDescription())) {
                this.mSubtitle = resources.getString(subtitleRes);
            } else {
                this.mSubtitle = Words2Config.getBrandedSoloPlayCreateGameDescription();
            }
        }
    }

    /**
     * Returns true only when a branded user is held. When the feature flag is off, the field keeps
     * whatever an earlier call stored, so the answer matches that earlier result.
     */
    public boolean shouldShow() {
        // if branded solo play has been enabled
        if (this.brandedSoloPlayManager.isBrandedSoloPlayEnabled()) {
            // Fetched through the component provider rather than the injected manager field. A
            // null result leaves the title and subtitle unchanged.
            this.user = W2ComponentProvider.get().provideBrandedSoloPlayManager().getBrandedSoloPlayUser(Words2Application.getInstance());

            if (this.user != null) {
                updateTitleAndSubtitle();
            }
        }

        return this.user != null;
    }

    @Override
    public void onCellClicked() {
        // Ignores clicks until shouldShow has loaded a user. The click is counted before the
        // create-game dialog opens with the user, fixed arguments and the BrandedSoloPlay create
        // type.
        if (this.user != null) {
            trackHelper.countBrandedSoloPlayGameCreateTaxonomy("branded_solo_play", "clicked");
            CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(this.user, 78, LocalizationEvent.Subtype.CREATE_GAME, GameCreateType.BrandedSoloPlay, "branded_solo_play");
            this.createGameNavigator.execute(data);
        }
    }

    /**
     * Lets the shared view holder load the opponent's avatar. Returns null until shouldShow finds
     * a user.
     */
    @Override
    public User getUser() {
        return this.user;
    }
}
