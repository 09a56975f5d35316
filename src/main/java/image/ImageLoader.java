/*
 * Loads images into ImageViews using a memory cache, a file cache and a pool of five worker
 * threads. displayImage records each view's latest URL in a weak map, then shows a cached bitmap
 * at once or a placeholder while a PhotosLoader fetches the image. The worker reads the cached
 * file or downloads into it, decodes a downscaled bitmap, stores it in memory and posts a
 * PhotoDisplayer to the handler. The worker and the displayer both call imageViewReused, so a
 * rebound view never shows an image for a URL it no longer wants.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.torrofen.torrofen.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    MemoryCache memoryCache = new MemoryCache();
    FileCache fileCache;
    /**
     * Weak keys let views be garbage collected; the map is synchronized because worker threads and
     * the handler's thread both read it.
     */
    private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    ExecutorService executor;
    final int placeholderRes = R.drawable.bg_placeholder;
    /**
     * The handler is bound to the thread that constructs the loader, and PhotoDisplayer runs on
     * that thread.
     */
    Handler handler = new Handler();

    public ImageLoader(Context context)
    {
        fileCache = new FileCache(context);
        executor = Executors.newFixedThreadPool(5);
    }


    public void displayImage(String url, ImageView imageView)
    {
        // The URL is recorded before the cache lookup, so a later request for the same view
        // replaces this one.
        imageViews.put(imageView, url);
        var bitmap = memoryCache.get(url);

        if(bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        else
        {
            queuePhoto(url, imageView);
            imageView.setImageResource(R.drawable.bg_placeholder);
        }

    }

    private void queuePhoto(String url, ImageView imageView)
    {
        var photoToLoad = new PhotoToLoad(this, url, imageView);
        executor.submit(new PhotosLoader(this, photoToLoad));
    }

    Bitmap getBitmap(String url)
    {
        var f = fileCache.getFile(url);

        // A file-cache hit skips the network; decodeFile returns null when the file does not
        // exist.
        var b = decodeFile(f);
        if(b != null)
            return b;

        try {
            @SuppressWarnings("deprecation")
            var urlTxt = new URL(url);
            var conn = (HttpURLConnection) urlTxt.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            // The response body is streamed into the cache file and then decoded from that file,
            // so the file also holds the download.
            try (var is = conn.getInputStream(); var os = new FileOutputStream(f)) {
                StreamUtils.copyStream(is, os);
            }
            conn.disconnect();
            return decodeFile(f);
        } catch (Throwable ex){
            ex.printStackTrace();
            // a copy cut off midway must not be decoded from the cache later
            f.delete();

            // On an out-of-memory error the in-memory cache is cleared to free room for later
            // decodes.
            if(ex instanceof OutOfMemoryError)
                memoryCache.clear();

            return null;
        }
    }

    private Bitmap decodeFile(File f)
    {

            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // This first pass reads only the image's dimensions and allocates no pixels.
                opt.inJustDecodeBounds = true;
                var stream1 = new FileInputStream(f);
                BitmapFactory.decodeStream(stream1, null, opt);
                stream1.close();

                // Halve the sample size while both sides stay at least 70 px
                final int require_size = 70;
                int width_res = opt.outWidth,
                        height_res = opt.outHeight;
                // Example: a 500x300 image halves to 250x150 (scale 2), then to 125x75 (scale 4);
                // halving again would give 62 < 70, so it decodes at scale 4. An image under 140
                // px on either side keeps scale 1.
                int scale = 1;
                while(true)
                {
                    if(width_res / 2 < require_size || height_res / 2 < require_size)
                        break;

                    width_res /= 2;
                    height_res /= 2;
                    scale *= 2;

                }

                BitmapFactory.Options opt2 = new BitmapFactory.Options();
                opt2.inSampleSize = scale;
                var stream2 = new FileInputStream(f);
                var bitmap = BitmapFactory.decodeStream(stream2, null, opt2);
                stream2.close();

                return bitmap;

            }catch(FileNotFoundException e){

            } catch (IOException e) {
                e.printStackTrace();
            }

        return null;
    }



    // True when the view has since been bound to another URL
    boolean imageViewReused(PhotoToLoad photoToLoad)
    {
        // tag is null when the view was never registered or has been collected.
        var tag = imageViews.get(photoToLoad.imageView);
        return tag == null || !tag.equals(photoToLoad.url);
    }

}
