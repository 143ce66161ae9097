package com.viewpagerindicator;

public class CirclePageIndicator {
}
