package com.reactnativecommunity.asyncstorage;

public class AsyncStoragePackage {
}
