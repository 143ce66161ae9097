package com.bugsnag;

public class BugsnagReactNative {
}
