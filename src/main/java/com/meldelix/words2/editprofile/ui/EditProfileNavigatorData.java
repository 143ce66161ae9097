/*
 * Holds what an edit-profile selector needs: a callback to report back to, the profile field being
 * edited and an untyped options object, all set once in the constructor and exposed only through
 * getters.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.zlmc.domain.ProfilesDefs;

public class EditProfileNavigatorData {

    private EditProfileNavigatorData.EditProfileSelectorCallback<Object> callback;
    private ProfilesDefs.ProfileField profileField;
    private Object options;

    public EditProfileNavigatorData(EditProfileNavigatorData.EditProfileSelectorCallback<Object> callback, ProfilesDefs.ProfileField profileField, Object options) {
        this.callback = callback;
        this.profileField = profileField;
        this.options = options;
    }

    public EditProfileNavigatorData.EditProfileSelectorCallback<Object> getCallback() {
        return callback;
    }

    public ProfilesDefs.ProfileField getField() {
        return profileField;
    }

    public Object getOptions() {
        return options;
    }

    /**
     * The callback receives a result of type T on both success and failure; the holder above fixes
     * T to Object, so receivers must cast.
     */
    public interface EditProfileSelectorCallback<T> {
        void onSuccess(T result);

        void onFailure(T result);
    }
}
