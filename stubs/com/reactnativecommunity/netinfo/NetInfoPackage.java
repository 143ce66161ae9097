package com.reactnativecommunity.netinfo;

public class NetInfoPackage {
}
