package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf2.free.CustomTileImageLoadCallback;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One shared instance. Bitmaps fetched here are cached in the image loader's memory cache, keyed
 * by the full asset URI.
 */
@Singleton
public class CustomTileAssetManager {

  private Context context;
  private ImageLoaderManager imageLoaderManager;
  private CustomTileRepository customTileRepository;

  @Inject
  public CustomTileAssetManager(@Named("application_context")
                                    Context context,
                                ImageLoaderManager imageLoaderManager,
                                CustomTileRepository customTileRepository) {
    this.context = context;
    this.imageLoaderManager = imageLoaderManager;
    this.customTileRepository = customTileRepository;
  }

  /**
   * Get a URI for the default asset of the given type, which can be used to
   * retrieve that asset.  We return null for MELD_TEXTURE and PARTICLE_TEXTURE,
   * which have no default asset.
   *
   * @param type the type of CustomTileAsset that we're interested in
   * @return our uri for the asset type, or null for unsupported types
   */
  public String getAssetUriForDefaultTileset(CustomTileAssetType type) {
    if (type == CustomTileAssetType.MELD_TEXTURE || type == CustomTileAssetType.PARTICLE_TEXTURE) {
      // Default meld textures and particle textures aren't supported.
      return null;
    }

    return type.getUriScheme() + "://default";
  }

  /**
   * Retrieves available fields from the given tileset, and returns the URI of
   * the UI asset for that CustomTileAssetType.  For tile and doober types the
   * asset ID is the tileset ID.
   *
   * @param tilesetDBModel the CustomTilesetDatabaseModel from which to get the URI
   * @param type the desired CustomTileAssetType
   * @return our URI for the given tileset field, or null if the field is empty
   */
  public String getAssetUriForTileset(CustomTilesetDatabaseModel tilesetDBModel, CustomTileAssetType type) {
    String assetId = null;

    if (type == CustomTileAssetType.MELD_TEXTURE) {
      assetId = tilesetDBModel.meldTexture();
    } else if (type == CustomTileAssetType.PARTICLE_TEXTURE) {
      assetId = tilesetDBModel.particleTexture();
    } else {
      // For our asset IDs, we actually use the tileset ID, since the tile and
      // doober assets that correspond to a particular tileset are named by the
      // tileset ID and an appended suffix (eg '_tile' or '_doober').
      assetId = tilesetDBModel.tilesetId();
    }

    // A null or empty ID yields null, which resolveAssetForTileset turns into an error.
    if (TextUtils.isEmpty(assetId)) {
      return null;
    }

    return type.getUriScheme() + "://" + assetId;
  }

  /**
   * Attempts to retrieve the asset for the given tileset by first finding the
   * tileset in the tileset map given the tileset ID, and then calls through to
   * loadAssetOfTileset.
   *
   * @param tilesetId the id of the tileset whose asset we want
   * @param type the desired CustomTileAssetType
   * @return an observable for the bitmap of the desired asset
   */
  public Observable<Bitmap> loadAssetFromTilesetId(String tilesetId, CustomTileAssetType type) {
    // take(1) uses only the current tileset map and lets the chain complete instead of following
    // later repository emissions.
    return customTileRepository.getTilesetData()
        .take(1)
        .flatMap(allTilesets -> findTileset(tilesetId, allTilesets))
        .flatMap(tilesetData -> loadAssetOfTileset(type, tilesetData));
  }

  /**
   * Attempts to find the desired tileset from a tileset map given the tileset ID.
   *
   * @param tilesetId the tileset ID for which we want an asset
   * @param allTilesets the tileset map to search
   * @return an observable for the tile set data, or an error if not found
   */
  private static Observable<CustomTilesetDatabaseModel> findTileset(String tilesetId, Map<String,
      CustomTilesetDatabaseModel> allTilesets) {
    if (allTilesets.containsKey(tilesetId)) {
      return Observable.just(allTilesets.get(tilesetId));
    } else {
      // An unknown ID surfaces as onError rather than as an empty stream.
      return Observable.error(new Throwable("No Tileset exists for ID: " + tilesetId));
    }
  }

  /**
   * Load the asset of the given type corresponding to the given tileset.
   *
   * @param type  the desired CustomTileAssetType
   * @param tilesetData the tileset to find the associated asset
   * @return an observable for the desired tileset asset
   */
  private Observable<Bitmap> loadAssetOfTileset(CustomTileAssetType type, CustomTilesetDatabaseModel tilesetData) {
    return loadAsset(tilesetData, type);
  }

