package com.github.lukaspili.reactivebilling.model;

public class SkuDetails {
}
