package com.helpshift.common;

public class StringUtils {
}
