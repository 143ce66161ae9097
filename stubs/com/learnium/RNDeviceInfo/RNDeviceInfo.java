package com.learnium.RNDeviceInfo;

public class RNDeviceInfo {
}
