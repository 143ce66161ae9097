/* Stand-in for the React Native module package com.dylanvann.fastimage.FastImageViewPackage (not served): registers the tree's FastImageViewModule; the tree holds no view manager. */
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class FastImageViewPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new FastImageViewModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty in this stub, unlike react-native-fast-image, which returns its
        // FastImageViewManager.
        return Collections.emptyList();
    }
}
