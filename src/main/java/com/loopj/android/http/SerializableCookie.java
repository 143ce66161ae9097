/*
 * Makes an HTTP client cookie serializable by writing its fields by hand and rebuilding a
 * BasicClientCookie from them on read. Both cookie fields are transient, so default serialization
 * would store nothing. writeObject pulls each attribute through a static getter, and readObject
 * feeds them back through matching static setters in the same order. Every getter and setter logs,
 * checks DexBridge and times the underlying call with StartTimeStats. getCookie returns the
 * rebuilt cookie when one exists and the wrapped one otherwise.
 */
package com.loopj.android.http;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

public class SerializableCookie implements Serializable {
    /**
     * A fixed stream version. Changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6374381828722046732L;
    /**
     * Filled only by readObject, so it stays null on instances made with the constructor. It also
     * stays null after a read while the SDK is disabled, because newBasicClientCookie then returns
     * null.
     */
    private transient BasicClientCookie clientCookie;
    /**
     * Set only by the constructor. Java deserialization does not run this constructor, so this
     * field is null on a deserialized instance.
     */
    private final transient Cookie wrappedCookie;

    public SerializableCookie(Cookie cookie) {
        this.wrappedCookie = cookie;
    }

    /**
     * Checks clientCookie first, so a deserialized instance returns the rebuilt cookie rather than
     * its null wrappedCookie.
     */
    public Cookie getCookie() {
        return this.clientCookie != null ? this.clientCookie : this.wrappedCookie;
    }

    /**
     * The stream layout, in order, is name, value, comment, domain, expiry date and path as
     * objects, then version as an int and the secure flag as a boolean. readObject must consume
     * exactly this sequence.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(getCookieName(this.wrappedCookie));
        out.writeObject(getCookieValue(this.wrappedCookie));
        out.writeObject(getCookieComment(this.wrappedCookie));
        out.writeObject(getCookieDomain(this.wrappedCookie));
        out.writeObject(getCookieExpiryDate(this.wrappedCookie));
        out.writeObject(getCookiePath(this.wrappedCookie));
        // Primitives are written with writeInt and writeBoolean, not writeObject, so readObject
        // must use readInt and readBoolean at the matching positions.
        out.writeInt(getCookieVersion(this.wrappedCookie));
        out.writeBoolean(isCookieSecure(this.wrappedCookie));
    }

    /**
     * defaultReadObject is not called; every field is transient, so the stream holds only what
     * writeObject wrote.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java evaluates arguments left to right, so the first readObject yields the name and the
        // second the value, matching the write order. For example, name "sid" and value "42"
        // become new BasicClientCookie("sid", "42").
        this.clientCookie = newBasicClientCookie((String) in.readObject(), (String) in.readObject());
        // Each argument is read from the stream before its setter runs, so the stream stays
        // aligned even when the setter returns early. Each setter checks the SDK state before
        // using the cookie, so a null clientCookie from a disabled SDK is never dereferenced here.
        setCookieComment(this.clientCookie, (String) in.readObject());
        setCookieDomain(this.clientCookie, (String) in.readObject());
        setCookieExpiryDate(this.clientCookie, (Date) in.readObject());
        setCookiePath(this.clientCookie, (String) in.readObject());
        // The int and boolean must be read after the six object reads; reading them earlier would
        // misread the stream.
        setCookieVersion(this.clientCookie, in.readInt());
        setCookieSecure(this.clientCookie, in.readBoolean());
    }

    // The helpers below reach the HTTP client only while its SDK is enabled, timing each call.

    public static BasicClientCookie newBasicClientCookie(String name, String value) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        BasicClientCookie cookie = new BasicClientCookie(name, value);
        instance.stopMeasure("Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        return cookie;
    }

    /**
     * With the SDK enabled, cookie must be non-null, because it is dereferenced without a check.
     * When disabled, the method returns before cookie is used.
     */
    public static void setCookieComment(BasicClientCookie cookie, String comment) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setComment(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setComment(Ljava/lang/String;)V");
        cookie.setComment(comment);
        instance.stopMeasure("Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setComment(Ljava/lang/String;)V");
    }

    /**
     * The domain is passed through as read from the stream, null included.
     */
    public static void setCookieDomain(BasicClientCookie cookie, String domain) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setDomain(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setDomain(Ljava/lang/String;)V");
        cookie.setDomain(domain);
        instance.stopMeasure("Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setDomain(Ljava/lang/String;)V");
    }

