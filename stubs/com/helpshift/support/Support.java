package com.helpshift.support;

public class Support {
}
