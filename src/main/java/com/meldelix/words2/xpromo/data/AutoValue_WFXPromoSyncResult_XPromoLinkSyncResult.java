/*
 * Holds one cross-promo link entry (platform, package name and call-to-action deep link) and
 * converts it to and from a JSON object with the keys platform, package_name and cta_deep_link.
 * The constructor takes one Gson and fetches a String adapter for each field once. write emits the
 * three keys in a fixed order. read starts each field from the adapter's default, fills in
 * whatever keys it finds, and then builds a new instance. The defaults are null unless the chained
 * setters are called, and they then apply to every later read on the same adapter.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseXPromoLinkSyncResult;

import java.io.IOException;

final class AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult extends BaseXPromoLinkSyncResult {
    /**
     * Package-private, so instances come from read below or from other code in this package. All
     * three arguments are Strings, so swapping two of them still compiles.
     */
    AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(String platform, String package_name, String ctaDeepLink) {
        super(platform, package_name, ctaDeepLink);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult.XPromoLinkSyncResult> {
        /**
         * These are fallbacks for keys that are absent or hold JSON null. They are mutable adapter
         * state and are not reset between reads.
         */
        private String defaultPlatform = null;
        private String defaultPackage_name = null;
        private String defaultCtaDeepLink = null;
        private final TypeAdapter<String> platformAdapter;
        private final TypeAdapter<String> package_nameAdapter;
        private final TypeAdapter<String> ctaDeepLinkAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.platformAdapter = gson.getAdapter(String.class);
            this.package_nameAdapter = gson.getAdapter(String.class);
            this.ctaDeepLinkAdapter = gson.getAdapter(String.class);
        }

        public void write(JsonWriter out, WFXPromoSyncResult.XPromoLinkSyncResult object) throws IOException {
            // A null object is written as a bare JSON null, which the null check at the start of
            // read turns back into null.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("platform");
            this.platformAdapter.write(out, object.platform());
            out.name("package_name");
            this.package_nameAdapter.write(out, object.package_name());
            // The JSON key is cta_deep_link while the accessor is ctaDeepLink. read matches on the
            // same literal, so both places must change together.
            out.name("cta_deep_link");
            this.ctaDeepLinkAdapter.write(out, object.ctaDeepLink());
            out.endObject();
        }

        public WFXPromoSyncResult.XPromoLinkSyncResult read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String readPlatform = this.defaultPlatform;
            String readPackage_name = this.defaultPackage_name;
            String readCtaDeepLink = this.defaultCtaDeepLink;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and ignored. For example, {"platform":null} keeps
                // defaultPlatform instead of setting null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    int obj = -1;
                    // Buckets the key by String.hashCode and then confirms it with equals, because
                    // different strings can share a hash. obj stays -1 for any other key.
                    switch (_name.hashCode()) {
                        case -1877165340:
                            if (_name.equals("package_name")) {
                                obj = 1;
                                break;
                            }
                            break;
                        case 1426507774:
                            if (_name.equals("cta_deep_link")) {
                                obj = 2;
                                break;
                            }
                            break;
                        case 1874684019:
                            if (_name.equals("platform")) {
                                obj = 0;
                                break;
                            }
                            break;
                    }
                    switch (obj) {
                        case 0:
                            readPlatform = this.platformAdapter.read(in);
                            break;
                        case 1:
                            readPackage_name = this.package_nameAdapter.read(in);
                            break;
                        case 2:
                            readCtaDeepLink = this.ctaDeepLinkAdapter.read(in);
                            break;
                        default:
                            // Unknown keys are skipped whole, nested values included. A repeated
                            // key overwrites the earlier value, so
                            // {"platform":"a","extra":{},"platform":"b"} yields platform b.
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            return new AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(readPlatform, readPackage_name, readCtaDeepLink);
        }

        /**
         * Returns this so the setters can be chained. A default must be set before read, because
         * read copies the fields into locals at its start.
         */
        public GsonTypeAdapter setDefaultPlatform(String object) {
            this.defaultPlatform = object;
            return this;
        }

        public GsonTypeAdapter setDefaultPackage_name(String object) {
            this.defaultPackage_name = object;
            return this;
        }

        public GsonTypeAdapter setDefaultCtaDeepLink(String object) {
            this.defaultCtaDeepLink = object;
            return this;
        }
    }
}
