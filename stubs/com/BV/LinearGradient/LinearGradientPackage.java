package com.BV.LinearGradient;

public class LinearGradientPackage {
}
