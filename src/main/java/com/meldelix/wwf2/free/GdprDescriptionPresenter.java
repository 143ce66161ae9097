/*
 * Presenter for a fixed description row: its text is set once, in the injected constructor, to a
 * UI string built from the gdpr_request_data_description resource.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.recyclerview.TextDescriptionPresenter;

import javax.inject.Inject;

/**
 * Row of the GDPR data request screen that explains what the request does.
 */
public class GdprDescriptionPresenter extends TextDescriptionPresenter {

    @Inject
    public GdprDescriptionPresenter(UIStringFactory uiStringFactory) {
        super();
        setText(uiStringFactory.create(R.string.gdpr_request_data_description));
    }
}
