/*
 * Exposes to JS the module named RNPracticeModeBridge and declares four injected fields: three
 * navigator factories and the application. It offers no React methods, and the constructor only
 * hands the React context to the superclass.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigatorFactory;

import javax.inject.Inject;

/**
 * Practice mode module reachable from JS, with the navigators it opens injected.
 */
public class RNPracticeModeBridge extends ReactContextBaseJavaModule
{
    @Inject
    CreateSoloPlayNavigatorFactory mCreateSoloPlayNavigatorFactory;

    @Inject
    CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory;

    @Inject
    GameNavigatorFactory mGameNavigatorFactory;

    @Inject
    Words2Application mApplication;

    public RNPracticeModeBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @Override
    public String getName()
    {
        return "RNPracticeModeBridge";
    }
}
