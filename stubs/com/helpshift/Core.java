package com.helpshift;

public class Core {
}
