package com.dylanvann.fastimage;

public class FastImageViewPackage {
}
