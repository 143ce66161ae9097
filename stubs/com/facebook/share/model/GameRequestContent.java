package com.facebook.share.model;

public class GameRequestContent {
}
