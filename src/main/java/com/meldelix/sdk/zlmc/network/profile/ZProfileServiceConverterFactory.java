package com.meldelix.sdk.zlmc.network.profile;

import com.meldelix.words2.zlmc.data.ProfilesConverter;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.converters.JSONObjectConverter;

/**
 * Adds the custom response converters used when parsing ZProfileService replies.
 */
public class ZProfileServiceConverterFactory extends ServiceConverterFactory<Void> {
    public ZProfileServiceConverterFactory() {
        super();

        addCustomResponseConverter(new ProfilesConverter());
        addCustomResponseConverter(new JSONObjectConverter());
    }
}
