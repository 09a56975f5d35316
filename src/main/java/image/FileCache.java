/*
 * Maps image URLs to files in a cache directory. The directory is a "LazyList" folder on external
 * storage when storage is mounted, or the app's internal cache directory otherwise, and it is
 * created if missing.
 */
package image;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache {

    private File cacheDir;

    public FileCache(Context context)
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir = new File(Environment.getExternalStorageDirectory(), "LazyList");
        else
            cacheDir = context.getCacheDir();

        if(!cacheDir.exists())
            cacheDir.mkdirs();
    }

    public File getFile(String url)
    {
        // The file name is the URL's hashCode in decimal, which can be negative; two URLs with
        // equal hashes share one file.
        String filename = String.valueOf(url.hashCode());
        return new File(cacheDir, filename);
    }

}
