package com.dieam.reactnativepushnotification;

public class ReactNativePushNotificationPackage {
}
