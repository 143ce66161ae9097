/*
 * Maps image URIs to disk-cache file names and adds a custom-property query parameter to URLs.
 * generateUrl appends a w2CusProp parameter, and generate removes it again, so all property
 * variants of one URL map to the same file name.
 */
package com.meldelix.words2.utils.image;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.meldelix.words2.Words2Constants;

import java.util.regex.Matcher;

public class Words2FileNameGenerator implements FileNameGenerator {
    /**
     * URLs matching the profile pattern become "profile_" plus the first captured group. Any other
     * URL becomes its hash code as text, which may be negative.
     */
    private static String toCacheFileName(String url) {
        Matcher matcher = Words2Constants.profileImageUrlPattern.matcher(url);
        if (matcher.find()) {
            return "profile_" + matcher.group(1);
        } else {
            return String.valueOf(url.hashCode());
        }
    }

    @Override
    public String generate(String imageUri) {
        int propPosition = imageUri.indexOf("w2CusProp");
        int queryPos = imageUri.indexOf('?');
        String cacheFileName;
        if (queryPos >= 0 && propPosition > 0 && queryPos < propPosition) {
            cacheFileName = toCacheFileName(imageUri.substring(0, propPosition - 1));
        } else {
            cacheFileName = toCacheFileName(imageUri);
        }
        return cacheFileName;
    }

    public String generateUrl(String imageUrl, CustomImageProperties customProp) {
        StringBuilder ret = new StringBuilder(imageUrl);
        // Uses '&' if the URL already has a query, otherwise starts one with '?'.
        if (imageUrl.indexOf('?') >= 0) {
            ret.append('&').append("w2CusProp=").append(customProp);
        } else {
            ret.append('?').append("w2CusProp=").append(customProp);
        }
        return ret.toString();
    }
}
