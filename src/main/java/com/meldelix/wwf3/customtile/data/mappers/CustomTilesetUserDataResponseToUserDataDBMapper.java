/*
 * Flattens a user's tileset inventory response into one database row per inventory entry, keeping
 * the order of the entries. Each row copies the tileset id, collection progress and completion
 * time from its entry, and takes the user id from Words2UserCenter.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTilesetUserDataResponseToUserDataDBMapper implements Mapper<CustomTilesetUserDataResponse, List<CustomTilesetUserDataDatabaseModel>> {
    private static final String TAG = CustomTilesetUserDataResponseToUserDataDBMapper.class.getSimpleName();

    private ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;

    @Inject
    CustomTilesetUserDataResponseToUserDataDBMapper(ExceptionLogger exceptionLogger,
                                             Words2UserCenter userCenter) {
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    @Override
    public List<CustomTilesetUserDataDatabaseModel> map(CustomTilesetUserDataResponse networkModel) {
        List<CustomTilesetUserDataDatabaseModel> models = new ArrayList<>();

        // tilesetInventory() must be non-null or this loop throws; an empty inventory gives an
        // empty list.
        for (CustomTilesetUserDataInventoryResponse response : networkModel.tilesetInventory()) {
            CustomTilesetUserDataDatabaseModel model = CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(0L)
                    .tilesetId(response.tilesetId())
                    .userId(userCenter.getCurrentUserId())
                    .collectionProgress(response.collectionProgress())
                    .completedAt(response.completedAt())
                    .build();
            models.add(model);
        }

        return models;
    }
}
