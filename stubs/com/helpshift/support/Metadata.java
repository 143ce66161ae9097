package com.helpshift.support;

public class Metadata {
}
