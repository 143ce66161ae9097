/*
 * Sends the user to the camera or to the photo gallery to get a profile image, depending on the
 * location in EditProfileImageNavigatorData. The camera path asks the capture app to write into
 * the data's image URI and starts it with request code 1. The gallery path starts an image picker
 * with request code 0, so results can be told apart by those codes. If the camera start throws,
 * the exception is logged and an error dialog with one OK button is shown. All intent work goes
 * through static wrappers that log each call before reaching the platform.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfileImageNavigator extends BaseNavigator<EditProfileImageNavigatorData> {

    private ExceptionLogger exceptionLogger;

    @Inject
    public EditProfileImageNavigator(Words2UXBaseActivity activity, ExceptionLogger exceptionLogger) {
        super(activity);

        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(EditProfileImageNavigatorData data) {
        // Any location other than CAMERA or GALLERY does nothing. A null data or location throws a
        // NullPointerException from the switch.
        switch (data.getLocation()) {
            case CAMERA: takePhoto(data); break;
            case GALLERY: openGallery(data); break;
            default: break;
        }
    }


    protected void takePhoto(final EditProfileImageNavigatorData data) {
        // takePhoto only checks the activity for null, while openGallery also skips an activity
        // that is finishing.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT tells the capture app to write the full-size photo to this URI, so the
            // picture is found there and not in the returned intent.
            safedkPutExtra(intent, MediaStore.EXTRA_OUTPUT, data.getImageURI());

            try {
                // Request code 1 marks a camera result. Any exception from the start, such as no
                // app handling ACTION_IMAGE_CAPTURE, goes to the catch block below.
                safedkStartActivityForResult(activity, intent, 1);
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                // The dialog has an error title, a camera-unavailable message and an OK button. A
                // null bitmap, image 0 and null negative text are passed for the parts this dialog
                // does not use.
                builder.setBasicData(new BasicConfirmationDialogData(activity, activity.getResources().getString(R.string.dialog_error), null, 0, activity.getResources().getString(R.string.profile_camera_is_not_available), activity.getResources().getString(R.string.common_dialog_ok), null));

                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDialog().dismiss();
                    }
                });

                builder.getResult().show();
            }
        }
    }

    protected void openGallery(final EditProfileImageNavigatorData data) {
        Activity activity = mFromActivity.get();
        if (activity != null && !activity.isFinishing()) {

            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            safedkSetType(photoPickerIntent, "image/*");
            // Request code 0 marks a gallery result, distinct from the camera's 1.
            safedkStartActivityForResult(activity, photoPickerIntent, 0);

        }
    }

    // Starts the activity through SafeDK's brand safety and camera bridge; a null intent is ignored
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to detectAdClick with the "com.adjust" key before it is started
        // through AdjustCameraBridge.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivityForResult(activity, intent, requestCode);
    }

    /**
     * Returns what Intent.putExtra returns, or an empty Intent from DexBridge when the intent is
     * null. The caller above does not use the return value.
     */
    public static Intent safedkPutExtra(Intent intent, String name, Parcelable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Landroid/os/Parcelable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * Handles null the same way as safedkPutExtra, around Intent.setType.
     */
    public static Intent safedkSetType(Intent intent, String type) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setType(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setType(type);
    }
}
