package com.reactnativecommunity.viewpager;

public class RNCViewPagerPackage {
}
