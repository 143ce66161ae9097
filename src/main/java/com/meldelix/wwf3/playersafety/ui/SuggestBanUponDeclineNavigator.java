/*
 * Runs the two-step prompt shown after repeated declines. execute stores the game and shows a
 * two-button dialog asking whether to block the opponent; choosing the positive button opens a
 * security menu restricted to blocking that user. Each step first checks that the activity is
 * available, then logs an analytics event through PlayerSafetyTaxonomyHelper with the game's
 * create type, opponent id and game id. A successful block is reported back to
 * PlayerSafetyManager, and the blockConfirmed flag lets the close handler tell a confirmed block
 * from a cancel.
 */
package com.meldelix.wwf3.playersafety.ui;

import android.text.Html;
import android.util.Log;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import javax.inject.Inject;

@AutoFactory
public class SuggestBanUponDeclineNavigator extends BaseNavigator<Game> {
    private PlayerSafetyManager playerSafetyManager;
    private SecurityMenuDialogNavigatorFactory securityMenuNavigatorFactory;
    private TwoButtonDialogNavigatorFactory twoButtonNavigatorFactory;
    private PlayerSafetyTaxonomyHelper taxonomyHelper;

    /**
     * Set by execute and read by every later step and callback, so execute must run before any
     * dialog is shown.
     */
    private Game game;
    /**
     * Becomes true only in onBlockSuccess and is never reset within an instance.
     */
    private boolean blockConfirmed = false;

    @Inject
    public SuggestBanUponDeclineNavigator(Words2UXBaseActivity activity,
                                          @Provided PlayerSafetyManager playerSafetyManager,
                                          @Provided SecurityMenuDialogNavigatorFactory securityMenuNavigatorFactory,
                                          @Provided TwoButtonDialogNavigatorFactory twoButtonNavigatorFactory,
                                          @Provided PlayerSafetyTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.playerSafetyManager = playerSafetyManager;
        this.securityMenuNavigatorFactory = securityMenuNavigatorFactory;
        this.twoButtonNavigatorFactory = twoButtonNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(Game game) {
        this.game = game;
        showSuggestBanDialog();
    }

    private void showSuggestBanDialog() {
        Words2UXBaseActivity activity = this.getActivity();
        // With no activity, the flow stops before any tracking, so no view event is logged for a
        // dialog that never appeared.
        if (activity == null) {
            Log.w("suggestBanDlgNav", "player safety 2, Cannot show 'suggest ban' dialog because Activity is null");
            return;
        }

        taxonomyHelper.trackDeclineBlockViewed(this.game.getCreateTypeString(), this.game.getOpponentId(), this.game.getGameId());

        // The body resource is a format string: the opponent name is inserted with String.format
        // and the result is parsed as HTML, so markup in the resource is rendered. The buttons are
        // stacked vertically.
        this.twoButtonNavigatorFactory.create(activity).execute(
                TwoButtonDialogNavigator$Data.builder()
                        .setStackButtonsVertically(true)
                        .setSubtitle(Html.fromHtml(String.format(activity.getString(R.string.suggest_ban_dialog_body), game.getOpponentName())))
                        .setPositiveTitle(activity.getString(R.string.suggest_ban_dialog_positive))
                        .setNegativeTitle(activity.getString(R.string.suggest_ban_dialog_negative))
                        .setCallback(choiceRecorded -> handleSuggestBanChoice(choiceRecorded)
                        ).build()
        );
    }

    private void handleSuggestBanChoice(Boolean choiceRecorded) {
        // A true choice maps to the positive (block) button and false to decline only. Only the
        // positive path goes on to the confirmation dialog.
        if (choiceRecorded) {
            taxonomyHelper.trackDeclineBlockClickedBlock(this.game.getCreateTypeString(), this.game.getOpponentId(), this.game.getGameId());
            showBlockConfirmationDialog();
        } else {
            taxonomyHelper.trackDeclineBlockClickedDeclineOnly(this.game.getCreateTypeString(), this.game.getOpponentId(), this.game.getGameId());
        }
    }

    private void showBlockConfirmationDialog() {
        Words2UXBaseActivity activity = this.getActivity();
        if (activity == null) {
            Log.w("suggestBanDlgNav", "player safety 2, Cannot show 'block' dialog because Activity is null");
            return;
        }

        taxonomyHelper.trackDeclineBlockConfirmationViewed(this.game.getCreateTypeString(), this.game.getOpponentId(), this.game.getGameId());

        // The builder flags limit the menu to a single block action. Clearing the conversation and
        // reporting are hidden or disabled, and chat mute is not shown, while blocking stays
        // enabled.
        SecurityMenuDialogData data = SecurityMenuDialogData.builder()
                .fromChat(false)
                .opponentName(game.getOpponentName())
                .opponentId(game.getOpponentId())
                .showClearConversation(false)
                .disableClearConversation(true)
                .disableReportUser(true)
                .disableBlockUser(false)
                .showBlockUserOnly(true)
                .showChatMute(false)
                .titleText(activity.getString(R.string.profile_security_menu_title))
                .callback(new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {
                    @Override
                    public void onBlockSuccess() {
                        // Clearing the opponent's decline history means later declines start
                        // counting from zero. The flag is set last, so the close handler logs no
                        // cancel, provided it runs after this callback.
                        playerSafetyManager.reportUserBlocked(game.getOpponentId());
                        taxonomyHelper.trackDeclineBlockConfirmationClickedConfirmation(game.getCreateTypeString(), game.getOpponentId(), game.getGameId());
                        blockConfirmed = true;
                    }

                    @Override
                    public void onDialogClosed() {
                        // Any close not preceded by onBlockSuccess is tracked as a cancel.
                        if (!blockConfirmed) {
                            taxonomyHelper.trackDeclineBlockConfirmationClickedCancel(game.getCreateTypeString(), game.getOpponentId(), game.getGameId());
                        }
                    }
                })
                .build();
        securityMenuNavigatorFactory.create(activity).execute(data);
    }
}
