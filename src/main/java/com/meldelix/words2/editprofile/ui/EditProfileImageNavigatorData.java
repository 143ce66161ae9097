/*
 * Mutable holder for a picture source and a target URI, filled through setters rather than a
 * constructor.
 */
package com.meldelix.words2.editprofile.ui;

import android.net.Uri;

/**
 * Where the profile picture comes from, and the file URI that the picture is written to.
 */
public class EditProfileImageNavigatorData {

    public enum ProfileNavigationLocation {
        CAMERA,
        GALLERY
    }

    /**
     * Both fields start null, and nothing here checks that they were set before a getter is used.
     */
    private Uri imageURI;
    private ProfileNavigationLocation location;

    public Uri getImageURI() {
        return imageURI;
    }

    public void setImageURI(Uri imageURI) {
        this.imageURI = imageURI;
    }

    public ProfileNavigationLocation getLocation() {
        return location;
    }

    public void setLocation(ProfileNavigationLocation location) {
        this.location = location;
    }
}
