/*
 * Presenter for the college cell. It loads the accepted college names from a bundled raw resource,
 * sorts them, and exposes them through an ArrayAdapter for the view's drop-down. A college counts
 * as valid when it is empty or exactly matches an entry. isUpdated runs this check first, so the
 * error flag is current before the base class's change test. When a name is rejected,
 * showCollegeDialog tells the user, records analytics and clears the entered text.
 */
package com.meldelix.words2.editprofile.ui;

import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.toybox.utils.StreamUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditProfileCollegePresenter extends EditProfileBaseCellPresenter implements
        EditProfileCollegeViewHolder.Presenter {
    private EditProfileDialogNavigator dialogNavigator;

    protected ArrayAdapter<String> adapter;
    protected List<String> colleges;

    @Inject
    public EditProfileCollegePresenter(Words2ZTrackHelper trackHelper, Words2Application app,
            EditProfileDialogNavigator navigator, ExceptionLogger exceptionLogger) {
        // The super constructor runs setupView for College, which sets no hint.
        super(ProfilesDefs.ProfileField.College, EditProfileCollegeViewHolder.class);
        this.trackHelper = trackHelper;
        application = app;
        dialogNavigator = navigator;
        this.exceptionLogger = exceptionLogger;
        profileField = ProfilesDefs.ProfileField.College;
        // The list must load before the adapter is built, since the adapter wraps this same list.
        loadColleges();
        createAdapter();
    }

    private void createAdapter() {
        // ArrayAdapter keeps the given list as its data, so colleges and the adapter share one
        // list.
        adapter = new ArrayAdapter<String>(mContext, R.layout.profile_drop_down_entry, colleges);
    }

    @Override
    public ArrayAdapter<String> getArrayAdapter() {
        return adapter;
    }

    // Reads the college list from the raw resource, one name per line, sorted for binary search
    private void loadColleges() {
        if (colleges == null) {
            colleges = new ArrayList<>();
        } else {
            colleges.clear();
        }
        InputStream is;
        String src;
        try {
            is = mContext.getResources().openRawResource(R.raw.colleges);
            src = StreamUtils.readFully(is);
            is.close();
            // Splits on line ends with an optional trailing space and carriage return. Example:
            // "Alpha \r\nBeta\n" yields "Alpha" and "Beta", because split drops trailing empty
            // strings.
            for (String c : src.split(" ?\\r?\\n")) {
                colleges.add(c);
            }
            // Sorting is required because validateCollege uses a binary search, which gives wrong
            // results on an unsorted list.
            Collections.sort(colleges);
        } catch (IOException e) {
            // On a read failure the list stays empty, so every non-empty college is then rejected.
            exceptionLogger.caughtException(e);
        }
    }

    @Override
    public void showCollegeDialog() {
        BasicConfirmationDialogData data =
                new BasicConfirmationDialogData(null, null, null, 0, mContext.getResources().getString(R.string.profile_edit_college_not_found_message),
                        mContext.getResources().getString(R.string.dialog_try_again), null);

        ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener listener =
                new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                    @Override
                    public void onPositiveClicked() {
                        trackHelper.countFlowsProfile("edit_profile_screen", "clicked",
                                "okay", null, null, null);
                    }

                    @Override
                    public void onNegativeClicked() { }

                    @Override
                    public void onCancelled() { }

                    @Override
                    public void onNeutralClicked() { }
                };

        data.setFragmentDialogOnClickListener(listener);
        dialogNavigator.execute(data);
        trackHelper.countFlowsProfile("edit_profile_screen", "viewed",
                "not_approved_college", null, null, null);
        // The rejected name is cleared before updateCellSafe is called.
        text = "";
        updateCellSafe();
    }

    @Override
    public void validateCollege() {
        // binarySearch returns a negative index when the name is absent. Example: a name that
        // would sort first returns -1, which marks an error. Matching is exact and case-sensitive.
        if (!TextUtils.isEmpty(text) && Collections.binarySearch(colleges, text.toString()) <= -1) {
            errorState = true;
        } else {
            // This branch also runs for empty text, so clearing the field records an edit event
            // with an empty value.
            trackHelper.countFlowsProfile("edit_profile_screen", "edited",
                    "college", getText(), null, null);
            errorState = false;
        }
    }

    @Override
    public boolean isUpdated() {
        // Each isUpdated call re-validates, updates errorState and may record another analytics
        // event.
        validateCollege();
        return super.isUpdated();
    }
}
