package com.adjust.nativemodule;

public class AdjustPackage {
}
