/*
 * Runs on the handler's thread and puts a finished bitmap into its view, unless the view has been
 * bound to another URL since. A null bitmap from a failed load leaves the view showing the
 * placeholder.
 */
package image;

import android.graphics.Bitmap;

import com.torrofen.torrofen.R;

class PhotoDisplayer implements Runnable {

    Bitmap bitmap;
    PhotoToLoad photoToLoad;
    final ImageLoader imageLoader;

    public PhotoDisplayer(ImageLoader imageLoader, Bitmap bitmap, PhotoToLoad photoToLoad)
    {
        this.imageLoader = imageLoader;
        this.bitmap = bitmap;
        this.photoToLoad = photoToLoad;
    }

    @Override
    public void run()
    {
        // Checked again because the view can be rebound between posting this task and running it.
        if(imageLoader.imageViewReused(photoToLoad))
            return;

        if(bitmap != null)
            photoToLoad.imageView.setImageBitmap(bitmap);
        else
            photoToLoad.imageView.setImageResource(R.drawable.bg_placeholder);
    }
}
