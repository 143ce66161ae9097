package com.dooboolab.RNIap;

public class RNIapPackage {
}
