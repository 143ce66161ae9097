package com.squareup.wpicasso;

public class Picasso {
}
