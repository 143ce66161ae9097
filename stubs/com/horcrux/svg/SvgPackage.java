package com.horcrux.svg;

public class SvgPackage {
}
