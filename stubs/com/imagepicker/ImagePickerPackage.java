package com.imagepicker;

public class ImagePickerPackage {
}
