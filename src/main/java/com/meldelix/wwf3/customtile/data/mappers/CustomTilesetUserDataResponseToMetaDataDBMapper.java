/*
 * Mapper that turns a user data response into a list holding exactly one metadata database row.
 * The equipped tileset and display toggle are copied from the response. The user id comes from the
 * user center at the moment map is called, not from the response.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the current user's one metadata row (equipped tileset and display toggle) from the user
 * data response. A null response throws NullPointerException.
 */
@Singleton
public class CustomTilesetUserDataResponseToMetaDataDBMapper implements Mapper<CustomTilesetUserDataResponse, List<CustomTilesetMetaDataDatabaseModel>> {
    private static final String TAG = CustomTilesetUserDataResponseToMetaDataDBMapper.class.getSimpleName();

    private ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;

    /**
     * Package-private, so it is reached through injection or through the generated factory in this
     * same package.
     */
    @Inject
    CustomTilesetUserDataResponseToMetaDataDBMapper(ExceptionLogger exceptionLogger,
                                                    Words2UserCenter userCenter) {
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    @Override
    public List<CustomTilesetMetaDataDatabaseModel> map(CustomTilesetUserDataResponse networkModel) {
        // A new list on every call, so a caller that edits one result does not affect results from
        // earlier calls.
        List<CustomTilesetMetaDataDatabaseModel> models = new ArrayList<>();

        // serverId is always 0 here, whatever the response holds. A response mapped after the
        // current user changes is stored under the new user id.
        models.add(CustomTilesetMetaDataDatabaseModel.builder()
                .serverId(0L)
                .userId(userCenter.getCurrentUserId())
                .equippedTilesetId(networkModel.equippedTilesetId())
                .displayToggle(networkModel.displayToggle())
                .build());

        return models;
    }
}
