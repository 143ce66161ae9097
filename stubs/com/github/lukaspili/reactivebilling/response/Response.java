package com.github.lukaspili.reactivebilling.response;

public class Response {
}
