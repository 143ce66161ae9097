package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words.R;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

/**
 * Button for causing app to crash at the native layer.
 */

public class DebugForceNativeCrashPresenter extends DebugMenuButtonPresenter {
    @Inject
    public DebugForceNativeCrashPresenter() {
        super(R.string.debug_force_native_crash);
    }
    /**
     * Goes through the Words2Callbacks JNI bridge instead of throwing a Java exception.
     */
    @Override
    public void onButtonClicked() {
        // Simulate a crash at native layer
        Words2Callbacks.forceNativeCrash();
    }
}
