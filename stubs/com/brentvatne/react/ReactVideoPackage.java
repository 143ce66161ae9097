package com.brentvatne.react;

public class ReactVideoPackage {
}
