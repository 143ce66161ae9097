/* Stand-in for React Native's PermissionListener (absent from the served react-native 0.20.1). */
package com.facebook.react.modules.core;

public interface PermissionListener {

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
