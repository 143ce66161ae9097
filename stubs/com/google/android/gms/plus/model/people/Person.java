package com.google.android.gms.plus.model.people;

public class Person {
}
