/*
 * Keeps an ordered list of locales, backed by the platform LocaleList on API 24 and above and by a
 * LegacyLocaleList below that; the private constructor picks the backing type. The factories
 * (wrap, create, forLanguageTags, getDefault, getAdjustedDefault) each build an instance and fill
 * it once through setLocales or setFromLocaleList. Each public read and write passes the
 * instance's implementation to a static wrapper. That wrapper logs the call and checks
 * DexBridge.isSDKEnabled for one fixed key. If the check passes, it brackets the delegated call
 * with StartTimeStats start and stop measurements; if it fails, it returns a fixed fallback and
 * never touches the implementation.
 */
package androidx.core.os;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.LegacyLocaleList;
import com.meldelix.wwf2.free.LocaleListImpl;
import com.meldelix.wwf2.free.LocaleParser;

import java.util.Locale;

/**
 * Every public accessor routes through a static wrapper that takes the instance's implementation,
 * so the gate applies to reads as well as writes.
 */
public final class LocaleListCompat {
    /**
     * Returned by getEmptyLocaleList and by forLanguageTags for null or empty input, so those
     * callers share one object. No factory calls setLocales on it, so in the shown code it keeps
     * the empty list its implementation started with.
     */
    private static final LocaleListCompat EMPTY;
    /**
     * Held per instance, so a setLocales call through one instance changes only what that
     * instance reports. It is chosen in the constructor from the SDK level.
     */
    LocaleListImpl impl;

    static {
        // The shared empty instance; it holds its own empty implementation.
        EMPTY = new LocaleListCompat();
    }

    /**
     * Takes Object rather than LocaleList, so callers can pass a value without naming the platform
     * type. Any argument that is not a LocaleList, including null, fails the instanceof test and
     * leaves the new instance holding the empty list its implementation starts with.
     */
    @RequiresApi(24)
    public static LocaleListCompat wrap(Object localeList) {
        LocaleListCompat localeListCompat = new LocaleListCompat();
        if (localeList instanceof LocaleList) {
            localeListCompat.setFromLocaleList((LocaleList) localeList);
        }
        return localeListCompat;
    }

    @Nullable
    public Object unwrap() {
        // Returns the implementation's backing list: a LocaleList for Api24Impl, a
        // LegacyLocaleList for BaseImpl. When the wrapper's check fails, it returns whatever
        // DexBridge.generateEmptyObject produces instead. Both implementations' equals methods
        // call this on the other instance, so its result decides equality.
        return safedk_bi_getLocaleList(impl);
    }

    /**
     * The varargs array goes straight to the implementation. On API 24 and above it reaches the
     * platform LocaleList constructor, which throws on null elements or duplicate locales.
     */
    public static LocaleListCompat create(@NonNull Locale... localeList) {
        LocaleListCompat localeListCompat = new LocaleListCompat();
        localeListCompat.setLocales(localeList);
        return localeListCompat;
    }

    public Locale get(int index) {
        // Bounds handling for index belongs to the backing list. When the gate check fails, the
        // result comes from generateEmptyObject, whatever the index.
        return safedk_bi_get(impl, index);
    }

    public boolean isEmpty() {
        return safedk_bi_isEmpty(impl);
    }

    @IntRange(from = 0)
    public int size() {
        // Reports 0 when the gate check fails, regardless of how many locales were stored.
        return safedk_bi_size(impl);
    }

    @IntRange(from = -1)
    public int indexOf(Locale locale) {
        // The backing list reports -1 for an absent locale. When the gate check fails, the wrapper
        // returns 0 without consulting the list.
        return safedk_bi_indexOf(impl, locale);
    }

    @NonNull
    public String toLanguageTags() {
        // On API 24 and above, this gives the platform's comma-joined tag string, the same
        // separator forLanguageTags splits on.
        return safedk_bi_toLanguageTags(impl);
    }

    /**
     * Matching is done by the backing list's getFirstMatch. The result can be null when the legacy
     * list was never created; see BaseImpl.getFirstMatch.
     */
    public Locale getFirstMatch(String[] supportedLocales) {
        return safedk_bi_getFirstMatch(impl, supportedLocales);
    }

