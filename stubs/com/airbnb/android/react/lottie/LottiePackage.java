package com.airbnb.android.react.lottie;

public class LottiePackage {
}
