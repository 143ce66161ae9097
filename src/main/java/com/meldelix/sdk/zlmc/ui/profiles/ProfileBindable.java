/*
 * Each call passes a whole Profile, and an implementation draws from that argument alone.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.words2.zlmc.domain.Profile;

/**
 * A view of a profile screen that shows the screen's profile; bound again each time it changes.
 */
public interface ProfileBindable {
    void bindProfile(Profile profile);
}