    /**
     * expiryDate comes straight from the stream cast to Date, so it is whatever object writeObject
     * stored for this slot.
     */
    public static void setCookieExpiryDate(BasicClientCookie cookie, Date expiryDate) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setExpiryDate(Ljava/util/Date;)V");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setExpiryDate(Ljava/util/Date;)V");
        cookie.setExpiryDate(expiryDate);
        instance.stopMeasure("Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setExpiryDate(Ljava/util/Date;)V");
    }

    /**
     * Called fourth among the setters in readObject, after the expiry date and before the version.
     */
    public static void setCookiePath(BasicClientCookie cookie, String path) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setPath(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setPath(Ljava/lang/String;)V");
        cookie.setPath(path);
        instance.stopMeasure("Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setPath(Ljava/lang/String;)V");
    }

    /**
     * Called last by readObject, with the boolean read after the version int.
     */
    public static void setCookieSecure(BasicClientCookie cookie, boolean secure) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setSecure(Z)V");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setSecure(Z)V");
        cookie.setSecure(secure);
        instance.stopMeasure("Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setSecure(Z)V");
    }

    /**
     * version comes from readInt, so it equals the int writeObject stored, including 0 when
     * getCookieVersion ran with the SDK disabled.
     */
    public static void setCookieVersion(BasicClientCookie cookie, int version) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setVersion(I)V");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setVersion(I)V");
        cookie.setVersion(version);
        instance.stopMeasure("Lcz/msebera/android/httpclient/impl/cookie/BasicClientCookie;->setVersion(I)V");
    }

    /**
     * When disabled, this returns the object DexBridge generates for the String descriptor instead
     * of reading the cookie. writeObject then stores that object as the comment.
     */
    public static String getCookieComment(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->getComment()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->getComment()Ljava/lang/String;");
        String comment = cookie.getComment();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->getComment()Ljava/lang/String;");
        return comment;
    }

    /**
     * Same shape as getCookieComment. The domain is the fourth object in the stream.
     */
    public static String getCookieDomain(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->getDomain()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->getDomain()Ljava/lang/String;");
        String domain = cookie.getDomain();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->getDomain()Ljava/lang/String;");
        return domain;
    }

    /**
     * The descriptor names Date so that the generated object matches the Date cast on this line.
     */
    public static Date getCookieExpiryDate(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->getExpiryDate()Ljava/util/Date;");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return (Date) DexBridge.generateEmptyObject("Ljava/util/Date;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->getExpiryDate()Ljava/util/Date;");
        Date expiryDate = cookie.getExpiryDate();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->getExpiryDate()Ljava/util/Date;");
        return expiryDate;
    }

    /**
     * Called first by writeObject. Its result becomes the first argument to newBasicClientCookie
     * on read.
     */
    public static String getCookieName(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->getName()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->getName()Ljava/lang/String;");
        String name = cookie.getName();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->getName()Ljava/lang/String;");
        return name;
    }

    /**
     * The sixth and last object in the stream, read back into setCookiePath.
     */
    public static String getCookiePath(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->getPath()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->getPath()Ljava/lang/String;");
        String path = cookie.getPath();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->getPath()Ljava/lang/String;");
        return path;
    }

    /**
     * The second object in the stream, read back as the cookie's value by newBasicClientCookie.
     */
    public static String getCookieValue(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->getValue()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->getValue()Ljava/lang/String;");
        String value = cookie.getValue();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->getValue()Ljava/lang/String;");
        return value;
    }

    /**
     * With a primitive return type, the disabled branch returns a literal 0 instead of a generated
     * object, and readObject later sets version 0.
     */
    public static int getCookieVersion(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->getVersion()I");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->getVersion()I");
        int version = cookie.getVersion();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->getVersion()I");
        return version;
    }

    /**
     * The disabled branch yields false, so the cookie round-trips as not secure.
     */
    public static boolean isCookieSecure(Cookie cookie) {
        Logger.d("httpclientandroid|SafeDK: Call> Lcz/msebera/android/httpclient/cookie/Cookie;->isSecure()Z");
        if (!DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("cz.msebera.android.httpclient",
                "Lcz/msebera/android/httpclient/cookie/Cookie;->isSecure()Z");
        boolean secure = cookie.isSecure();
        instance.stopMeasure("Lcz/msebera/android/httpclient/cookie/Cookie;->isSecure()Z");
        return secure;
    }
}
