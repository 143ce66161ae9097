/*
 * Shows a list dialog for one profile field and reports the outcome to the data's callback: a pick
 * goes to onSuccess, while a cancel or a close without a pick goes to onFailure(null). execute
 * picks the list source from the field kind: a CountryAdapter for Country, a string-array resource
 * id for UserName, or a String array for EditProfileGender. A one-element flag shared by the
 * listener lambdas marks that a result was reported, so the dismiss listener does not report a
 * second time.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.zlmc.ui.CountryAdapter;

import javax.inject.Inject;

public class EditProfileSelectorNavigator extends BaseNavigator<EditProfileNavigatorData> {

    @Inject
    public EditProfileSelectorNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * Chooses the device-default dark or light dialog theme; execute passes false, so the dialog
     * is light.
     */
    private AlertDialog.Builder createBuilder(boolean darkTheme) {
        Activity activity = mFromActivity.get();
        return new AlertDialog.Builder(activity, darkTheme
                ? AlertDialog.THEME_DEVICE_DEFAULT_DARK
                : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    }

    @Override
    public void execute(EditProfileNavigatorData data) {
        Activity activity = mFromActivity.get();
        // With no live activity, no dialog is shown and the callback is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = createBuilder(false);
        // An array because lambdas may only capture effectively final locals, while its element
        // can still be changed.
        final boolean[] reported = {false};

        // A field without a case here still gets a dialog, but with no list items.
        switch (data.getField()) {
            case Country: {
                CountryAdapter adapter = new CountryAdapter(activity, true);
                builder.setAdapter(adapter, (di, i) -> { reported[0] = true; onCountrySelected(data, adapter, di, i); });
            } break;
            case UserName:
                // Options hold the resource id of a string array
                builder.setItems(((Integer) data.getOptions()), (di, i) -> { reported[0] = true; onIntOptionSelected(data, di, i); });
                break;
            case EditProfileGender:
                // The options must be a String array for this field, or the cast throws
                // ClassCastException.
                builder.setItems((String[]) data.getOptions(), (di, i) -> { reported[0] = true; onStringOptionSelected(data, di, i); });
                break;
        }

        builder.setOnCancelListener(di -> { reported[0] = true; onCancelled(data, di); });
        // Android calls this on every close, after a pick or a cancel too, so it only reports
        // when no pick or cancel was reported before.
        builder.setOnDismissListener(di -> { if (!reported[0]) onDismissed(data, di); });

        builder.create().show();
    }

    /**
     * Reports the adapter's item at the picked position, not the position itself.
     */
    private static void onCountrySelected(EditProfileNavigatorData data, CountryAdapter adapter, DialogInterface di, int which) {
        if (data.getCallback() != null) {
            data.getCallback().onSuccess(adapter.getItem(which));
        }
    }

    /**
     * Reports the picked index, not the string at that index.
     */
    private static void onStringOptionSelected(EditProfileNavigatorData data, DialogInterface di, int which) {
        if (data.getCallback() != null) {
            //noinspection unchecked
            data.getCallback().onSuccess(which);
        }
    }
    private static void onIntOptionSelected(EditProfileNavigatorData data, DialogInterface di, int which) {
        if (data.getCallback() != null) {
            //noinspection unchecked
            data.getCallback().onSuccess(which);
        }
    }

    /**
     * Passes null, so the callback gets no error object for a cancel.
     */
    private static void onCancelled(EditProfileNavigatorData data, DialogInterface di) {
        if (data.getCallback() != null) {
            data.getCallback().onFailure(null);
        }
    }

    private static void onDismissed(EditProfileNavigatorData data, DialogInterface di) {
        if (data.getCallback() != null) {
            data.getCallback().onFailure(null);
        }
    }

}
