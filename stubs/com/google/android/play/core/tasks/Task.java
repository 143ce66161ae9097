package com.google.android.play.core.tasks;

public class Task {
}
