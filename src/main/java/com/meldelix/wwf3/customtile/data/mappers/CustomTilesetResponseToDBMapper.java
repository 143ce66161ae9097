/*
 * Converts a list of network tileset responses into database models, one per response and in the
 * same order. Each model is built by copying every response property across through the model's
 * builder, so both types must keep matching property sets.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTilesetResponseToDBMapper implements Mapper<List<CustomTilesetResponse>, List<CustomTilesetDatabaseModel>> {
  private static final String TAG = CustomTilesetResponseToDBMapper.class.getSimpleName();

  private ExceptionLogger exceptionLogger;

  @Inject
  CustomTilesetResponseToDBMapper(ExceptionLogger exceptionLogger) {
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public List<CustomTilesetDatabaseModel> map(List<CustomTilesetResponse> networkModel) {
    // A new list is built on each call, and the caller owns it.
    List<CustomTilesetDatabaseModel> models = new ArrayList<>();

    // A null input list throws NullPointerException at this loop; an empty list yields an empty
    // result.
    for (CustomTilesetResponse response : networkModel) {
      CustomTilesetDatabaseModel model = CustomTilesetDatabaseModel.builder()
          .serverId(0L)
          .tilesetId(response.tilesetId())
          .rarity(response.rarity())
          .tileRollGroup(response.tileRollGroup())
          .collectionTarget(response.collectionTarget())
          .name(response.name())
          .nameLocalizations(response.nameLocalizations())
          .dooberNameLocalizations(response.dooberNameLocalizations())
          .themeColor(response.themeColor())
          .textColor(response.textColor())
          .tileColors(response.tileColors())
          .tileColorIntervals(response.tileColorIntervals())
          .meldTexture(response.meldTexture())
          .particleTexture(response.particleTexture())
          .build();
      models.add(model);
    }

    return models;
  }
}
