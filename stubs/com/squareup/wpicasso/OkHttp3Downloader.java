package com.squareup.wpicasso;

public class OkHttp3Downloader {
}
