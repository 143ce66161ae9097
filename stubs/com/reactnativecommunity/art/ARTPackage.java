package com.reactnativecommunity.art;

public class ARTPackage {
}
