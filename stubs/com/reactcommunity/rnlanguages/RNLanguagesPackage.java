package com.reactcommunity.rnlanguages;

public class RNLanguagesPackage {
}
