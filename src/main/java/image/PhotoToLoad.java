/*
 * Pairs a URL with the view it was requested for; ImageLoader compares the pair with its map to
 * detect rebound views.
 */
package image;

import android.widget.ImageView;

class PhotoToLoad {

    public String url;
    public ImageView imageView;
    final ImageLoader loader;
    public PhotoToLoad(ImageLoader imageLoader, String url, ImageView imageView)
    {
        loader = imageLoader;
        this.url = url;
        this.imageView = imageView;
    }
}
