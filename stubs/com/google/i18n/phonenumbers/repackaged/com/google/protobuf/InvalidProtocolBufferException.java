/* Stand-in for libphonenumber's repackaged protobuf InvalidProtocolBufferException (not served). */
package com.google.i18n.phonenumbers.repackaged.com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
