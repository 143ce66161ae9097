/*
 * Drives the username-and-picture cell of the profile editor. It validates the username text and
 * lets the user replace the profile photo from the camera, the gallery or the Facebook profile
 * picture. showPhotoPickerDialog routes the chosen row to takePhoto, openGallery or
 * loadFacebookImage. The camera and gallery paths first create a temp file whose URI is handed to
 * the image navigator, and the activity results come back through handleTakePhotoResult or
 * handleOpenGalleryResult. Those decode on an AsyncTask worker, downsampling and applying EXIF
 * orientation. Each successful path ends in onImageRequestComplete, which stores the bitmap,
 * refreshes the save action and posts a square avatar thumbnail update to the main thread.
 */
package com.meldelix.words2.editprofile.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.safedk.android.internal.partials.AdjustFilesBridge;
import com.safedk.android.internal.partials.AdjustPimBridge;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class EditProfileUsernamePicturePresenter extends EditProfileBaseCellPresenter implements EditProfileUsernamePictureViewHolder.Presenter {
    /**
     * Latest picked bitmap awaiting save; each successful pick replaces it and resetProfileImage
     * clears it.
     */
    protected Bitmap profileImage;
    /**
     * Tags where profileImage came from: "take", "choose" or "facebook". It is set only after a
     * non-null bitmap arrives and stays null until then.
     */
    protected String photoSource = null;

    private EditProfileImageNavigator imageNavigator;
    private EditProfileSelectorNavigator selectorNavigator;

    /**
     * Lets getAvatarViewData tell unset avatar data from set data. It becomes true through
     * setAvatarViewData or updateAvatar and is never reset here.
     */
    private boolean hasAvatarViewData;

    /**
     * Content URI of the temp JPEG made by setTempImageUri. It is passed to camera or gallery
     * navigation and reused for later picks once set.
     */
    private Uri tempImageUri;
    /**
     * File-system path of the same temp file, read by the result handlers to decode whatever was
     * written there.
     */
    private String tempImagePath;

    private Words2UserCenter userCenter;
    private ImageLoaderManager imageLoaderManager;
    private AvatarViewData avatarViewData;
    private FacebookManager facebookManager;

    @Inject
    public EditProfileUsernamePicturePresenter(EditProfileImageNavigator imageNavigator, EditProfileSelectorNavigator selectorNavigator,
                                               Words2Application app, Words2UserCenter userCenter, ImageLoaderManager imageLoaderManager,
                                               ExceptionLogger exceptionLogger, Words2ZTrackHelper trackHelper, FacebookManager facebookManager) {
        super(ProfilesDefs.ProfileField.UserName, EditProfileUsernamePictureViewHolder.class);
        this.imageNavigator = imageNavigator;
        this.selectorNavigator = selectorNavigator;
        // application, exceptionLogger and trackHelper are not declared in this class, so these
        // assignments fill fields of the base presenter shared with its code.
        this.application = app;
        this.userCenter = userCenter;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.trackHelper = trackHelper;
        this.facebookManager = facebookManager;

        profileField = ProfilesDefs.ProfileField.UserName;
    }

    @Override
    public AvatarViewData getAvatarViewData() {
        // Null until setAvatarViewData or a completed image pick has supplied avatar data.
        return hasAvatarViewData ? avatarViewData : null;
    }

    public void setAvatarViewData(AvatarViewData avatarViewData) {
        this.avatarViewData = avatarViewData;
        hasAvatarViewData = true;
    }

    public Bitmap getProfileImage() {
        return profileImage;
    }

    public void resetProfileImage() {
        this.profileImage = null;
    }

    public String getPhotoSource() { return photoSource; }

    @Override
    public void showPhotoPickerDialog() {

        this.trackHelper.countFlowsProfile("photo_selection",
                                           "viewed",
                                           null,
                                           null,
                                           null);

        // Looked up once so that the list choice and the later Facebook load use the same URL;
        // null picks the array without the Facebook entry.
        final String facebookUrl = getFacebookImageUrl();

        int arrayResId = (facebookUrl == null) ? R.array.zn_image_choice_array : R.array.zn_image_choice_array_with_facebook;

        EditProfileNavigatorData data = new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The selector returns the picked row index, matched below as 0 camera, 1 gallery
                // and 2 Facebook; any other value does nothing.
                int photoTypeId = (Integer) result;

                switch(photoTypeId)
                {
                    case 0: // take a photo with camera
                    {

                        trackHelper.countFlowsProfile("photo_selection",
                                                      "changed",
                                                      "camera",
                                                      null,
                                                      null);
                        takePhoto();
                        break;
                    }
                    case 1: // Choose photo from gallery
                    {
                        trackHelper.countFlowsProfile("photo_selection",
                                                      "changed",
                                                      "album",
                                                      null,
                                                      null);
                        openGallery();
                        break;
                    }
                    case 2: // load photo from facebook
                    {
                        trackHelper.countFlowsProfile("photo_selection",
                                                      "changed",
                                                      "facebook",
                                                      null,
                                                      null);
                        loadFacebookImage(facebookUrl);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Object error) {

            }
        }, profileField, arrayResId);

        selectorNavigator.execute(data);
    }

    public String getFacebookImageUrl() {
        // Returns null unless a Facebook session is valid and the stored user has a non-zero
        // Facebook id; a missing user is printed and also yields null.
        if (!facebookManager.isSessionValid()) {
            return null;
        }
        try {
            User user = userCenter.getUser();
            if (user.getFacebookId() != 0) {
                return EditProfileUsernamePicturePresenter.facebookPictureUrl(user.getFacebookId());
            }
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String facebookPictureUrl(final long facebookId) {
        // Asks the Graph picture endpoint for a 256 by 256 image of the given id.
        return "http://graph.facebook.com//" + facebookId + "/picture?width=256&height=256";
    }

    public void takePhoto() {
        // The temp file is created once and reused for later shots. If it cannot be made, a
        // failure toast is shown and the camera is not launched.
        if (tempImageUri == null) {
            if (!setTempImageUri()) {
                showMessage(mContext.getResources().getString(R.string.zn_profile_account_image_failure));
                return;
            }
        }
        EditProfileImageNavigatorData data = new EditProfileImageNavigatorData();
        data.setImageURI(tempImageUri);
        data.setLocation(EditProfileImageNavigatorData.ProfileNavigationLocation.CAMERA);

        imageNavigator.execute(data);
    }

    public void openGallery() {
        // Same temp-file setup as takePhoto, because the gallery result handler can fall back to
        // reading that file.
        if (tempImageUri == null) {
            boolean isTempImageUriSet = setTempImageUri();
            if (!isTempImageUriSet) {
                showMessage(mContext.getResources().getString(R.string.zn_profile_account_image_failure));
                return;
            }
        }
        EditProfileImageNavigatorData data = new EditProfileImageNavigatorData();
        data.setImageURI(tempImageUri);
        data.setLocation(EditProfileImageNavigatorData.ProfileNavigationLocation.GALLERY);

        imageNavigator.execute(data);
    }

    protected void showMessage(final String message) {
        // Posts to the main looper so background callers, such as AsyncTask work, can show toasts;
        // a null context drops the message.
        if (mContext == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showToast(message));
    }

    private void showToast(String message) {
        if (mContext == null) return;
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void loadFacebookImage(final String url) {
        loadCustomImage(url, "facebook");
    }

    protected void loadCustomImage(final String imageUrl, final String photoSourceType) {
        // The interactor is read once here, so the spinner callbacks below act on the view present
        // at request time, each guarded against null.
        final EditProfileBaseCellPresenter.Interactor viewInteractor = mInteractor.get();
        imageLoaderManager.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUrl, View view) {
                if (viewInteractor != null){
                    viewInteractor.showProgressSpinner();
                }
            }
            @Override
            public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                if (viewInteractor != null){
                    viewInteractor.dismissProgressSpinner();
                }
            }

            @Override
            public void onLoadingComplete(String imageUrl, View view,
                                          Bitmap loadedImage) {
                // A null bitmap leaves the current image and photoSource unchanged; only the
                // spinner is dismissed.
                if (loadedImage != null){
                    onImageRequestComplete(loadedImage);
                    photoSource = photoSourceType;
                }
                if (viewInteractor != null){
                    viewInteractor.dismissProgressSpinner();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUrl, View view) {
                if (viewInteractor != null){
                    viewInteractor.dismissProgressSpinner();
                }
            }
        });
    }

    public void handleTakePhotoResult(int resultCode) {
        // Cancelled or failed camera results are ignored without showing a spinner.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        final EditProfileBaseCellPresenter.Interactor viewInteractor = mInteractor.get();
        if (viewInteractor != null){
            viewInteractor.showProgressSpinner();
        }

        // The spinner is shown on the calling thread before the decode task starts and is
        // dismissed in onPostExecute.
        handleTakePhotoFinalResult(resultCode);
    }

    /**
     * Repeats the RESULT_OK check because this method is public and can be called without
     * handleTakePhotoResult. In that case no spinner is shown, but onPostExecute still asks to
     * dismiss one.
     */
    public void handleTakePhotoFinalResult(final int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        final AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                Thread.currentThread().setName("EditProfileFragment_HANDLE_TAKE_PHOTO_RESULT");

                Bitmap bitmap;
                // Camera output is decoded from tempImagePath, so setTempImageUri must have run
                // before the camera was launched. A failed decode returns null and leads to the
                // failure toast.
                bitmap = loadDownsampledBitmap(tempImagePath);

                if (bitmap == null) {
                    return null;
                }

                // Rotation or flip also runs on the worker thread, keeping bitmap copies off the
                // main thread.
                return applyExifOrientation(tempImagePath, bitmap);
            }


            @Override
            protected void onPostExecute(Bitmap result) {
                // onPostExecute runs on the main thread; the interactor is read again because the
                // view may have changed while decoding.
                final EditProfileBaseCellPresenter.Interactor viewInteractor = mInteractor.get();
                if (viewInteractor != null){
                    viewInteractor.dismissProgressSpinner();
                }
                if (result != null) {
                    onImageRequestComplete(result);
                    photoSource = "take";
                } else {
                    showMessage(mContext.getResources().getString(R.string.zn_profile_account_image_failure));
                }
            }
        };

        MiscUtils.executeAysncTask(task, (Void []) null);
    }

    public void handleOpenGalleryResult(final int resultCode, final Intent data) {

        // Cancelled results and a missing intent are both ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        final EditProfileBaseCellPresenter.Interactor viewInteractor = mInteractor.get();
        if (viewInteractor != null){
            viewInteractor.showProgressSpinner();
        }

        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                Thread.currentThread().setName("EditProfileFragment_HANDLE_OPEN_GALLERY_RESULT");

                // Tries the picked content URI first, then falls back to the temp file and then to
                // the intent's "data" extra.
                Bitmap galleryBitmap = getGalleryBitmap(data);
                if (galleryBitmap != null) {
                    return galleryBitmap;
                }
                return getTempImagBitmap(data);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                final EditProfileBaseCellPresenter.Interactor viewInteractor = mInteractor.get();
                if (viewInteractor != null){
                    viewInteractor.dismissProgressSpinner();
                }
                if (result != null) {
                    onImageRequestComplete(result);
                    photoSource = "choose";
                } else {
                    showMessage(mContext.getResources().getString(R.string.zn_profile_account_image_failure));
                }

            }
        };

        MiscUtils.executeAysncTask(task, (Void []) null);
    }

    /**
     * Returns the full bitmap that the content resolver gives for the picked URI. Only if that is
     * null does it look up the file path in the DATA column and decode it at 1/8 scale with EXIF
     * orientation. Exceptions and OutOfMemoryError are logged, and with no path found the result
     * is null.
     */
    public Bitmap getGalleryBitmap(Intent data) {


        String filePath = null;
        Cursor cursor = null;

        try {
            Uri selectedImage = data.getData();
            // This full-size bitmap is returned as is, without downsampling or EXIF correction.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedImage);
            if (bitmap != null) {
                return bitmap;
            }
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = AdjustPimBridge.contentResolverQuery( mContext.getContentResolver(),selectedImage,filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
        } catch (Exception exception) {
            exceptionLogger.caughtException(exception);
        } catch (OutOfMemoryError outOfMemoryError) {
            exceptionLogger.caughtException(outOfMemoryError);
        } finally {
            // Closing in finally releases the cursor on both the success and the error paths.
            if (cursor != null) {
                cursor.close();
            }
        }

        if (filePath == null) {
            return null;
        }

        Bitmap downSampledImage = loadDownsampledBitmap(filePath);
        if (downSampledImage == null) {
            return null;
        }

        return applyExifOrientation(filePath, downSampledImage);
    }

    /**
     * Decodes the temp file at up to four sample sizes, then falls back to the bitmap in the
     * intent's "data" extra. OutOfMemoryError there is swallowed and other exceptions are logged,
     * and both leave the result null.
     */
    protected Bitmap getTempImagBitmap(Intent data) {
        mContext.getContentResolver().notifyChange(tempImageUri, null);
        Bitmap bitmap = tryAndLoadInSmallerBitmap(tempImagePath, 4);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            bitmap = (Bitmap) data.getExtras().get("data");
        } catch (OutOfMemoryError e) {
        } catch (Exception exception) {
            exceptionLogger.caughtException(exception);
        }
        return bitmap;
    }

    /**
     * Decodes bounds only first, so calculateInSampleSize can aim near 1024x1024, then decodes up
     * to maxTries times. Each decode that returns, even with null, doubles the sample size, for
     * example 2, 4, 8, 16 over four tries. A thrown decode skips to the next try without doubling,
     * and the loop ends at the first non-null bitmap.
     */
    protected Bitmap tryAndLoadInSmallerBitmap(final String imageFilePath, int maxTries) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        for (int i = 0; i < maxTries; i++) {
            try {
                bitmap = BitmapFactory.decodeFile(imageFilePath, options);

                options.inSampleSize *= 2;
            } catch (OutOfMemoryError outOfMemoryError) {
                continue;
            } catch (Exception exception) {
                exceptionLogger.caughtException(exception);
                continue;
            }
            if (bitmap != null) {
                break;
            }
        }
        return bitmap;
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still exceed the
     * target. For 4000x3000 against 1024x1024 the halves are 2000 and 1500: at 1 both exceed, so
     * it becomes 2; at 2 they give 1000 and 750, so the result is 2, decoding to 2000x1500. An
     * 800x600 image, or sizes of zero or less, give 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private Bitmap loadDownsampledBitmap(final String filePath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Fixed 1/8 scale in each dimension, so 4000x3000 decodes to about 500x375; null if the
        // file cannot be decoded.
        options.inSampleSize = 8;

        return BitmapFactory.decodeFile(filePath, options);
    }

    private Bitmap applyExifOrientation(final String filePath, final Bitmap bitmap) {

        final ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath);
            // A missing orientation tag counts as normal. Only the five orientations handled below
            // transform the bitmap; every other value returns it unchanged.
            final int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return MiscUtils.rotateBitmap(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return MiscUtils.rotateBitmap(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return MiscUtils.rotateBitmap(bitmap, 270);
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    return MiscUtils.flipBitmap(bitmap, true);
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return MiscUtils.flipBitmap(bitmap, false);
                default:
                    return bitmap;
            }
        } catch (IOException ioException) {
            // An unreadable EXIF block is logged, and the unrotated bitmap is returned.
            exceptionLogger.caughtException(ioException);
        }

        return bitmap;
    }

    @SuppressLint("WorldWriteableFiles")
    protected boolean setTempImageUri() {

        String storageState = Environment.getExternalStorageState();
        // Without mounted external storage no new file is made; the result only says whether an
        // earlier URI can still be reused.
        if(!Environment.MEDIA_MOUNTED.equals(storageState)) {
            return this.tempImageUri != null;
        }

        File photoDir = mContext.getExternalFilesDir(Environment
                .DIRECTORY_PICTURES);
        try {
            // Creates a uniquely named zn_profile*.jpg in the app's external Pictures directory.
            final File imageFile = AdjustFilesBridge.fileCreateTempFile("zn_profile", ".jpg", photoDir);

            tempImagePath = imageFile.getAbsolutePath();
            // The authority is the package name plus ".fileprovider", which has to match a
            // FileProvider declared for the app for this call to succeed.
            tempImageUri = FileProvider.getUriForFile(mContext, application.getPackageName() + ".fileprovider", imageFile);
            return true;
        } catch (Exception exception) {
            exceptionLogger.caughtException(exception);
        }
        // After a failure, an earlier URI, if any, is still usable.
        return tempImageUri != null;
    }


    protected void onImageRequestComplete(final Bitmap loadedBitmap) {
        // Stores the candidate and refreshes the save action first, before the thumbnail is built;
        // a null bitmap stops after that.
        onProfileImageChange(loadedBitmap);
        if (loadedBitmap == null) {
            return;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper makes the avatar update run on the main thread, whichever
        // thread called in.
        handler.post(() -> setAvatarBitmapSafely(loadedBitmap));
    }

    /**
     * On OutOfMemoryError it requests a garbage collection and retries once; a second failure or
     * any other exception is logged. profileImage is set afterwards in every case.
     */
    private void setAvatarBitmapSafely(Bitmap loadedBitmap) {
        try {
            updateAvatar(loadedBitmap);
        } catch (final OutOfMemoryError e) {
            System.gc();
            try {
                updateAvatar(loadedBitmap);
            } catch (final OutOfMemoryError e2) {
                exceptionLogger.caughtException(e2);
            }

        } catch (final Exception exception) {
            exceptionLogger.caughtException(exception);
        }

        profileImage = loadedBitmap;
    }

    /**
     * A null candidate is stored as well, and the view re-evaluates its save action either way.
     */
    public void onProfileImageChange(Bitmap newCandidate) {
        this.profileImage = newCandidate;
        EditProfileBaseCellPresenter.Interactor viewInteractor = mInteractor.get();
        if (viewInteractor != null) {
            viewInteractor.enableOrDisableSaveAction();
        }
    }

    private void updateAvatar(Bitmap loadedBitmap) {
        // Center-cropped square thumbnail EDIT_PROFILE_AVATAR_SIZE on each side, shown with the
        // edit overlay visible.
        final Bitmap avatarThumb = ThumbnailUtils.extractThumbnail(loadedBitmap, Words2UXMetrics.EDIT_PROFILE_AVATAR_SIZE, Words2UXMetrics.EDIT_PROFILE_AVATAR_SIZE);
        avatarViewData = AvatarViewData.builder().avatarBitmap(avatarThumb).avatarWidth(Words2UXMetrics.EDIT_PROFILE_AVATAR_SIZE).avatarHeight(Words2UXMetrics.EDIT_PROFILE_AVATAR_SIZE).editOverlayVisibility(View.VISIBLE).build();
        hasAvatarViewData = true;
        updateCellSafe();
    }

    @Override
    public void validateString(String strText){
        // Error when the text is empty or still equals textAtError, the last rejected text; any
        // other text clears both that record and the error.
        if ((!TextUtils.isEmpty(textAtError) && TextUtils.equals(strText, textAtError)) || TextUtils.isEmpty(strText)) {
            this.errorState = true;
        } else {
            this.textAtError = null;
            this.errorState = false;
        }
    }

    @Override
    public void validateField() {
        // If the text still equals the last rejected one, the error state set earlier is left
        // untouched.
        if (!TextUtils.isEmpty(textAtError) && TextUtils.equals(text, textAtError)) {
            return;
        }

        // An empty username sets the required-field message and calls setDrawable(false); a
        // non-empty one clears the error and message.
        if (TextUtils.isEmpty(text)) {

            errorState = true;
            errorMessage = mContext.getResources().getString(R.string.profile_edit_required_field);
            setDrawable(false);

        } else {
            errorState = false;
            errorMessage = null;
        }
    }
}
