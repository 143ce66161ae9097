package com.imagepicker.permissions;

public interface OnImagePickerPermissionsCallback {
}