    /**
     * The SDK level is read once here, so an instance keeps the same implementation type for its
     * whole life, and every factory gets a fresh implementation.
     */
    private LocaleListCompat() {
        if (Build.VERSION.SDK_INT >= 24) {
            impl = new Api24Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    @NonNull
    public static LocaleListCompat getEmptyLocaleList() {
        return EMPTY;
    }

    @NonNull
    public static LocaleListCompat forLanguageTags(@Nullable String str) {
        // Null and "" both return the shared EMPTY instance rather than a new one, so results from
        // these inputs are identical objects.
        if (str == null || str.isEmpty()) {
            return getEmptyLocaleList();
        }
        // A limit of -1 keeps trailing empty strings. For example, "en,fr," splits into ["en",
        // "fr", ""], giving three tags, while "en" gives a single tag and an array of length one.
        String[] tags = str.split(",", -1);
        Locale[] localeArr = new Locale[tags.length];
        for (int i = 0; i < localeArr.length; i++) {
            // From API 21, Locale.forLanguageTag parses each tag. Below that, parsing goes through
            // the gated LocaleParser wrapper, which yields a generateEmptyObject value for every
            // tag when the check fails.
            localeArr[i] = Build.VERSION.SDK_INT >= 21 ? Locale.forLanguageTag(tags[i]) : safedk_bg_a(tags[i]);
        }
        LocaleListCompat localeListCompat = new LocaleListCompat();
        localeListCompat.setLocales(localeArr);
        return localeListCompat;
    }

    @NonNull
    @Size(min = 1)
    public static LocaleListCompat getAdjustedDefault() {
        // API 24 and above copies the platform's adjusted default list. Older levels fall back to
        // a one-element list holding Locale.getDefault().
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleList.getAdjustedDefault());
        }
        return create(Locale.getDefault());
    }

