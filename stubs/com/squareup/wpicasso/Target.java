package com.squareup.wpicasso;

public class Target {
}
