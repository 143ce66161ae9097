package com.meldelix.sdk.zlmc.network.profile;

import com.meldelix.words2.zlmc.data.ProfilesConverter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.converters.BaseConverter;
import com.meldelix.toybox.network.converters.JSONObjectConverter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Adds the custom response converters used when parsing ZProfileService replies.
 */
public class ZProfileServiceConverterFactory extends ServiceConverterFactory<Void> {
    public ZProfileServiceConverterFactory() {
        super();

        // The profiles converter is the game's (of the other converter base): it is reached through
        // a converter of this factory's base, under the same key.
        final ProfilesConverter profilesConverter = new ProfilesConverter();
        addCustomResponseConverter(new BaseConverter<Void, List<Profile>>(profilesConverter.getKey(), null) {
            @Override
            public List<Profile> convert(ResponseBody responseBody) throws IOException {
                return profilesConverter.convert(responseBody);
            }
        });
        addCustomResponseConverter(new JSONObjectConverter());
    }
}
