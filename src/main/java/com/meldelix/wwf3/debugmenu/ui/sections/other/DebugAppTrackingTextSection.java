/*
 * APP_TRACKING text page that asks the package manager for the installed applications during
 * construction. It stores one line per app as its strings, so the list is a snapshot taken at
 * injection time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugAppTrackingTextSection extends DebugTextBaseSection {

    private Words2Application app;

    @Inject
    DebugAppTrackingTextSection(Words2Application application) {
        super(DebugTextPageSection.PageType.APP_TRACKING);

        app = application;

        // GET_META_DATA asks for each app's meta-data bundle as well.
        List<ApplicationInfo> packages = app.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        List<String> stringArray = new ArrayList<>();

        for (ApplicationInfo packageInfo : packages) {
            // Each line is the app label, " : ", then the package name. For example, label Notes
            // with package com.example.notes gives "Notes : com.example.notes".
            String item = app.getPackageManager().getApplicationLabel(packageInfo) + " : "+ packageInfo.packageName;
            stringArray.add(item);
        }
        setStrings(stringArray);
    }

    @Override
    public int getSectionName() {
        return R.string.debug_app_tracking_list;
    }
}
