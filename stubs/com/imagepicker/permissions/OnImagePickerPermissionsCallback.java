/* Stand-in for react-native-image-picker's permissions callback (not served). */
package com.imagepicker.permissions;

import com.facebook.react.modules.core.PermissionListener;

public interface OnImagePickerPermissionsCallback {

    void setPermissionListener(PermissionListener listener);
}
