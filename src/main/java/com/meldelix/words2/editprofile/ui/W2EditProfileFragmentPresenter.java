/*
 * Drives an edit-profile screen for the signed-in account. It loads that account's profile, fills
 * a fixed list of cell presenters, gathers the user's edits, sends them to the server and then
 * reports the outcome in dialogs. initialize builds the cells, registers a content observer and
 * starts a fetch. onProfileUpdate hands the matching profile to applyProfile, which fills the
 * cells. Edits make the cells call enableOrDisableSaveAction, which rebuilds pendingUpdates.
 * saveChanges sends field changes and any new picture as separate requests, and UpdateCounter
 * routes the outcome to the UI thread. Exit goes through onBackButtonClicked, which closes the
 * screen directly or through a save or discard dialog.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.safedk.android.internal.partials.AdjustPimBridge;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCaseData;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver;
import com.meldelix.wwf2.free.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * One instance serves as the interactor for every cell, as the view's presenter, as the consumer
 * of profile fetches and as the content observer callback.
 */
public class W2EditProfileFragmentPresenter extends BaseFragmentPresenter<EditProfileFragmentView>
        implements  EditProfileBaseCellPresenter.Interactor, EditProfileFragmentPresenter, ProfileFetchAsyncTask.IProfileDataConsumer, ProfilesContentObserver.IProfilesContentObserverCallback {
    /**
     * Counts the server requests still outstanding for the current save; saveChanges resets it to
     * 1 or 2.
     */
    private UpdateCounter updateCounter = new UpdateCounter();
    /**
     * Maps each changed field to its new value, rebuilt from the cells on every
     * collectPendingUpdates call; zip code and country are folded into a single Location entry.
     */
    private final HashMap<ProfilesDefs.ProfileField, Object> pendingUpdates = new HashMap<ProfilesDefs.ProfileField, Object>();
    /**
     * Stays null if the user lookup fails, and initialize then closes the screen.
     */
    private String meldelixAccountId;
    private SocialUtil.SNID snid;
    /**
     * Last profile applied while no save was running; used for analytics and patched locally with
     * the picture marker, location and gender.
     */
    private Profile profile;
    /**
     * Most recently received profile, kept even when the screen could not show it; starts as an
     * empty Profile so computeLocation and getZip have a base before any fetch.
     */
    private Profile currentProfile = new Profile();

    /**
     * Empty until populatePresenters replaces it, so hasErrors, collectPendingUpdates and
     * applyProfile loop over nothing before initialize.
     */
    protected List<RecyclerViewPresenter> presenters = new LinkedList<RecyclerViewPresenter>();

    private EditProfileUsernamePicturePresenter usernamePicturePresenter;
    private EditProfileBaseCellPresenter firstNamePresenter;
    private EditProfileBaseCellPresenter lastNamePresenter;
    private EditProfileCountryPresenter countryPresenter;
    private EditProfileGenderPresenter genderPresenter;
    private EditProfileCollegePresenter collegePresenter;
    private EditProfileBaseCellPresenter contactPresenter;
    private EditProfilePasswordPresenter passwordPresenter;
    private EditProfileDialogNavigator dialogNavigator;

    protected Context appContext;
    private Resources resources;
    private Words2ZTrackHelper trackHelper;
    private ExceptionLogger exceptionLogger;
    private UpdateProfileUseCase updateProfileUseCase;
    private ProfilesController profilesController;
    /**
     * Set at the start of saveChanges and cleared in handleSaveError; while it is true,
     * applyProfile does not overwrite cell contents with server data.
     */
    private boolean saveInProgress;
    /**
     * Armed by onEnterFragment so that the next applied profile logs an "entry" event;
     * logProfileEvent clears it.
     */
    private boolean pendingEntryLog;
    /**
     * First back press while loading shows a toast and sets this; a second back press closes the
     * screen.
     */
    private boolean updateToastShown;
    private ProfilesContentObserver contentObserver;
    /**
     * True after the user picks Save in the exit dialog, so confirming the success dialog closes
     * the screen; cleared on save error and in finishActivity.
     */
    private boolean savePending;
    /**
     * One flag shared by the country picker, the gender picker and the save-error dialog, so at
     * most one of them is up; pickers release it via dismissDialog.
     */
    private boolean dialogShowing;
    /**
     * Starts true because the screen opens in a loading state; the back button treats it as busy.
     */
    private boolean spinnerShowing = true;
    private RNHelper rnHelper;
    /**
     * Set once any profile has been applied; before that, back presses are treated like a running
     * update.
     */
    private boolean profileLoaded;

    @Inject
    public W2EditProfileFragmentPresenter(
            EditProfileFragmentView mFragmentView,
            EditProfileUsernamePicturePresenter usernamePicturePresenter,
            EditProfileBaseCellPresenter firstNamePresenter,
            EditProfileBaseCellPresenter lastNamePresenter,
            EditProfileCountryPresenter countryPresenter,
            EditProfileGenderPresenter genderPresenter,
            EditProfileCollegePresenter collegePresenter,
            EditProfileBaseCellPresenter contactPresenter,
            EditProfilePasswordPresenter passwordPresenter,
            EditProfileDialogNavigator dialogNavigator,
            Words2Application appContext,
            Words2ZTrackHelper trackHelper,
            ZTrackManager manager,
            ExceptionLogger exceptionLogger,
            UpdateProfileUseCase updateProfileUseCase,
            ProfilesController profilesController,
            RNHelper rnHelper) {
        super(mFragmentView);

        this.mFragmentView = mFragmentView;
        this.usernamePicturePresenter = usernamePicturePresenter;
        this.firstNamePresenter = firstNamePresenter;
        this.lastNamePresenter = lastNamePresenter;
        this.countryPresenter = countryPresenter;
        this.genderPresenter = genderPresenter;
        this.collegePresenter = collegePresenter;
        this.contactPresenter = contactPresenter;
        this.passwordPresenter = passwordPresenter;
        this.dialogNavigator = dialogNavigator;
        this.appContext = appContext;
        // Cached once; every string and array lookup below goes through it.
        this.resources = this.appContext.getResources();
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionLogger;
        this.updateProfileUseCase = updateProfileUseCase;
        this.profilesController = profilesController;
        this.rnHelper = rnHelper;

        // getUser can throw UserNotFoundException; the exception is logged and the id is left null
        // so initialize will close the screen.
        try{
            meldelixAccountId = String.valueOf(appContext.getUserCenter().getUser().getMeldelixAccountId());
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }

        // initialize checks this result for null before any fetch is attempted.
        snid = SocialUtil.SNID.getSNID(SocialUtil.SNID.MELDELIX.toString());

        // Tells each of the three generic cells which profile field it edits; applyProfile reads
        // it back with getProfileField to choose the value to show.
        this.firstNamePresenter.setProfileField(ProfilesDefs.ProfileField.FirstName);
        this.lastNamePresenter.setProfileField(ProfilesDefs.ProfileField.LastName);
        this.contactPresenter.setProfileField(ProfilesDefs.ProfileField.Email);
    }

    @Override
    public void initialize(boolean userRefresh) {
        if(meldelixAccountId == null || snid == null){
            mFragmentView.finishFragment();
            finishActivity();
        }
        else {
            populatePresenters();
            setContentObserver(meldelixAccountId);

            fetchProfile(userRefresh);
        }

        trackHelper.countFlowsProfile("edit_profile_screen", "viewed", null, null, null);
    }

    /**
     * The Handler binds to the looper of the calling thread, so observer callbacks arrive there.
     * The observed URI is the profiles content URI with the key appended, with descendants
     * included. No registration happens without a live activity.
     */
    public void setContentObserver(String profileKey) {
        contentObserver = new ProfilesContentObserver(this, new Handler());

        Activity activity = getActivity();
        if (activity != null) {
            AdjustPimBridge.contentResolverRegisterContentObserver(activity.getContentResolver(),
                    ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(profileKey).build(), true, contentObserver);
        }
    }

    /**
     * List order is the on-screen order: profile header, picture/username, first and last name,
     * country, gender, college, login header, contact, password. Each entry gets this presenter as
     * interactor and has the offline overlay turned off.
     */
    private void populatePresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        presenters.add(new TextHeaderPresenter(R.string.profile_edit_header_profile));
        presenters.add(usernamePicturePresenter);
        presenters.add(firstNamePresenter);
        presenters.add(lastNamePresenter);
        presenters.add(countryPresenter);
        presenters.add(genderPresenter);
        presenters.add(collegePresenter);
        presenters.add(new TextHeaderPresenter(R.string.profile_edit_header_login));
        presenters.add(contactPresenter);
        presenters.add(passwordPresenter);


        for(RecyclerViewPresenter presenter : presenters) {
            presenter.setInteractor(this);
            presenter.setShowOverlayWhenOffline(false);
        }

        this.presenters = presenters;

        mFragmentView.setPresenters(presenters);
    }

    @Override
    public void enableOrDisableSaveAction() {
        if(isSaveEnabled()){
            mFragmentView.enableSave();
        } else {
            mFragmentView.disableSave();
        }
    }

    /**
     * Rebuilds pendingUpdates first, so this check also refreshes the map. Save is allowed only
     * when no request is outstanding, the password cell approves, no cell shows an error and at
     * least one field changed.
     */
    private boolean isSaveEnabled() {
        collectPendingUpdates();
        return !updateCounter.isUpdating() && passwordPresenter.checkPasswordOK() && !hasErrors() && !pendingUpdates.isEmpty();
    }

    /**
     * Only cells of EditProfileBaseCellPresenter type can report errors; the first one in an error
     * state ends the scan.
     */
    private boolean hasErrors() {
        for(RecyclerViewPresenter presenter : presenters) {
            if(presenter instanceof EditProfileBaseCellPresenter && ((EditProfileBaseCellPresenter) presenter).isInErrorState()) {
                return true;
            }
        }
            return false;
    }


    /**
     * Shows the spinner, snapshots the edits, starts one request for the fields and one for a new
     * picture, then logs "exit_save". The results arrive later through UpdateCounter.
     */
    private void saveChanges() {
        showProgressSpinner();

        collectPendingUpdates();

        //mark we're busy
        saveInProgress = true;

        //gather all the info required to do the update, and iterate over it
        ProfilesDefs.ProfileField[] fields = new ProfilesDefs.ProfileField[pendingUpdates.size()];
        // Keys and values are copied into parallel arrays so each field keeps the same index as
        // its value; the order follows the HashMap iteration.
        Object[] values = new Object[pendingUpdates.size()];
        int count = 0;
        for (Map.Entry<ProfilesDefs.ProfileField, Object> entry : pendingUpdates.entrySet()) {
            fields[count] = entry.getKey();
            values[count] = entry.getValue();
            count++;
        }

        //deal with the image if there is one
        if (usernamePicturePresenter.getProfileImage() != null) {
            // The cached profile is marked as having a picture so that the "exit_save" log reports
            // "pic".
            if (profile != null) {
                profile.setImage("picture");
            }
            uploadProfileImage(usernamePicturePresenter.getProfileImage(), ThreadMode.BackgroundThread);
            // Example: a new first name plus a new picture gives reset(2), and the success dialog
            // appears only after both requests decrement; a picture alone gives reset(1).
            if (count == 0) {
                updateCounter.reset(1);
            } else {
                updateCounter.reset(2);
            }
        } else {
            updateCounter.reset(1);
        }

        //kick off an update
        if (count != 0) {
            // Skipped when only the picture changed, so no empty field update is sent.
            updateFields(fields, values);
        }

        // When no profile has been cached yet, logProfileEvent skips the tracking call.
        logProfileEvent(profile, "exit_save");
    }

    /**
     * Request callbacks may arrive off the main thread, so the success handling is posted to the
     * UI thread; it is dropped if the activity is gone or finishing.
     */
    private void runSaveDoneOnUi(final String message) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> handleSaveResult(message));
    }

    /**
     * The parameter carries the success text. A username change redraws the picture cell, because
     * that cell shows the name. The result dialog is shown and the map is cleared, then
     * re-collected from the cells by enableOrDisableSaveAction. The React Native side is told
     * through a "profileUpdated" event.
     */
    private void handleSaveResult(String cellId) {
        if (mFragmentView == null) {
            return;
        }

        dismissProgressSpinner();
        if(cellId != null) {
            if (pendingUpdates.containsKey(ProfilesDefs.ProfileField.UserName)) {
                usernamePicturePresenter.setDrawable(true);
                usernamePicturePresenter.updateCellSafe();
            }
            pendingUpdates.clear();
            runSaveResultOnUi(cellId, false);
        } else {
            pendingUpdates.clear();
        }

        enableOrDisableSaveAction();
        rnHelper.sendEvent("profileUpdated", 0);
    }

    /**
     * Same as runSaveDoneOnUi, but posts the error path.
     */
    private void runSaveErrorOnUi(final String message) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> handleSaveError(message));
    }

    /**
     * The parameter is the error text built by getErrorMessage. If it contains the duplicate
     * username, email or phone resource text, the matching cell is flagged and that specific
     * message goes to an OK dialog. Any other text shows the generic save-error dialog. Clearing
     * savePending keeps a failed save from closing the screen.
     */
    private void handleSaveError(String cellId) {
        if (mFragmentView == null) {
            return;
        }

        dismissProgressSpinner();
        savePending = false;

        if(cellId != null) {
            String message;
            boolean useGenericError = true;


            if(cellId.contains(resources.getString(R.string.zn_profile_username_exists))) {
                message = resources.getString(R.string.profile_edit_error_username);
                setCellError(usernamePicturePresenter, message);
                useGenericError = false;
            } else if(cellId.contains(resources.getString(R.string.zn_profile_email_exists))) {
                message = resources.getString(R.string.profile_edit_error_email);
                setCellError(contactPresenter, message);
                useGenericError = false;
            } else if(cellId.contains(resources.getString(R.string.zn_profile_phone_number_exists))) {
                message = resources.getString(R.string.profile_edit_error_phone);
                setCellError(contactPresenter, message);
                useGenericError = false;
            } else {
                message = cellId;
            }

            runSaveResultOnUi(message, useGenericError);
            // The raw error text is tracked, not the message shown to the user.
            trackHelper.countFlowsProfile("edit_profile_screen", "error", "save", cellId, null);
        }

        enableOrDisableSaveAction();
        // Cleared last, so server data can fill the cells again once the error UI is in place.
        saveInProgress = false;
    }

    /**
     * Starts from an empty map so that reverted edits drop out; if two cells report the same key,
     * the later one in list order wins.
     */
    private void collectPendingUpdates() {
        pendingUpdates.clear();

        for(RecyclerViewPresenter presenter : presenters) {
            if(presenter instanceof EditProfileBaseCellPresenter) {
                EditProfileBaseCellPresenter baseCellPresenter = (EditProfileBaseCellPresenter)presenter;
                if(baseCellPresenter.isUpdated()) {
                    pendingUpdates.putAll(baseCellPresenter.getUpdatedValues());
                }
            }
        }

        computeLocation();
    }

    /**
     * Example: only the country changed to "US". The location is copied from currentProfile with
     * the country replaced and the Country key removed; the state is looked up from the zip and a
     * Location entry is added. Returns null and changes nothing when neither key is present.
     */
    private Profile.ProfileLocation computeLocation() {
        boolean gotZip = pendingUpdates.containsKey(ProfilesDefs.ProfileField.ZipCode);
        boolean gotCountry = pendingUpdates.containsKey(ProfilesDefs.ProfileField.Country);

        if (!gotZip && !gotCountry) {
            return null;
        }

        // Copying the current location keeps whichever of zip or country the user did not edit.
        Profile.ProfileLocation loc = new Profile.ProfileLocation(currentProfile.getLocation());

        if (gotZip) {
            loc.setZip((String)pendingUpdates.get(ProfilesDefs.ProfileField.ZipCode));
            pendingUpdates.remove(ProfilesDefs.ProfileField.ZipCode);
        }

        if (gotCountry) {
            loc.setCountry((String)pendingUpdates.get(ProfilesDefs.ProfileField.Country));
            pendingUpdates.remove(ProfilesDefs.ProfileField.Country);
        }

        // The state is always cleared and filled again only for US locations, so switching away
        // from the US drops the stale state.
        loc.setState(null);
        if (loc.getCountry() != null && loc.getCountry().equals(Locale.US.getCountry())) {
            String state = countryPresenter.getStateFromZip("United States");
            if (state != null) {
                loc.setState(state);
            }
        }

        // The server receives one Location object in place of separate zip and country entries;
        // the cached profile gets the same location for logging.
        pendingUpdates.put(ProfilesDefs.ProfileField.Location, loc);

        if (profile != null) {
            profile.setLocation(loc);
        }
        return loc;
    }

    @Override
    public void fetchProfile(boolean userRefresh) {
        new ProfileFetchAsyncTask(this, meldelixAccountId, snid, userRefresh).fetchProfiles();
    }

    @Override
    public void onProfileUpdate(List<Profile> profiles) {
        for(Profile profile : profiles) {
            if(meldelixAccountId.equals(profile.getZid())) {
                applyProfile(profile);
                break;
            }
        }
    }

    /**
     * currentProfile is stored before the readiness check, so a profile that arrives while the
     * screen is paused or has no view is kept and reapplied by onEnterFragment.
     */
    private void applyProfile(Profile resp) {
        profileLoaded = true;
        currentProfile = resp;

        if(getActivity() == null || mFragmentView == null || isPaused()) {
            return;
        }

        enableOrDisableSaveAction();

        // The spinner stays up while save requests are still outstanding.
        if(!updateCounter.isUpdating()) {
            dismissProgressSpinner();
        }

        // Don't populate fields from the server if there's an update in progress
        if (saveInProgress) {
            return;
        }

        if (resp != null) {
            profile = resp; // cache for logging later
        }

        if (pendingEntryLog) {
            logProfileEvent(profile, "entry");
        }

        // A fresh, empty Profile that serves as a fallback source, read only when the fetched
        // profile has no value for a field.
        Profile tempProfile = new Profile();

        for(RecyclerViewPresenter presenter : presenters) {
            if (presenter instanceof EditProfileBaseCellPresenter) {
                EditProfileBaseCellPresenter destCell = (EditProfileBaseCellPresenter) presenter;
                ProfilesDefs.ProfileField profileField = destCell.getProfileField();

                // Gender is filled only while its cell is not yet interactable. Null or "o" shows
                // blank, "m" shows element 1 of the gender array and "f" shows element 2; any
                // other value leaves the text as it is.
                switch (profileField) {
                    case EditProfileGender: {
                        if (!genderPresenter.interactable) {
                            String gender = resp.getGender();
                            String[] genderArray = resources.getStringArray(R.array.zn_gender_array);
                            if (gender == null) {
                                genderPresenter.setOriginalText("");
                            } else if (gender.equals("o")) {
                                genderPresenter.setOriginalText("");
                            } else if (gender.equals("m")) {
                                genderPresenter.setOriginalText(genderArray[1]);
                            } else if (gender.equals("f")) {
                                genderPresenter.setOriginalText(genderArray[2]);
                            }
                        }
                        break;
                    }

                    case Country: {
                        // Skipped once the user has edited country or zip. A US code shows its
                        // three-letter ISO code and reveals the zip field, so "US" becomes "USA".
                        // Other codes show the country name in the device language and blank the
                        // zip. The zip input type follows the locale in both cases.
                        if (!countryPresenter.isUpdated()) {
                            Profile.ProfileLocation location = resp.getLocation();
                            if (location != null) {
                                if (location.getZip() != null) {
                                    countryPresenter.setOriginalZip(location.getZip());
                                } else {
                                    countryPresenter.setOriginalZip("");
                                }

                                if (location.getCountry() != null) {
                                    final Locale locale = new Locale("", location.getCountry());

                                    if (locale.getCountry().equals(Locale.US.getCountry())) {
                                        countryPresenter.setOriginalText(locale.getISO3Country());
                                        countryPresenter.setZipVisibility(true);
                                    } else {
                                        countryPresenter.setOriginalText(locale.getDisplayCountry(Locale.getDefault()));
                                        countryPresenter.setOriginalZip("");
                                    }

                                    countryPresenter.setZipCodeInputTypeAccordingToLocale(locale);
                                }
                            }
                        }
                        break;
                    }

                    default :{
                        // Only empty cells are filled, so text the user has typed survives later
                        // profile refreshes.
                        if (TextUtils.isEmpty(destCell.getText())) {
                            if (resp.getField(profileField) != null) {
                                destCell.setOriginalText(resp.getField(profileField).toString());
                            } else if (tempProfile.getField(profileField) != null) {
                                destCell.setOriginalText(tempProfile.getField(profileField).toString());
                            }
                        }
                    }
                }

                // Each base cell is enabled for input and redrawn after its value is set.
                destCell.setInteractable();
                presenter.updateCellSafe();
            }
        }
        //Update profile image
        String firstName = "";
        if(!TextUtils.isEmpty(resp.getFirstName())) {
            firstName = StringUtils.firstLetterUpper(resp.getFirstName());
        } else if(!TextUtils.isEmpty(resp.getUserName())) {
            firstName = StringUtils.firstLetterUpper(resp.getUserName());
        }
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(resp.getImage())
                .avatarWidth(Words2UXMetrics.AVATAR_SIZE)
                .avatarHeight(Words2UXMetrics.AVATAR_SIZE)
                .editOverlayVisibility(View.VISIBLE)
                .letterText(firstName)
                .build();
        usernamePicturePresenter.setAvatarViewData(avatarViewData);
    }

    /**
     * The bitmap is scaled with the 1024 limit, compressed to JPEG at quality 100 and
     * Base64-encoded into a JSON object with type and content. That object is sent as the value of
     * the Image field.
     */
    private void uploadProfileImage(Bitmap bitmap, ThreadMode threadMode) {
        bitmap = MiscUtils.scaleImage(bitmap, 1024f);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        try {
            JSONObject data = new JSONObject();
            data.put("type", "image/jpeg");

            String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            data.put("content", encodedImage);

            stream.close();
            UpdateProfileUseCaseData useCaseData = new UpdateProfileUseCaseData(
                    new ProfilesDefs.ProfileField[]{ProfilesDefs.ProfileField.Image}, new Object[]{data});

            updateProfileUseCase.execute(useCaseData, new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    if (mFragmentView == null) {
                        return;
                    }

                    refreshProfileImageCache();
                    usernamePicturePresenter.resetProfileImage();
                    updateCounter.decrement(false, resources.getString(R.string.zn_account_updating_account_success));
                }

                @Override
                public void onError(Throwable e) {
                    reportUpdateError(e.getMessage());
                }

                @Override
                public void onNext(Void aVoid) {

                }
            });

        } catch (Exception e) {
            reportUpdateError("Update Profile Image Exception: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            reportUpdateError("Update Profile Image OOM: " + e.getMessage());
        }
    }

    /**
     * Failures count as one finished request, carrying the prefixed error text.
     */
    private void reportUpdateError(String error) {
        updateCounter.decrement(true, getErrorMessage(error));
    }

    /**
     * On success the same fields and values are also written to the local ProfilesController for
     * this account, so local profile data matches what the server accepted.
     */
    private void updateFields(final ProfilesDefs.ProfileField[] fields, final Object[] values) {

        UpdateProfileUseCaseData useCaseData = new UpdateProfileUseCaseData(fields,values);

        updateProfileUseCase.execute(useCaseData, new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                Activity activity = getActivity();
                // If the screen is gone or finishing, this success is not counted and the local
                // profile is not updated.
                if (activity == null || mFragmentView == null || activity.isFinishing()) {
                    return;
                }

                updateCounter.decrement(false, resources.getString(R.string.zn_account_updating_account_success));
                profilesController.updateProfile(meldelixAccountId, fields, values);
            }

            @Override
            public void onError(Throwable e) {
                updateCounter.decrement(true, getErrorMessage(e.getMessage()));
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    /**
     * The cast is needed because appContext is typed as Context; this tells the image loader that
     * the user's picture changed.
     */
    private void refreshProfileImageCache() {
        ((Words2Application)appContext).getImageLoader().onUserProfileImageUpdated();
    }

    /**
     * Offered on back when there are valid unsaved edits or a new picture. Save sets savePending
     * so the screen closes after the success dialog; Discard closes the screen after a short
     * delay.
     */
    private void confirmSaveOnExit() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        trackHelper.countFlowsProfile("save_changes","viewed", null,null, null);

        ConfirmationDialogData data = new BasicConfirmationDialogData(
                activity,
                resources.getString(R.string.profile_edit_save_profile),
                null,
                0,
                resources.getString(R.string.profile_edit_save_changes_message),
                resources.getString(R.string.profile_edit_save),
                resources.getString(R.string.profile_edit_discard)
        );
        showConfirmationDialog(data, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onPositiveClicked() {
                trackHelper.countFlowsProfile("save_changes", "clicked", "save", null, null);
                savePending = true;
                if (mFragmentView != null) {
                    saveChanges(); //exit after save comes back, unless there's an error
                } else {
                    finishActivity();
                }
            }
            @Override
            public void onNegativeClicked() {
                trackHelper.countFlowsProfile("save_changes", "clicked", "discard", null, null);
                exitWithDelay();
            }
            @Override
            public void onNeutralClicked() {

            }
        });
    }

    /**
     * Offered on back when a cell is in an error state: Discard closes the screen and Keep editing
     * only dismisses the dialog.
     */
    private void confirmDiscard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        ConfirmationDialogData data = new BasicConfirmationDialogData(
                activity,
                resources.getString(R.string.profile_edit_discard_changes_title),
                null,
                0,
                resources.getString(R.string.profile_edit_discard_changes_message),
                resources.getString(R.string.profile_edit_discard),
                resources.getString(R.string.profile_edit_keep_editing)
        );
        showConfirmationDialog(data, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onPositiveClicked() {
                exitWithDelay();
            }
            @Override
            public void onNegativeClicked() {

            }
            @Override
            public void onNeutralClicked() {

            }
        });
    }

    /**
     * Generic save failure dialog; each of the four listener callbacks releases dialogShowing.
     */
    private void showSaveError() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        ConfirmationDialogData data = new BasicConfirmationDialogData(
                activity,
                resources.getString(R.string.profile_edit_save_profile),
                null,
                0,
                resources.getString(R.string.profile_edit_save_profile_error),
                resources.getString(R.string.dialog_ok),
                null
        );

        // Because the flag is shared with the pickers, an open picker also suppresses this dialog.
        if(!dialogShowing) { //don't show a second if it's up
            dialogShowing = true;
            showConfirmationDialog(data, new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                @Override
                public void onCancelled() {
                    dialogShowing = false;
                }

                @Override
                public void onPositiveClicked() {
                    dialogShowing = false;
                }

                @Override
                public void onNegativeClicked() {
                    dialogShowing = false;
                }

                @Override
                public void onNeutralClicked() {
                    dialogShowing = false;
                }
            });
        }
    }

    /**
     * Used for both the success text and the specific conflict messages; pressing OK closes the
     * screen only when savePending is still set, which the error path has cleared.
     */
    private void showOkDialog(String message) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        ConfirmationDialogData data = new BasicConfirmationDialogData(
                activity,
                resources.getString(R.string.profile_edit_save_profile),
                null,
                0,
                message,
                resources.getString(R.string.dialog_ok),
                null
        );
        showConfirmationDialog(data, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onPositiveClicked() {
                onErrorAcknowledged();
            }
            @Override
            public void onNegativeClicked() {

            }
            @Override
            public void onNeutralClicked() {

            }
        });
    }

    private void exitIfSaveRequested() {
        if (savePending) {
            exitWithDelay();
        }
    }

    /**
     * With a view, finish is posted 20 ms later on a Handler for the current thread; without a
     * view, the activity finishes immediately.
     */
    private void exitWithDelay() {
        if(mFragmentView != null) {
            new Handler().postDelayed(() -> {
                finishActivity();
            }, 20);
        } else {
            finishActivity();
        }
    }

    private void onErrorAcknowledged() {
        exitIfSaveRequested();
    }

    /**
     * The listener has to be attached before the navigator shows the dialog, because the dialog
     * data carries the callbacks.
     */
    private void showConfirmationDialog(ConfirmationDialogData basicConfirmationDialogData,
                                        ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener) {
        basicConfirmationDialogData.setFragmentDialogOnClickListener(fragmentDialogOnClickListener);

        dialogNavigator.execute(basicConfirmationDialogData);
    }

    @Override
    public boolean shouldShowCountryPickerDialog() {
        if (!dialogShowing) {
            dialogShowing = true;
            return true;
        }

        return false;
    }

    @Override
    public void dismissDialog() {
        dialogShowing = false;
    }

    @Override
    public boolean shouldShowGenderPickerDialog() {
        if (!dialogShowing) {
            dialogShowing = true;
            return true;
        }

        return false;
    }

    @Override
    public void setGender(String gender) {
        // Only the cached profile used for analytics changes here; the value the server receives
        // comes from the gender cell.
        if (profile != null) {
            profile.setGender(gender);
        }
    }

    @Override
    public String getZip() {
        if (currentProfile != null &&
                currentProfile.getLocation() != null &&
                currentProfile.getLocation().getZip() != null) {
            return currentProfile.getLocation().getZip();
        } else {
            return null;
        }
    }

    /**
     * Analytics fallbacks: "none" for gender and country, and "pic" or "no_pic" for the picture.
     * The zip is passed as stored, so it may be null. The create time is cut at the first 'T', so
     * a date-time string keeps only its date part. The entry flag is cleared even when profile is
     * null.
     */
    private void logProfileEvent(Profile profile, String type) {
        if (profile != null) {
            String gender = (profile.getGender() == null) ? "none" : profile.getGender();
            String picture = (profile.getImage() == null) ? "no_pic" : "pic";
            String profileCountry = "none";
            String zip = "none";
            if (profile.getLocation() != null) {
                profileCountry = (profile.getLocation().getCountry() == null) ? "none" : profile.getLocation().getCountry();
                zip = (profile.getLocation().getZip());
            }
            String date = profile.getCreateTime();
            int index = date.indexOf('T');
            if (index != -1) {
                date = date.substring(0, index);
            }

            trackHelper.countProfiles(type,
                    gender,
                    profileCountry,
                    picture,
                    date,
                    zip,
                    profile.getZid());
        }

        pendingEntryLog = false;
    }

    /*
     * Helper Functions
     */
    private void setCellError(EditProfileBaseCellPresenter presenter, String errorMsg){
        // The error flag and the message are set before the redraw so that the cell shows them.
        presenter.setErrorState(true, errorMsg);
        presenter.updateCellSafe();
    }

    /**
     * Posts the dialog choice to the UI thread and drops it when no live activity remains.
     */
    private void runSaveResultOnUi(final String result, final boolean isError) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> onUpdateFinished(isError, result));
    }

    /**
     * An error result shows the generic save-error dialog, and any other result shows its text in
     * an OK dialog.
     */
    private void onUpdateFinished(boolean isErrorResult, String result) {
        if (mFragmentView == null) {
            return;
        }
        if (isErrorResult) {
            showSaveError();
        } else {
            showOkDialog(result);
        }
    }

    /**
     * Synchronized, because request callbacks may come from other threads. Example: after
     * reset(2), a failed picture upload posts an error and leaves 1. A later field success reaches
     * 0, but errorReported suppresses the success dialog.
     */
    class UpdateCounter {
        private int pendingCount;
        private boolean errorReported = false;

        private UpdateCounter() {}

        public synchronized void reset(int count) {
            // A new save starts with no error recorded.
            pendingCount = count;
            errorReported = false;
        }

        public synchronized void decrement(boolean isError, String result) {
            // Every error posts its own error result; success is posted only when the count
            // reaches zero with no error recorded.
            --pendingCount;
            if (isError) {
                errorReported = true;
                runSaveErrorOnUi(result);
            } else if (pendingCount == 0 && !errorReported) {
                runSaveDoneOnUi((result));
            }
        }

        /**
         * Any non-zero count, including a negative one, counts as still updating.
         */
        public synchronized boolean isUpdating() {
            return pendingCount != 0;
        }
    }

    /**
     * Produces "<generic update error text> : <detail>", and handleSaveError matches its conflict
     * texts inside that string.
     */
    protected String getErrorMessage(String errorMessage) {
        return String.format("%s : %s", resources.getString(R.string.zn_account_updating_account_error), errorMessage);
    }

    @Override
    public void showProgressSpinner() {
        spinnerShowing = true;
        mFragmentView.showProgressSpinner();
    }

    @Override
    public void dismissProgressSpinner() {
        spinnerShowing = false;
        mFragmentView.dismissProgressSpinner();
    }

    @Override
    public void onKeyboardShown() {
        passwordPresenter.onRepeatPasswordChange();
    }

    /*
     * Presenter Interactor Interface
     */
    @Override
    public void onBackButtonClicked() {
        collectPendingUpdates();
        trackHelper.countFlowsProfile("edit_profile_screen", "clicked", "back", null, null);

        if(spinnerShowing || !profileLoaded) {
            if (!updateToastShown) {
                updateToastShown = true;
                Toast.makeText(appContext, resources.getString(R.string.profile_edit_already_updating), Toast.LENGTH_SHORT).show();
            } else {
                dismissProgressSpinner();
                finishActivity();
            }
        } else {
            boolean hasErrors = hasErrors();

            if(!hasErrors && pendingUpdates.isEmpty() && usernamePicturePresenter.getProfileImage() == null) {
                finishActivity();
            } else if (!hasErrors && (!pendingUpdates.isEmpty() || usernamePicturePresenter.getProfileImage() != null)) {
                confirmSaveOnExit();
            } else if(hasErrors) {
                confirmDiscard();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0: gallery pick, 1 and 3: photo capture / resize
        if(requestCode == 0) {
            usernamePicturePresenter.handleOpenGalleryResult(resultCode, data);
        } else if(requestCode == 1 ||
                requestCode == 3) {
            usernamePicturePresenter.handleTakePhotoResult(resultCode);
        }
    }

    /**
     * Clears savePending so that no delayed save-exit fires afterwards; does nothing when the
     * activity is gone or finishing.
     */
    private void finishActivity() {
        savePending = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if(currentProfile != null && profileLoaded) {
            applyProfile(currentProfile);
        }

        enableOrDisableSaveAction();
        pendingEntryLog = true;

        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void onDestroy() {
        // Uses the base class getActivity, not the override below, which returns null for a
        // finishing activity.
        Activity activity = super.getActivity();
        if(contentObserver != null && activity != null){
            activity.getContentResolver().unregisterContentObserver(contentObserver);
        }

        super.onDestroy();
    }

    @Override
    public void onProfileUpdateFailed(Throwable throwable) {}

    /**
     * Returns the view's activity, or null if there is no view, no activity, or the activity is finishing.
     */
    @Override
    public Activity getActivity() {
        // Every UI path in this presenter treats null here as the screen being gone and drops its
        // work.
        return (mFragmentView != null && mFragmentView.getActivity() != null && !mFragmentView.getActivity().isFinishing())
                ? mFragmentView.getActivity()
                : null;
    }
}
