/*
 * Base for profile screens: it takes the zid and snid from the host activity, observes the profile
 * content URI for that zid, and starts a ProfileFetchAsyncTask. Fetch results come back through
 * onProfileUpdate, which stores the profile and binds it to every registered ProfileBindable on
 * the UI thread, but only while the fragment is resumed; otherwise onResume applies it later.
 * Field edits and image uploads go through ProfilesController and are counted by the ZTrack
 * manager. Gallery and camera images are decoded and downsampled on a background task, then handed
 * to onImageRequestComplete for subclasses. onAttach must set the listener before onCreate reads
 * it.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public abstract class BaseProfileFragment extends Fragment implements ProfileFetchAsyncTask.IProfileDataConsumer, ProfilesContentObserver.IProfilesContentObserverCallback{

    protected static final String TAG = BaseProfileFragment.class.getSimpleName();

    /**
     * Each profile update is bound to these views in the order they were added.
     */
    protected ArrayList<ProfileBindable> displayViews = new ArrayList<ProfileBindable>();

    // keep track of the image source
    public String imageSource = null;

    public Profile profile;
    protected String zid;
    protected SocialUtil.SNID snid;

    /**
     * Set by every update, so onResume reapplies the latest profile after the fragment was off
     * screen.
     */
    protected boolean profileChanged = false;
    /**
     * Starts true, so updates that arrive before the first onResume only store the profile.
     */
    protected boolean paused = true;

    protected ProfilesContentObserver contentObserver;
    protected ProgressBar progressBar;

    public IProfileFragmentListener listener;

    /**
     * loadFacebookImage calls this with an access token as url and "facebook" as the upload
     * action.
     */
    public abstract void loadCustomImage(String url, String uploadAction);

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The listener comes from onAttach, which runs before onCreate. If the host does not
        // implement the interface, zid and snid stay null and onCreateView closes the fragment.
        if(listener != null){
            zid = listener.getZID();
            snid = listener.getSNID();
        }
        profile = new Profile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // inflate the layout
        View container_view = inflater.inflate(getLayoutId(), container, false);
        // The host intent's FORCE_REFRESH extra decides whether the fetch is forced; without the
        // extra it is false.
        boolean fetchNetworkData = getActivity().getIntent().getBooleanExtra("FORCE_REFRESH", false);

        // Without zid and snid, no views, observer or fetch are set up; the inflated view is still
        // returned while finishFragment asks the listener to close.
        if(zid != null && snid != null){
            // set up the views
            setUpViews(container_view);
            findViews(container_view);
            // register the content observer
            contentObserver = getNewContentObserver();
            // Passing true also delivers changes to descendant URIs under this zid. onDestroy
            // unregisters the observer.
            getActivity().getContentResolver().registerContentObserver(getUriToObserve(), true, contentObserver);
            // fetch the profile
            fetchProfile(fetchNetworkData);
        }else {
            finishFragment();
        }

        return container_view;
    }

    /**
     * Subclasses override this to supply the layout resource that onCreateView inflates.
     */
    protected int getLayoutId() {
        return 0;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        
        // When the activity does not implement the interface, the listener field is left as it
        // was.
        if (activity instanceof IProfileFragmentListener) {
        	listener = (IProfileFragmentListener) activity;
      }
    }

    protected void findViews(final View containerView){
        // to be overwritten by child
    }

    public void setUpViews(final View containerView){
        // set the content of the header views.
        setupHeader(containerView);
    }

    protected void setupHeader(final View containerView){
        // to be overwritten by child
    }

    /** The view shows the fragment's profile from now on. */
    protected void addBindable(ProfileBindable bindable) {
        displayViews.add(bindable);
    }

    protected void navigateTo(Class<? extends BaseProfileFragmentActivity> clazz, boolean finishOriginalActivity) {
        navigateTo(clazz, null, finishOriginalActivity);
    }

    /** Opens another profile screen for the same profile. */
    protected void navigateTo(Class<? extends BaseProfileFragmentActivity> clazz, Bundle extras, boolean finishOriginalActivity) {
        // The new activity gets this fragment's zid and snid, so it opens the same profile.
        ZLMC.getInstance().startProfilesFragmentActivity(getActivity(), extras, clazz, zid, snid, false);
        if (finishOriginalActivity) {
            getActivity().finish();
        }
    }

    /** Opens the profile upgrade screen. */
    protected void openUpgrade() {
        navigateTo(ProfileUpgradeActivity.class, false);
    }

    /**
     * The keyboard is hidden before the listener is told to close.
     */
    protected void finishFragment() {
        hideSoftKeyboard();

        if (listener != null) {
            listener.onClose(this);
        }
    }

    public void hideSoftKeyboard(){
        // A null current focus means no view holds input, so there is no window token to hide the
        // keyboard from.
        if(getActivity().getCurrentFocus() != null){
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected Uri getUriToObserve(){
        // For a zid "123", this yields the profiles content URI with one extra path segment "123".
        return ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(zid).build();
    }

    protected ProfilesContentObserver getNewContentObserver() {
        // new Handler() binds to the looper of the calling thread; it is called from onCreateView,
        // so observer callbacks arrive on the main thread.
        return new ProfilesContentObserver(this, new Handler());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer exists only when onCreateView found both zid and snid.
        if (contentObserver != null) { // just in case it was registered
            getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        }
    }

    @Override
    public void fetchProfile(boolean force) {
        // Results arrive through onProfileUpdate(List) or onProfileUpdateFailed.
        new ProfileFetchAsyncTask(this, zid, snid, force).fetchProfiles();
    }

    @Override
    public void onProfileUpdate(List<Profile> profiles) {
        // Only the first profile whose zid matches is applied. When none matches, nothing changes.
        for(Profile profile : profiles) {
            if(zid.equals(profile.getZid())) {
                onProfileUpdate(profile);
                break;
            }
        }
    }

    @Override
    public void onProfileUpdateFailed(Throwable throwable) {
        ZLMC.getInstance().getExceptionsManager().handleCaughtException(throwable);
    }

    /**
     * Always stores the profile and marks it changed, but rebinds views only when the fragment is
     * attached and not paused. onProfileUpdated runs on every call, even when the views were not
     * touched, and on whatever thread called this method.
     */
    public void onProfileUpdate(final Profile profile){
        profileChanged = true;
        this.profile = profile;

        if (getActivity() != null && isAdded() && !paused) {
            // Binding directly when already on the main thread avoids posting a runnable that
            // would run later.
            if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
                updateViews(profile);
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        updateViews(profile);
                    }
                });
            }
        }
        onProfileUpdated();
    }

    /** Told after each profile update this fragment takes. */
    protected void onProfileUpdated() {
    }

    @Override
    public void onResume(){
        super.onResume();
        paused = false;
        // only want people to see the new changes when they got it back on their screen
        if (profile != null && profileChanged) {
            onProfileUpdate(profile);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        paused = true;
    }

    protected void updateViews(Profile profile){
        for(ProfileBindable displayView : displayViews){
            displayView.bindProfile(profile);
        }
    }

    /**
     * The field count is sent right after the request is issued, before the callback reports
     * success or failure.
     */
    public void updateProfileInfo(ProfilesDefs.ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode){
        ProfilesController.getInstance().setProfileInfo(snid, zid, fields, values, true, callback, threadMode);
        zTrackUpdatedFields(fields);
    }

    protected void zTrackUpdatedFields(ProfilesDefs.ProfileField[] fields){
        // do some tracking here
        for(ProfilesDefs.ProfileField field : fields){
            String fieldString = null;
            // Fields not listed here leave fieldString null and are not counted.
            switch(field){
                case FirstName:
                    fieldString = "first";
                    break;
                case LastName:
                    fieldString = "last";
                    break;
                case Birthday:
                    fieldString = "dob";
                    break;
                case Location:
                    fieldString = "location";
                    break;
                case UserName:
                    fieldString = "username";
                    break;
                case Email:
                    fieldString = "email";
                    break;
                case Password:
                    fieldString = "password";
                    break;
                case Phone:
                    fieldString = "mobile";
                    break;
                case Gender:
                    fieldString = "gender";
                    break;
            }
            if (fieldString != null) {
                ZLMC.getInstance().getZTrackManager().countUdpateField(fieldString);
            }

        }
    }

    /**
     * Scales the image with a bound of 1024 and encodes it as JPEG at quality 100. It then wraps
     * the Base64 text in JSON with "type" and "content" keys for setProfileImage. Any Exception or
     * OutOfMemoryError goes to callback.onError with code 0, and in that case no upload request is
     * made.
     */
    public void updateProfileImage(Bitmap image, PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode){

        Bitmap sizedImage = MiscUtils.scaleImage(image, 1024);

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        sizedImage.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);

        JSONObject imageJson = new JSONObject();
        try{
            imageJson.put("type", "image/jpeg");
            // Base64.DEFAULT wraps the output with line breaks.
            imageJson.put("content", Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT));
            byteStream.close();

            // for zTrack stuff
            ZLMC.getInstance().getZTrackManager().countUpdateImage(imageSource);


            ProfilesController.getInstance().setProfileImage(snid, zid, imageJson, callback, threadMode);
        }catch(Exception exception){
            callback.onError(0, "Update Profile Image Exception: " + exception);
        }catch(OutOfMemoryError outOfMemoryError){
            callback.onError(0, "Update Profile Image OOM: " + outOfMemoryError);
        }

    }

    /**
     * The first decode only reads the image bounds, and the real decodes then use a sample size
     * aimed at 1024x1024. Up to tries decodes are attempted; OutOfMemoryError is swallowed, other
     * exceptions are logged, and the method returns null when no attempt yields a bitmap.
     */
    protected Bitmap tryAndLoadInSmallerBitmap(String lPath, int tries){

        Bitmap bmp = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, which
        // calculateInSampleSize needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(lPath, options);

        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

        int i;
        for (i = 0; i < tries; i++) { // try a few times each time reducing the image's size
            try{
                bmp = BitmapFactory.decodeFile(lPath, options);
                options.inSampleSize = options.inSampleSize << 1;
                if (bmp != null) {
                    break;
                }
            }catch(OutOfMemoryError outOfMemoryError){
                // try again
            }catch(Exception exception){
                // bitmap decoding failed
                ZLMC.getInstance().getExceptionsManager().handleCaughtException(exception);
            }
        }
        return bmp;
    }

    public void openGallery(){
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        // The result goes to the host activity under the listener's pick request code.
        getActivity().startActivityForResult(i, listener.getReqCodePickImage());
    }

    /**
     * Resolves the picked URI to a file path through the MediaStore DATA column, then decodes it
     * with up to 4 attempts. Query failures are logged and give null, and the cursor is closed in
     * every case.
     */
    public Bitmap getGalleryBitmap(Intent intent) {

        Bitmap toReturn = null;
        String lPath = null;

        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = null;
        try {
            Uri pickImageUri = intent.getData();

            cursor = getActivity().getContentResolver().query(pickImageUri, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            lPath = cursor.getString(columnIndex);

        } catch (Exception exception) {
            ZLMC.getInstance().getExceptionsManager().handleCaughtException(exception);
        }finally{
            if (cursor != null) {
                cursor.close();
            }
        }

        if(lPath != null){
            toReturn = tryAndLoadInSmallerBitmap(lPath, 4);
        }

        return toReturn;
    }

    /**
     * Finds the largest power of two that keeps both halved dimensions above the request. For
     * example, 4000x3000 with 1024x1024 gives halves of 2000x1500: at size 1 both exceed 1024, so
     * the size doubles to 2; then 1000 is not above 1024, so 2 is returned. An image within the
     * bounds returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize <<= 1;
            }
        }

        return inSampleSize;
    }

    /**
     * Result codes other than RESULT_OK are ignored and no progress is shown. The decode runs in
     * doInBackground, and onPostExecute runs on the main thread.
     */
    public void handleOpenGalleryResult(final int resultCode, final Intent intent){
        if(resultCode == Activity.RESULT_OK){
            showProgress();
            // perform all the resizing in a background thread
            MiscUtils.executeAysncTask(new AsyncTask<Void, Void, Bitmap>(){

                @Override
                protected Bitmap doInBackground(Void... voids) {

                    return getGalleryBitmap(intent);

                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    // If the fragment was detached while decoding, the result is dropped before
                    // any UI work.
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    dismissProgress();

                    if(result != null){
                        onImageRequestComplete(result);
                        // imageSource is set only after onImageRequestComplete has run.
                        imageSource = "choose";
                    }else{
                        showMessage(getString(R.string.zn_profile_account_image_failure));
                    }
                }
            }, null);
        }
    }

    // shared tempfile Uri to create a temp file to save the image
    public static Uri tempImageUri = null;

    public void takePhoto(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Because of short-circuit evaluation, setTempImageUri runs only when no URI exists yet.
        boolean canWriteImage = tempImageUri != null || setTempImageUri();
        if (!canWriteImage) {
            showMessage(getString(R.string.zn_profile_account_image_failure));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
            getActivity().startActivityForResult(intent, listener.getReqCodeTakeImage());
        }
    }

    @SuppressLint("WorldWriteableFiles")
    public boolean setTempImageUri() {
        boolean isTempImageUriSetProperly = true;

        // Try to create the temp file on the external storage.
        boolean isEmulator = "mounted".equals(Environment.getExternalStorageState());
        if (isEmulator) {
            // Try to get a shared dir. This dir is public, so it may be shared with other apps.
            // Because of that, we need to delete any existing file and create a new one.
            String tempFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + "/appstudio/";
            new File(tempFile).mkdirs();
            File tempFileDir = new File(tempFile  + "zn_profile.jpg");
            try {
                if (tempFileDir.exists()) {
                    tempFileDir.delete();
                }

                tempFileDir.createNewFile();
                tempImageUri = Uri.fromFile(tempFileDir);
            } catch (Exception e) {
                ZLMC.getInstance().getExceptionsManager().handleCaughtException(e);
            }
        }

        // Last resort use the internal storage
        if (tempImageUri == null) {
            File tempFileDir = new File(getActivity().getFilesDir(), "zn_profile.jpg");
            try {
                if (tempFileDir.exists()) {
                    tempFileDir.delete();
                }

                // openFileOutput creates an empty private file, so the URI below points to a file
                // that exists.
                @SuppressWarnings("deprecation")
                FileOutputStream fos = getActivity().openFileOutput("zn_profile.jpg",
                        Context.MODE_PRIVATE);
                fos.close();
                tempImageUri = Uri.fromFile(tempFileDir);
            } catch (Exception e) {
                ZLMC.getInstance().getExceptionsManager().handleCaughtException(e);
                isTempImageUriSetProperly = false;
            }
        }

        return isTempImageUriSetProperly;
    }

    /**
     * Notifies observers of the temp URI, then decodes the file the camera wrote, with up to 4
     * attempts. If that yields null, it falls back to the Bitmap in the intent's "data" extra. A
     * null intent or extras ends in a logged exception and a null result.
     */
    public Bitmap getTempImagBitmap(Intent intent){

        getActivity().getContentResolver().notifyChange(tempImageUri, null);

        Bitmap toReturn = tryAndLoadInSmallerBitmap(tempImageUri.getPath(), 4);

        if(toReturn == null){
            try{
                toReturn = (Bitmap)intent.getExtras().get("data");
            }catch(OutOfMemoryError outOfMemoryError){
                // don't care at this point just return null
            }catch(Exception exception){
                // bitmap retrieval failure
                ZLMC.getInstance().getExceptionsManager().handleCaughtException(exception);
            }

        }

        return toReturn;
    }

    /**
     * Decodes the photo in the background and corrects it using the EXIF orientation read from the
     * temp file. Orientations other than the six handled, such as transpose, are left unchanged,
     * and any failure yields null and the failure message.
     */
    public void handleTakePhotoResult(final int resultCode, final Intent intent){

        if(resultCode == Activity.RESULT_OK){
            showProgress();

            // perform all the resizing in a background thread
            MiscUtils.executeAysncTask(new AsyncTask<Void, Void, Bitmap>(){

                @Override
                protected Bitmap doInBackground(Void... voids) {
                    Bitmap result = null;
                    try{
                        result = getTempImagBitmap(intent);

                        if (result != null) {
                            // do rotations based on camera taking the image at a weird angle or not
                            // if result is null lets keep it null
                            ExifInterface exif = new ExifInterface(tempImageUri.getPath());
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_NORMAL:
                                    // Do nothing
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    result = MiscUtils.rotateBitmap(result, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    result = MiscUtils.rotateBitmap(result, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    result = MiscUtils.rotateBitmap(result, 270);
                                    break;
                                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                                    result = MiscUtils.flipBitmap(result, true);
                                    break;
                                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                    result = MiscUtils.flipBitmap(result, false);
                                    break;
                            }
                        }
                    }catch(OutOfMemoryError outOfMemoryError){
                        // do nothing at this point result is already null
                    }catch(Exception exception){
                        // do nothing at this point result is already null
                        ZLMC.getInstance().getExceptionsManager().handleCaughtException(exception);
                    }

                    return result;
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    dismissProgress();

                    if(result != null){
                        onImageRequestComplete(result);
                        imageSource = "take";
                    }else{
                        showMessage(getString(R.string.zn_profile_account_image_failure));
                    }
                }
            }, null);
        }

    }

    public void loadFacebookImage(String accessToken){
        loadCustomImage(accessToken, "facebook");
    }

    public void onImageRequestComplete(Bitmap profileImage){
        // overwritten by child
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. A null progressBar is skipped.
     */
    public void showProgress(){
        getActivity().runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(progressBar != null){
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void dismissProgress(){
        getActivity().runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(progressBar != null){
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The activity is checked twice, before posting and again when the runnable runs, because the
     * fragment can detach in between.
     */
    public void showMessage(final String message){
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable(){

                @Override
                public void run() {
                    if(getActivity() != null){
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    protected Locale getCurrentLocale(){
        // Reads the locale from the current resource configuration.
        return getResources().getConfiguration().locale;
    }

    /**
     * Has no base behaviour; subclasses override it.
     */
    protected void onBackPressed(){
        //to be overwritten by the child
    }

}
