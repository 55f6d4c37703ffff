/*
 * Serves bitmaps from a memory cache shared by every ImageUtil instance, or else downloads them on
 * a small thread pool and hands each result back to the main thread through a Handler. The pending
 * map ties a view to the URL it last asked for. A finished download is always cached, but it is
 * shown only if that entry still matches. Binding a resource, an empty URL or a cache hit drops
 * the entry, so a late download cannot overwrite what is shown.
 */
package net.mironia.dgmobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.mironia.dgmobile.util.BaseAdapter.interfaces.ImageLoad;

/**
 * Loads image URLs into ImageViews on a background thread. The placeholder (a drawable id; 0 or
 * less for none) shows while loading and stays on failure. A view bound again to another URL
 * before its image arrives keeps only the last one.
 */
public class ImageUtil implements ImageLoad {
    /**
     * At most three downloads run at once; further ones wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Capacity is in bytes because sizeOf returns each bitmap's byte count: with a 256 MB heap
     * limit the cache holds up to 32 MB, evicting least recently used bitmaps beyond that.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The URL each view is waiting for. */
    private static final Map<ImageView, String> pending = new WeakHashMap<>();

    @Override
    public void load(Context context, ImageView view, String url, int defaultResId) {
        loadImg(view, url, defaultResId);
    }

    public static void loadImg(ImageView view, String url) {
        loadImg(view, url, 0);
    }

    public static void loadImg(ImageView view, int resId) {
        // Dropping the entry keeps a download still running for an earlier URL from replacing this
        // resource.
        pending.remove(view);
        view.setImageResource(resId);
    }

    public static void loadImg(final ImageView view, final String url, int placeholder) {
        if (placeholder > 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        // Null or empty URL: only the placeholder (or nothing) stays.
        if (TextUtils.isEmpty(url)) {
            pending.remove(view);
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            pending.remove(view);
            view.setImageBitmap(cached);
            return;
        }
        // Replaces any earlier URL for this view, so only the latest request can still reach it.
        pending.put(view, url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            // Cached even if the view has moved on, so a later bind to this URL is
                            // served at once.
                            cache.put(url, bitmap);
                        }
                        // Example: a view bound to A, then B; A finishes first, pending holds B,
                        // so A is only cached and B shows when it arrives.
                        if (url.equals(pending.get(view))) {
                            pending.remove(view);
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            }
        });
    }

    public static ImageView getImageView(Context context, String url, int placeholder) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadImg(imageView, url, placeholder);
        return imageView;
    }

    /**
     * Returns null on any exception or when the stream cannot be decoded, which leaves the
     * placeholder in place; connect and read each give up after 10 seconds.
     */
    private static Bitmap download(String url) {
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(url).openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(10000);
            InputStream input = http.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }
}
