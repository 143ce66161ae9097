/*
 * Debug button that creates an English bot game from a seed the user types in. A click opens a
 * DebugMenuDialogView prefilled with "-1". When the dialog completes, createBotGame parses the
 * text as a long and starts game creation behind a progress dialog. The manager's callback later
 * dismisses that dialog and shows a toast. If parsing or setup throws, the exception is logged and
 * its message is shown as a toast instead.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugCreateGameAgainstBotPresenter extends DebugMenuButtonPresenter {

    private final GameCreateManager gameCreateManager;
    /**
     * A weak reference, so this presenter does not keep the activity alive; both the seed prompt
     * and the progress dialog are attached to whatever activity it still points to.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugCreateGameAgainstBotPresenter(Words2UXBaseActivity activity, GameCreateManager gameCreateManager) {
        super(R.string.debug_game_create_against_bot);

        this.activityRef = new WeakReference<Activity>(activity);
        this.gameCreateManager = gameCreateManager;
    }

    @Override
    public void onButtonClicked() {
        // Prompt user for seed
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
                .title(mContext.getString(R.string.debug_game_create_seed_prompt))
                .defaultValue("-1")
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    // The dialog returns the raw text; createBotGame turns it into a number.
                    @Override
                    public void onComplete(String seed) {
                        createBotGame(seed);
                    }

                    @Override
                    public void onError(AppModelErrorCode error, String message) {

                    }
                }).build();
        // A new dialog is built and shown on every click, using the activity from the weak
        // reference.
        DebugMenuDialogView view = DebugMenuDialogView.create(activityRef.get(), data);
        view.show();
    }

    private void createBotGame(String seed) {
        try {
            // The progress dialog is created before the callback so that both callback paths can
            // dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(activityRef.get());
            progressDialog.setTitle("Creating...");
            // Both outcomes dismiss the progress dialog first and then show a toast: the manager's
            // message on error, a fixed success string on completion.
            AppModelCallback callback = new AppModelCallback<Game>() {
                @Override
                public void onError(AppModelErrorCode error, String message) {
                    progressDialog.dismiss();
                    showToast(message);
                }

                @Override
                public void onComplete(Game data) {
                    progressDialog.dismiss();
                    showToast(mContext.getString(R.string.debug_game_create_successful));
                }
            };
            // Long.parseLong turns "-1" into -1L and "42" into 42L. Text such as "abc" or "1.5"
            // throws NumberFormatException, which goes to the catch below, so no game request is
            // made and no progress dialog is shown.
            gameCreateManager.createBotGame(callback, Long.parseLong(seed), GameLanguage.ENGLISH);
            // Runs only if the create call returned without throwing.
            progressDialog.show();
        } catch (Exception e) {
            // Logs at debug level under the class's simple name, and the same message then goes to
            // the user.
            Log.d(DebugCreateGameAgainstBotPresenter.class.getSimpleName(), e.getMessage());
            showToast(e.getMessage());
        }
    }

    /**
     * Long toast on the inherited mContext, used for manager errors, success and caught exceptions
     * alike.
     */
    private void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
}
