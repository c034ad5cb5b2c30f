/*
 * Sets up one process-wide image loader with memory and disc caches when the application starts.
 * It also offers static helpers to load an image into a view, delete a cached file and clear the
 * memory cache. The loader and display options live in static fields shared by all callers, and
 * loadImage initializes them lazily if either is still unset. Every load first shows a placeholder
 * drawable, then reports the result through an optional callback. The application object also
 * holds the content provider instance created at start.
 */
package com.BELDEREX.CustomUI;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.Utility;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class CustomApplication extends Application {
    private static DisplayImageOptions options;
    private static ImageLoader imageLoader;

    public ContentProvider contentProvider;

    @Override
    public void onCreate() {
        // Created before super.onCreate and before the loader setup, so it is already set once the
        // application has finished creating.
        contentProvider = new ContentProvider();
        super.onCreate();
        initImageLoader(this);
    }

    /**
     * Both caches cap decoded images at the display size. The memory cache is limited to 2 MB with
     * frequency-based eviction. The disc cache has no size limit and names files by the MD5 of the
     * URI, in a folder built from app_name_lat plus /Cache. LIFO order makes the latest requests
     * load first on three threads. The display options cache each image in memory and on disc,
     * scale it exactly to the target size and decode it as ARGB_8888.
     */
    private static void initImageLoader(Context context) {
        Point size = Utility.getDisplaySize(context);
        int width = size.x;
        int height = size.y;

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // 2 Mb
                .discCache(new UnlimitedDiscCache(StorageUtils.getOwnCacheDirectory(context, context.getString(R.string.app_name_lat) + "/Cache"), new Md5FileNameGenerator()))
                .imageDownloader(new BaseImageDownloader(context, 15 * 1000, 30 * 1000)) // connectTimeout (15 s), readTimeout (30 s)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .threadPoolSize(3)
                .discCacheExtraOptions(width, height, Bitmap.CompressFormat.PNG, 100, null)
                .memoryCacheExtraOptions(width, height)
                .build();
        // Initialize ImageLoader with configuration.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        // Set options for ImageLoader
        options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(false).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    public static void loadImage(final Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, false);
    }

    public static void loadImage(final Context context, ImageView imageView, String url, boolean isSetDefImage) {
        loadImage(context, imageView, url, null, isSetDefImage);
    }

    /**
     * The overloads without a callback pass null here, so none of the callback branches fire for
     * them.
     */
    public static void loadImage(final Context context, final ImageView imageView, final String url, final OnLoadCompleteInterface onLoadCompleteInterface, boolean isSetDefImage) {
        Log.e("TEST", "loadImage url = " + url);
        // The placeholder is set before any check. As a result, the view keeps it when the URL is
        // skipped or the load fails, and a recycled view loses its old image at once.
        if (isSetDefImage) {
            imageView.setImageResource(R.drawable.background);
        } else {
            imageView.setImageResource(R.drawable.form_inf_logo);
        }
        // A null URL, the literal text null in any letter case, or a URL containing the default
        // image name is never fetched. In each of these cases OnLoadError is reported at once.
        if ((url != null) && (!url.equalsIgnoreCase("null"))) {
            if (!url.contains(Constant.DEFAULT_IMAGE_NAME)) {
                // Covers a call made while either static field is still unset.
                if ((imageLoader == null) || (options == null)) {
                    initImageLoader(context);
                }
                imageLoader.displayImage(url, imageView, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    // Both failure and cancellation map to OnLoadError, so the caller cannot tell
                    // them apart.
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        if (onLoadCompleteInterface != null) {
                            onLoadCompleteInterface.OnLoadError();
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedBitmap) {
                        if (onLoadCompleteInterface != null) {
                            onLoadCompleteInterface.OnLoadComplete(loadedBitmap);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        if (onLoadCompleteInterface != null) {
                            onLoadCompleteInterface.OnLoadError();
                        }
                    }
                });
            } else if (onLoadCompleteInterface != null) {
                onLoadCompleteInterface.OnLoadError();
            }
        } else {
            if (onLoadCompleteInterface != null) {
                onLoadCompleteInterface.OnLoadError();
            }

        }
    }

    /**
     * Returns 1 when the disc cache hands back a file for the URL and 0 otherwise, whatever delete
     * returns. The memory cache copy is left in place.
     */
    public static int deleteCacheImage(String url) {
        int res = 0;
        File cachedFile = imageLoader.getDiscCache().get(url);
        if (cachedFile != null) {
            res = 1;
            Log.e("Delete item", "" + cachedFile.delete());
        }
        return res;
    }

    /**
     * Clears only the memory cache, and disc files stay. Before the loader exists this does
     * nothing.
     */
    public static void clearCache() {
        if (imageLoader != null)
            imageLoader.clearMemoryCache();
    }

    public interface OnLoadCompleteInterface {
        public void OnLoadComplete(Bitmap bitmap);


        public void OnLoadError();

    }


}
