package com.google.i18n.phonenumbers;

public class PhoneNumberUtil {
}
