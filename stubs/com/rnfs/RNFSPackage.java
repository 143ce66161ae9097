package com.rnfs;

public class RNFSPackage {
}
