/*
 * Fills a debug-menu section with text rows about every thread in the process.
 * setupSectionPresenters() takes a snapshot of the live threads through Thread.getAllStackTraces()
 * and builds a new presenter list. The list holds a top spacer, a count row, one row per thread
 * and a bottom spacer. The section type and name tie the section to THREAD_INFO and its string
 * resource.
 */
package com.meldelix.wwf3.threadinfo.ui;

import android.content.Context;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

/**
 * Debug menu section listing the threads of the process: a count, then one row per live thread
 * with its name, state and priority, as they stand when the section is first shown.
 */
public class DebugThreadInfoSection extends DebugMenuSection {

    private DebugMenuTextViewPresenterFactory textViewPresenterFactory;
    private Context context;

    @Inject
    DebugThreadInfoSection(DebugMenuTextViewPresenterFactory textViewPresenterFactory, Context context) {
        this.textViewPresenterFactory = textViewPresenterFactory;
        this.context = context;
    }

    @Override
    protected void setupSectionPresenters() {
        // The map's key set holds the threads alive at this call, so threads started later appear
        // only when the presenters are rebuilt.
        final Set<Thread> threads = Thread.getAllStackTraces().keySet();

        // A new list replaces any earlier one, so running this again gives a fresh snapshot
        // instead of appending rows.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(textViewPresenterFactory.create(context.getString(R.string.debug_thread_info_count, threads.size())));
        for (Thread thread : threads) {
            presenters.add(textViewPresenterFactory.create(
                    context.getString(R.string.debug_thread_info_row, thread.getName(), thread.getState().name(), thread.getPriority())));
        }
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.THREAD_INFO;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_thread_info;
    }
}
