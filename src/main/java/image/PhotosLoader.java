package image;

import android.graphics.Bitmap;

class PhotosLoader implements Runnable {

    final ImageLoader loader;
    PhotoToLoad photoToLoad;

    PhotosLoader(ImageLoader il, PhotoToLoad p)
    {
        loader = il;
        photoToLoad = p;
    }

    @Override
    public void run()
    {

        try {
            if(loader.imageViewReused(photoToLoad))
                return;

            Bitmap bitmap = loader.getBitmap(photoToLoad.url);
            loader.memoryCache.put(photoToLoad.url, bitmap);

            if(loader.imageViewReused(photoToLoad))
                return;

            var bd = new PhotoDisplayer(loader, bitmap, photoToLoad);
            loader.handler.post(bd);


        } catch (Throwable t){
            t.printStackTrace();
        }

    }
}
