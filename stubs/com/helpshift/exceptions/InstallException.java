package com.helpshift.exceptions;

public class InstallException {
}
