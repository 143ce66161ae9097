/*
 * Shows the install-new-app prompt on an activity, as an image dialog with remote copy,
 * call-to-action and banner, or as a plain AlertDialog, depending on the data's useNewDialog flag.
 * execute stores the data and the created dialog in fields that the later click and dismiss
 * callbacks read. An upgrade tap opens the store, optionally closes the dialog and tracks the tap.
 * A dismissal is recorded with MigrationManager and reported to PopupManager. With debug data,
 * none of the recording, tracking or popup notification happens.
 */
package com.meldelix.words2.migration.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogView;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.R;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class InstallNewSkuDialogNavigator extends BaseNavigator<InstallNewSkuDialogData> {
    private MigrationManager migrationManager;
    private GooglePlayStoreAppSkuNavigatorFactory navigatorFactory;
    private MigrationEOSConfig migrationEOSConfig;
    private UIStringFactory uiStringFactory;
    private PopupManager popupManager;
    /**
     * Either a SingleButtonImageDialogView or an AlertDialog; held so onUpgradeClicked can dismiss
     * it.
     */
    private DialogInterface dialog;
    /**
     * Set by execute and read by every callback; a second execute on the same navigator replaces
     * it for the callbacks of both dialogs.
     */
    private InstallNewSkuDialogData dialogData;


    @Inject
    @AutoFactory
    public InstallNewSkuDialogNavigator(
            Words2UXBaseActivity activity,
            @Provided MigrationManager migrationManager,
            @Provided GooglePlayStoreAppSkuNavigatorFactory navigatorFactory,
            @Provided MigrationEOSConfig migrationEOSConfig,
            @Provided UIStringFactory uiStringFactory,
            @Provided PopupManager popupManager){
        super(activity);
        this.migrationManager = migrationManager;
        this.navigatorFactory = navigatorFactory;

        this.migrationEOSConfig = migrationEOSConfig;
        this.uiStringFactory = uiStringFactory;
        this.popupManager = popupManager;
    }

    @Override
    public void execute(InstallNewSkuDialogData dialogData) {
        // Without an activity or data nothing is shown, recorded or tracked, and the fields keep
        // their earlier values.
        if (getActivity() == null || dialogData == null) {
            return;
        }
        this.dialogData = dialogData;

        if (this.dialogData.useNewDialog()) {
            showNewDialog();
        } else {
            showLegacyDialog();
        }

        // The shown count is recorded as soon as show is called, before any user action.
        if (!this.dialogData.isDebug()){
            this.migrationManager.recordInstallNewSkuDialogShown();

            // Dialogs opened in debug mode are neither recorded nor tracked
            this.migrationManager.trackInstallNewSkuDialogShown(dialogData);
        }
    }

    private void showNewDialog() {
        Set<GameLanguage> supportedLanguages = getSupportedLanguages();
        // Each text is built from a string resource, the remote copy or call-to-action (which may
        // be null) and the English and English-GB set; how these combine is up to UIStringFactory.
        UIString descriptionText = this.uiStringFactory.create(R.string.install_new_sku_dialog_description, this.migrationEOSConfig.getInstallNewSkuCopy(), supportedLanguages);
        UIString positiveButtonText = this.uiStringFactory.create(R.string.install_new_sku_dialog_positive_button, this.migrationEOSConfig.getInstallNewSkuCta(), supportedLanguages);

        // The bundled migration_banner_upgrade drawable is given alongside the banner URL, which
        // may be null. Cancellable is the inverse of the back-button flag, so disable_back_button
        // set to true makes the dialog non-cancellable.
        SingleButtonImageDialogPresenterData singleButtonImageDialogPresenterData = SingleButtonImageDialogPresenterData.builder()
                .dialogText(descriptionText)
                .dialogButtonText(positiveButtonText)
                .fallbackImageResourceId(R.drawable.migration_banner_upgrade)
                .fullImageUrl(this.migrationEOSConfig.getInstallNewSkuBannerArtFullUrl())
                .isCancellable(!this.migrationEOSConfig.isBackButtonDisabled())
                .build();

        BaseDialogPresenter.SimpleDialogResultCallback<Void> callback = new BaseDialogPresenter.SimpleDialogResultCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                onUpgradeClicked();
            }

            @Override
            public void onDismiss() {
                onDialogDismissed();
            }
        };

        // Assigning the view to a DialogInterface field works because it implements that
        // interface; the cast on the next line is needed only to call show.
        this.dialog = new SingleButtonImageDialogView(getActivity(), singleButtonImageDialogPresenterData, callback);
        ((SingleButtonImageDialogView)this.dialog).show();
    }

    private void showLegacyDialog() {
        // The positive button gets a null listener here and a real one once the dialog is shown. A
        // button listener set through the builder dismisses the dialog on click, while one set
        // directly on the Button does not, so closing is left to the auto-close flag.
        this.dialog = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(R.string.install_new_sku_dialog_title)
                .setMessage(R.string.install_new_sku_dialog_description)
                .setPositiveButton(R.string.install_new_sku_dialog_positive_button, null)
                .setCancelable(!this.migrationEOSConfig.isBackButtonDisabled())
                .setOnDismissListener(di -> this.onLegacyDialogDismissed(di))
                .create();

        ((AlertDialog)this.dialog).setOnShowListener(di -> this.onLegacyDialogShown(di));
        ((AlertDialog)this.dialog).show();
    }

    private void onLegacyDialogDismissed(DialogInterface di) {
        onDialogDismissed();
    }

    /**
     * getButton returns null until the dialog is shown, which is why the click listener is
     * attached from the show listener.
     */
    private void onLegacyDialogShown(DialogInterface di) {
        ((AlertDialog) di).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> onLegacyPositiveClicked(view));
    }

    private void onLegacyPositiveClicked(View view) {
        onUpgradeClicked();
    }

    private void onDialogDismissed() {
        // For the legacy dialog this also runs when onUpgradeClicked dismisses it, because dismiss
        // fires the dismiss listener; an auto-closed upgrade therefore also counts as a dismissal.
        if (!dialogData.isDebug()) {
            this.migrationManager.recordInstallNewSkuDialogDismissed();
            this.popupManager.popupDismissed();
        }
    }

    private void onUpgradeClicked() {
        // A new store navigator is made on each tap for the current activity; the data passed to
        // it may be null, as the property allows.
        GooglePlayStoreAppSkuNavigator appNavigator = this.navigatorFactory.create(this.getActivity());
        appNavigator.execute(this.dialogData.googlePlayStoreAppSkuNavigatorData());

        // When auto-close is off the dialog stays open, and each further tap opens the store again
        // and is tracked again.
        if (this.migrationEOSConfig.shouldAutoCloseDialog()) {
            this.dialog.dismiss();
        }

        if (!dialogData.isDebug()) {
            this.migrationManager.trackInstallNewSkuDialogUpgradeButtonPressed(this.dialogData);
        }
    }

    private Set<GameLanguage> getSupportedLanguages() {
        Set<GameLanguage> supportedLanguages = new HashSet<>();
        supportedLanguages.add(GameLanguage.ENGLISH);
        supportedLanguages.add(GameLanguage.ENGLISH_GB);
        return supportedLanguages;
    }

}
