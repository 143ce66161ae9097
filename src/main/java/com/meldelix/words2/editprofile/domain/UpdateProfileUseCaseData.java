/*
 * Holds one profile update as two parallel arrays, the fields and their values, kept exactly as
 * passed in with no copying and no check that the lengths match.
 */
package com.meldelix.words2.editprofile.domain;

import com.meldelix.words2.zlmc.domain.ProfilesDefs;

public class UpdateProfileUseCaseData {

    private ProfilesDefs.ProfileField[] profileFields;
    private Object[]                    values;

    public UpdateProfileUseCaseData(ProfilesDefs.ProfileField[] profileFields, Object[] values) {
        this.profileFields = profileFields;
        this.values        = values;
    }

    public ProfilesDefs.ProfileField[] getProfileFields() {
        return this.profileFields;
    }

    public Object[] getValues() {
        return this.values;
    }
}
