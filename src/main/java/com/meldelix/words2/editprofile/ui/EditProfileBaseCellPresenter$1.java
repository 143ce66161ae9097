/*
 * Builds a lookup table from each ProfileField ordinal to a small case number, 1 for FirstName up
 * to 8 for Password. The array is sized to the enum's constant count, so every ordinal is a valid
 * index, and any constant not listed keeps 0. Each store sits in its own catch of
 * NoSuchFieldError. A constant missing from the enum at run time is skipped, and the remaining
 * entries still load.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.zlmc.domain.ProfilesDefs;

class EditProfileBaseCellPresenter$1 {
    static int[] profileFieldOrdinals;
    
    static {
        // The length comes from values(), so the table grows with the enum and no ordinal can fall
        // outside it.
        EditProfileBaseCellPresenter$1.profileFieldOrdinals = new int[ProfilesDefs.ProfileField.values().length];
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.FirstName.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.LastName.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.Email.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.UserName.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.Country.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.Gender.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.College.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        try {
            EditProfileBaseCellPresenter$1.profileFieldOrdinals[ProfilesDefs.ProfileField.Password.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError8) {}
    }
}
