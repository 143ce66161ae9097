package com.squareup.wpicasso;

public class RequestCreator {
}
