package com.helpshift.util;

public class TextUtils {
}
