/*
 * Worker task run on ImageLoader's thread pool: it fetches the bitmap for one request, stores it
 * in the memory cache and hands display to the handler's thread.
 */
package image;

import android.graphics.Bitmap;

class PhotosLoader implements Runnable {

    final ImageLoader loader;
    PhotoToLoad photoToLoad;

    PhotosLoader(ImageLoader loader, PhotoToLoad photoToLoad)
    {
        this.loader = loader;
        this.photoToLoad = photoToLoad;
    }

    @Override
    public void run()
    {

        try {
            // Skips the fetch if the view has moved on before the worker started.
            if(loader.imageViewReused(photoToLoad))
                return;

            Bitmap bitmap = loader.getBitmap(photoToLoad.url);
            // The result is cached even if the view moves on later, so the next request for this
            // URL can be served from memory.
            loader.memoryCache.put(photoToLoad.url, bitmap);

            if(loader.imageViewReused(photoToLoad))
                return;

            var displayer = new PhotoDisplayer(loader, bitmap, photoToLoad);
            loader.handler.post(displayer);


        } catch (Throwable t){
            // Catching Throwable keeps a failure for one image inside this task.
            t.printStackTrace();
        }

    }
}
