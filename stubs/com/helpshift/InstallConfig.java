package com.helpshift;

public class InstallConfig {
}
