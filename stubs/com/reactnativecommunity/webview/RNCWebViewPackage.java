package com.reactnativecommunity.webview;

public class RNCWebViewPackage {
}
