package com.helpshift.support;

public class ApiConfig {
}
