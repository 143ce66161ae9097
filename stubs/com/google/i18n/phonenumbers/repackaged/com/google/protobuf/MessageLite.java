/* Stand-in for libphonenumber's repackaged protobuf MessageLite (not served). */
package com.google.i18n.phonenumbers.repackaged.com.google.protobuf;

public interface MessageLite {
}