    @NonNull
    @Size(min = 1)
    public static LocaleListCompat getDefault() {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleList.getDefault());
        }
        return create(Locale.getDefault());
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // Delegates to the implementation. Both implementations return false unless other is a
        // LocaleListCompat whose unwrapped list equals their own, and false also when the gate
        // check fails.
        return safedk_bi_equals(impl, other);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Both implementations hash their backing list, so equal lists give equal hashes when the
        // gate check passes; when it fails, the result is 0.
        return safedk_bi_hashCode(impl);
    }

    @Override // java.lang.Object
    public String toString() {
        return safedk_bi_toString(impl);
    }

    @RequiresApi(24)
    private void setFromLocaleList(LocaleList localeList) {
        int localeListSize = localeList.size();
        // A zero-size list skips the set, leaving the implementation's initial empty list in place
        // rather than replacing it.
        if (localeListSize > 0) {
            Locale[] localeArr = new Locale[localeListSize];
            for (int i = 0; i < localeListSize; i++) {
                localeArr[i] = localeList.get(i);
            }
            safedk_bi_setLocaleList(impl, localeArr);
        }
    }

    /**
     * Private and called only from the factories, so an instance's content is fixed once creation
     * returns.
     */
    private void setLocales(Locale... list) {
        safedk_bi_setLocaleList(impl, list);
    }

    @RequiresApi(24)
    static class Api24Impl implements LocaleListImpl {
        /**
         * Starts as an empty platform list, so reads before any setLocaleList see size 0 rather
         * than null.
         */
        private LocaleList mLocaleList = new LocaleList(new Locale[0]);

        Api24Impl() {
        }

        @Override
        public void setLocaleList(@NonNull Locale... arr) {
            // Replaces the whole list rather than appending; a second call discards the first
            // call's locales.
            this.mLocaleList = new LocaleList(arr);
        }

        @Override
        public Object getLocaleList() {
            return this.mLocaleList;
        }

        @Override
        public Locale get(int index) {
            return this.mLocaleList.get(index);
        }

        @Override
        public boolean isEmpty() {
            return this.mLocaleList.isEmpty();
        }

        @Override
        @IntRange(from = 0)
        public int size() {
            return this.mLocaleList.size();
        }

        @Override
        @IntRange(from = -1)
        public int indexOf(Locale locale) {
            return this.mLocaleList.indexOf(locale);
        }

        @Override
        public boolean equals(Object other) {
            // Compares against the other instance's unwrap() result. That call goes through the
            // gated wrapper, so the other side's check also affects the answer.
            return other instanceof LocaleListCompat && this.mLocaleList.equals(((LocaleListCompat) other).unwrap());
        }

        @Override
        public int hashCode() {
            return this.mLocaleList.hashCode();
        }

        @Override
        public String toString() {
            return this.mLocaleList.toString();
        }

        @Override
        public String toLanguageTags() {
            return this.mLocaleList.toLanguageTags();
        }

        @Override
        @Nullable
        public Locale getFirstMatch(String[] supportedLocales) {
            LocaleList locales = this.mLocaleList;
            // Returns null instead of calling getFirstMatch when no list is held.
            if (locales != null) {
                return locales.getFirstMatch(supportedLocales);
            }
            return null;
        }
    }

    /**
     * Same contract as Api24Impl, backed by LegacyLocaleList for levels below 24. Unlike
     * Api24Impl, every operation on the legacy list goes through one of the nested gated wrappers
     * below.
     */
    static class BaseImpl implements LocaleListImpl {
        /**
         * Initialised through safedk_bh_init, which returns null when its gate check fails. In
         * that case mLocaleList starts out null.
         */
        private LegacyLocaleList mLocaleList = safedk_bh_init(new Locale[0]);

        BaseImpl() {
        }

        @Override
        public void setLocaleList(@NonNull Locale... arr) {
            // Replaces the whole list with a new LegacyLocaleList, or with null if the gate check
            // fails at this point.
            this.mLocaleList = safedk_bh_init(arr);
        }

        @Override
        public Object getLocaleList() {
            return this.mLocaleList;
        }

        @Override
        public Locale get(int index) {
            return safedk_bh_a(this.mLocaleList, index);
        }

        @Override
        public boolean isEmpty() {
            return safedk_bh_a(this.mLocaleList);
        }

        @Override
        @IntRange(from = 0)
        public int size() {
            return safedk_bh_a(this.mLocaleList);
        }

        @Override
        @IntRange(from = -1)
        public int indexOf(Locale locale) {
            return safedk_bh_a(this.mLocaleList, locale);
        }

        @Override
        public boolean equals(Object other) {
            // Compares the legacy list with the other instance's unwrap() result through the gated
            // equals wrapper, which returns false when its check fails.
            return other instanceof LocaleListCompat && safedk_bh_equals(this.mLocaleList, ((LocaleListCompat) other).unwrap());
        }

        @Override
        public int hashCode() {
            return safedk_bh_hashCode(this.mLocaleList);
        }

        @Override
        public String toString() {
            return safedk_bh_toString(this.mLocaleList);
        }

        @Override
        public String toLanguageTags() {
            return safedk_bh_a(this.mLocaleList);
        }

        @Override
        @Nullable
        public Locale getFirstMatch(String[] supportedLocales) {
            LegacyLocaleList locales = this.mLocaleList;
            // Guards against mLocaleList being null, which happens when the gated constructor
            // declined to build it; the method then returns null.
            if (locales != null) {
                return safedk_bh_a(locales, supportedLocales);
            }
            return null;
        }

        /**
         * Logs the call, then checks DexBridge.isSDKEnabled for the fixed key. Only if the check
         * passes does it time the LegacyLocaleList constructor between startMeasure and
         * stopMeasure, passing the same signature string to both. A failed check returns null and
         * constructs nothing.
         */
        public static LegacyLocaleList safedk_bh_init(Locale[] localeListMembers) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;-><init>([Ljava/util/Locale;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;-><init>([Ljava/util/Locale;)V");
            LegacyLocaleList legacyLocaleList = new LegacyLocaleList(localeListMembers);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;-><init>([Ljava/util/Locale;)V");
            return legacyLocaleList;
        }

        /**
         * Gated isEmpty on the legacy list; a failed check returns false without reading the list.
         */
        public static boolean safedk_bh_a(LegacyLocaleList legacyLocaleList) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->a()Z");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return false;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->a()Z");
            boolean isEmpty = legacyLocaleList.isEmpty();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->a()Z");
            return isEmpty;
        }

        /**
         * Gated get(i); a failed check returns a generateEmptyObject Locale and ignores the index.
         */
        public static Locale safedk_bh_a(LegacyLocaleList legacyLocaleList, int i) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->a(I)Ljava/util/Locale;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->a(I)Ljava/util/Locale;");
            Locale locale = legacyLocaleList.get(i);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->a(I)Ljava/util/Locale;");
            return locale;
        }

        /**
         * Gated size on the legacy list; a failed check returns 0.
         */
        public static int safedk_bh_a(LegacyLocaleList legacyLocaleList) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->a()I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->a()I");
            int size = legacyLocaleList.size();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->a()I");
            return size;
        }

        /**
         * Gated indexOf; a failed check returns 0, the same value a match at the first position
         * would give.
         */
        public static int safedk_bh_a(LegacyLocaleList legacyLocaleList, Locale locale) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->a(Ljava/util/Locale;)I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->a(Ljava/util/Locale;)I");
            int indexOf = legacyLocaleList.indexOf(locale);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->a(Ljava/util/Locale;)I");
            return indexOf;
        }

        /**
         * Gated equals; a failed check returns false.
         */
        public static boolean safedk_bh_equals(LegacyLocaleList legacyLocaleList, Object obj) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->equals(Ljava/lang/Object;)Z");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return false;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->equals(Ljava/lang/Object;)Z");
            boolean equals = legacyLocaleList.equals(obj);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->equals(Ljava/lang/Object;)Z");
            return equals;
        }

        /**
         * Gated hashCode; a failed check returns 0.
         */
        public static int safedk_bh_hashCode(LegacyLocaleList legacyLocaleList) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->hashCode()I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->hashCode()I");
            int hashCode = legacyLocaleList.hashCode();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->hashCode()I");
            return hashCode;
        }

        /**
         * Gated toString; a failed check returns a generateEmptyObject String.
         */
        public static String safedk_bh_toString(LegacyLocaleList legacyLocaleList) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->toString()Ljava/lang/String;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->toString()Ljava/lang/String;");
            String description = legacyLocaleList.toString();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->toString()Ljava/lang/String;");
            return description;
        }

        /**
         * Gated toLanguageTags on the legacy list; a failed check returns a generateEmptyObject
         * String.
         */
        public static String safedk_bh_a(LegacyLocaleList legacyLocaleList) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->a()Ljava/lang/String;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->a()Ljava/lang/String;");
            String languageTags = legacyLocaleList.toLanguageTags();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->a()Ljava/lang/String;");
            return languageTags;
        }

        /**
         * Gated getFirstMatch; a failed check returns a generateEmptyObject Locale instead of a
         * match.
         */
        public static Locale safedk_bh_a(LegacyLocaleList legacyLocaleList, String[] strArr) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bh;->a([Ljava/lang/String;)Ljava/util/Locale;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bh;->a([Ljava/lang/String;)Ljava/util/Locale;");
            Locale firstMatch = legacyLocaleList.getFirstMatch(strArr);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bh;->a([Ljava/lang/String;)Ljava/util/Locale;");
            return firstMatch;
        }
    }

    /**
     * Used by forLanguageTags below API 21 to turn one tag into a Locale through
     * LocaleParser.parse. It follows the same log, check and measure sequence, and a failed check
     * returns a generateEmptyObject Locale.
     */
    public static Locale safedk_bg_a(String str) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bg;->a(Ljava/lang/String;)Ljava/util/Locale;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bg;->a(Ljava/lang/String;)Ljava/util/Locale;");
        Locale parse = LocaleParser.parse(str);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bg;->a(Ljava/lang/String;)Ljava/util/Locale;");
        return parse;
    }

    /**
     * The outer wrappers below take the implementation as an argument, so one static method serves
     * both implementation types. Each pairs startMeasure and stopMeasure with one signature string
     * and returns a fixed fallback when the check fails.
     */
    public static Locale safedk_bi_getFirstMatch(LocaleListImpl localeListImpl, String[] strArr) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->getFirstMatch([Ljava/lang/String;)Ljava/util/Locale;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->getFirstMatch([Ljava/lang/String;)Ljava/util/Locale;");
        Locale firstMatch = localeListImpl.getFirstMatch(strArr);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->getFirstMatch([Ljava/lang/String;)Ljava/util/Locale;");
        return firstMatch;
    }

    /**
     * A failed check returns 0.
     */
    public static int safedk_bi_size(LocaleListImpl localeListImpl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->size()I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->size()I");
        int size = localeListImpl.size();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->size()I");
        return size;
    }

    /**
     * A failed check returns a generateEmptyObject Object in place of the backing list, so unwrap
     * and both equals paths see that value.
     */
    public static Object safedk_bi_getLocaleList(LocaleListImpl localeListImpl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->getLocaleList()Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return DexBridge.generateEmptyObject("Ljava/lang/Object;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->getLocaleList()Ljava/lang/Object;");
        Object localeList = localeListImpl.getLocaleList();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->getLocaleList()Ljava/lang/Object;");
        return localeList;
    }

    /**
     * A failed check returns a generateEmptyObject Locale for any index.
     */
    public static Locale safedk_bi_get(LocaleListImpl localeListImpl, int i) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->get(I)Ljava/util/Locale;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->get(I)Ljava/util/Locale;");
        Locale locale = localeListImpl.get(i);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->get(I)Ljava/util/Locale;");
        return locale;
    }

    /**
     * A failed check returns 0.
     */
    public static int safedk_bi_hashCode(LocaleListImpl localeListImpl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->hashCode()I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->hashCode()I");
        int hashCode = localeListImpl.hashCode();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->hashCode()I");
        return hashCode;
    }

    /**
     * A failed check returns 0 rather than -1.
     */
    public static int safedk_bi_indexOf(LocaleListImpl localeListImpl, Locale locale) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->indexOf(Ljava/util/Locale;)I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->indexOf(Ljava/util/Locale;)I");
        int indexOf = localeListImpl.indexOf(locale);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->indexOf(Ljava/util/Locale;)I");
        return indexOf;
    }

    /**
     * A failed check returns false, so size and isEmpty can both report 0 and false for the same
     * instance.
     */
    public static boolean safedk_bi_isEmpty(LocaleListImpl localeListImpl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->isEmpty()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->isEmpty()Z");
        boolean isEmpty = localeListImpl.isEmpty();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->isEmpty()Z");
        return isEmpty;
    }

    /**
     * When the check fails, nothing is stored and the implementation keeps its previous list;
     * callers get no signal of this.
     */
    public static void safedk_bi_setLocaleList(LocaleListImpl localeListImpl, Locale[] localeArr) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->setLocaleList([Ljava/util/Locale;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->setLocaleList([Ljava/util/Locale;)V");
        localeListImpl.setLocaleList(localeArr);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->setLocaleList([Ljava/util/Locale;)V");
    }

    /**
     * A failed check returns a generateEmptyObject String.
     */
    public static String safedk_bi_toString(LocaleListImpl localeListImpl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->toString()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->toString()Ljava/lang/String;");
        String description = localeListImpl.toString();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->toString()Ljava/lang/String;");
        return description;
    }

    /**
     * A failed check returns a generateEmptyObject String in place of the tag list.
     */
    public static String safedk_bi_toLanguageTags(LocaleListImpl localeListImpl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->toLanguageTags()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->toLanguageTags()Ljava/lang/String;");
        String languageTags = localeListImpl.toLanguageTags();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->toLanguageTags()Ljava/lang/String;");
        return languageTags;
    }

    /**
     * A failed check returns false, so under a failing check no two instances compare equal, not
     * even an instance with itself.
     */
    public static boolean safedk_bi_equals(LocaleListImpl localeListImpl, Object obj) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bi;->equals(Ljava/lang/Object;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bi;->equals(Ljava/lang/Object;)Z");
        boolean equals = localeListImpl.equals(obj);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/bi;->equals(Ljava/lang/Object;)Z");
        return equals;
    }
}