  /**
   * Load the desired asset from the URI corresponding to the given tileset,
   * scaling to the correct size based on the type.
   *
   * @param tilesetData the tileset for which the desired asset is contained
   * @param type a valid CustomTileAssetType
   * @return an observable for the desired bitmap
   */
  public Observable<Bitmap> loadAsset(CustomTilesetDatabaseModel tilesetData, CustomTileAssetType type) {
    // Deferred so the URI is resolved at subscription time, not when the observable is built.
    return Observable.defer(()-> resolveAssetForTileset(tilesetData, type));
  }

  private Observable<Bitmap> resolveAssetForTileset(CustomTilesetDatabaseModel tilesetData, CustomTileAssetType type) {
    String uri = getAssetUriForTileset(tilesetData, type);
    if (TextUtils.isEmpty(uri)) {
      return Observable.error(new Throwable("uri is empty"));
    }
    return fetchAssetFromUri(uri);
  }

  /**
   * Retrieve the Bitmap from the given URI for use by our native layer when
   * rendering images for gameboards.  The image is loaded asynchronously,
   * sending the result to the native side on the UI thread.
   *
   * @param uri the URI of the desired asset to be loaded
   * @return true if started downloading the desired bitmap; false otherwise.
   */
  public boolean loadAssetForGameboard(String uri) {

    if (TextUtils.isEmpty(uri)) {
      return false;
    }

    // Split the URI into its scheme and filename.
    String[] separated = uri.split("://");
    if (separated.length <= 1) {
      return false;
    }

    // Get the asset type from the URI scheme, and validate that it is a valid
    // case; if not we have no way of loading this image.
    CustomTileAssetType type = CustomTileAssetType.fromScheme(separated[0]);

    if (type == CustomTileAssetType.INVALID) {
      return false;
    }

    // Get the filename from the URI, and validate that it is not empty; if it is
    // we have no image to load.
    String filename = separated[1];
    if (TextUtils.isEmpty(filename)) {
      return false;
    }

    // Emit the default bitmap for a "default" filename, else fetch the asset.
    Observable<Bitmap> assetObservable;
    // Only the exact filename "default" uses the bundled drawable; any other name is fetched.
    if (filename.equals("default")) {
      assetObservable = Observable.defer(() -> createDefaultBitmap(type));
    } else {
      assetObservable = fetchAssetFromUri(uri);
    }

    // Loading runs on the executor scheduler, and results reach the native layer on the main
    // thread. A true return means only that the load started.
    assetObservable.subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bitmap -> deliverBitmap(uri, type, bitmap),
            throwable -> onLoadError(uri, throwable));
    return true;
  }

  /**
   * Sends the bitmap to the native layer for drawing on the gameboard.
   * If the type given is MELD_TEXTURE, we send the image data as bytes to
   * the native layer via nativeRawBitmapFinishedLoading; else we send the
   * bitmap compressed into PNG format via imageFinishedLoading.
   *
   * @param uri the uri of the image to be sent
   * @param type the desired CustomTileAssetType
   * @param bitmap if not null or recycled, the image to be sent
   */
  private void deliverBitmap(final String uri, CustomTileAssetType type, Bitmap bitmap) {
    // A null or recycled bitmap is reported to the native layer as a failure.
    if (bitmap != null && !bitmap.isRecycled()) {
      // This is the meld texture - we send the raw pixels as RGBA bytes
      // via nativeRawBitmapFinishedLoading.
      if (type == CustomTileAssetType.MELD_TEXTURE) {
        int w, h;
        w = bitmap.getWidth();
        h = bitmap.getHeight();

        // getPixels fills one packed ARGB int per pixel, row by row with stride w.
        final int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);

        // Four bytes per pixel; for example, 256x256 gives 262144 bytes.
        byte[] imageData = new byte[argb.length * 4];

        // Reorders each pixel from ARGB to RGBA, and the byte cast keeps the low 8 bits. For
        // 0x80FF0000 the bytes are FF, 00, 00, 80.
        for (int i = 0; i < argb.length; i++) {

          int p = argb[i];
          imageData[i * 4] = (byte) (p >> 16);
          imageData[i * 4 + 1] = (byte) (p >> 8);
          imageData[i * 4 + 2] = (byte) (p);
          imageData[i * 4 + 3] = (byte) (p >>> 24);
        }

        // The length is w*h*4, and the same w and h accompany the data.
        Words2Callbacks.nativeRawBitmapFinishedLoading(uri, imageData, imageData.length, w, h, false);
      } else {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] imageData = out.toByteArray();

        Words2Callbacks.imageFinishedLoading(uri, imageData, imageData.length);
      }
    } else {
      Words2Callbacks.imageFailedToLoad(uri);
    }
  }

  /**
   * Handle the error. Tell the native layer that we were unable to load.
   *
   * @param uri the uri we tried to load
   * @param throwable the error we encountered
   */
  private static void onLoadError(String uri, Throwable throwable) {
    // The throwable is dropped; the native layer only learns that the URI failed.
    Words2Callbacks.imageFailedToLoad(uri);
  }

  /**
   * Create and return the default tileset bitmap, scaled to the size of the
   * given type.
   *
   * @param type the CustomTileAssetType for which to create the bitmap
   * @return an observable for the scaled default bitmap
   */
  private Observable createDefaultBitmap(CustomTileAssetType type) {
    // Every type shares one drawable; only the target size differs.
    final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tileset_default_tile);
    // getDimension returns pixels as a float, and the cast truncates.
    final int size = (int) context.getResources().getDimension(type.getSizeRes());

    return Observable.just(Bitmap.createScaledBitmap(bitmap, size, size, false));
  }

  /**
   * Retrieve the asset from the uri by looking it up in the image loader's
   * memory cache or downloading it.
   *
   * @param uri the URI of the desired asset
   * @return an observable for the desired bitmap
   */
  private Observable<Bitmap> fetchAssetFromUri(String uri) {
    return Observable.defer(()-> createAssetObservable(uri));
  }

  private Observable createAssetObservable(String uri) {
    // These repeat the checks in loadAssetForGameboard, because this path is also reached from
    // loadAsset.
    if (TextUtils.isEmpty(uri)) {
      return Observable.error(new Throwable("uri is empty"));
    }

    // Split the URI into its scheme and filename.
    String[] separated = uri.split("://");
    if (separated.length <= 1) {
      return Observable.error(new Throwable("uri is malformed: " + uri));
    }

    // Get the asset type from the URI scheme, and validate that it is a valid
    // case; if not we have no way of loading this image.
    CustomTileAssetType type = CustomTileAssetType.fromScheme(separated[0]);
    if (type == CustomTileAssetType.INVALID) {
      return Observable.error(new Throwable("uri has unrecognized scheme: " + uri));
    }

    // Get the filename from the URI, and validate that it is not empty; if it is
    // we have no image to load.
    String filename = separated[1];
    if (TextUtils.isEmpty(filename)) {
      return Observable.error(new Throwable("uri has no base filename: " + uri));
    }

    // Look up the uri in the memory cache; if that's not found, download the
    // file and cache the scaled result under the uri.
    if (imageLoaderManager.getMemoryCache().get(uri) != null) {
      return Observable.just(imageLoaderManager.getMemoryCache().get(uri));
    } else {
      String imagePath = TextUtils.isEmpty(filename) ? ""
          : Words2Config.getCustomTileBaseImageUrl() + UIUtils.getScreenDensityString(Words2Application.getInstance()) + "/" + filename + type.getUrlSuffix() + ".png";
      // The download starts only on subscription, and the result is scaled before caching.
      return Observable.defer(() -> downloadImage(imagePath))
          .map(bitmap -> scaleAndCache(type, uri, (Bitmap) bitmap));
    }
  }

  private Bitmap scaleAndCache(CustomTileAssetType type, String uri, Bitmap imageBitmap) {
    final int size = (int) context.getResources().getDimension(type.getSizeRes());
    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(imageBitmap, size, size, false);
    // The scaled bitmap is cached, so a later cache hit returns it already sized.
    imageLoaderManager.getMemoryCache().put(uri, scaledBitmap);
    return scaledBitmap;
  }

  private Observable downloadImage(String imageUrl) {
    // Values arrive only through CustomTileImageLoadCallback, which holds the emitter. BUFFER
    // keeps emissions that arrive before downstream requests them.
    return Observable.create(emitter -> startImageDownload(imageUrl, emitter), Emitter.BackpressureMode.BUFFER);
  }

  private void startImageDownload(String imageURL, Emitter emitter) {
    this.imageLoaderManager.loadImageFromURL(imageURL, new CustomTileImageLoadCallback(this, emitter));
  }
}
