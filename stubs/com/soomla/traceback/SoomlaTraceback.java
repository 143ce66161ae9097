package com.soomla.traceback;

public class SoomlaTraceback {
}
