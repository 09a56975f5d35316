package five.pages;

import android.util.Log;

import com.vungle.publisher.EventListener;

class InsideEpisodeAdListener
implements EventListener {
    final inside_episode owner;

    InsideEpisodeAdListener(inside_episode insideEpisode) {
        this.owner = insideEpisode;
    }

    @Override
    public void onAdEnd(boolean bl) {
        Log.e("Vungle aloi", "onAdEnd");
        this.owner.launchVideo(this.owner.videoUrl);
    }

    @Override
    public void onAdPlayableChanged(boolean bl) {
        Log.e("Vungle aloi", "onAdPlayableChanged " + bl);
    }

    @Override
    public void onAdStart() {
        Log.e("Vungle aloi", "onAdStart");
    }

    @Override
    public void onAdUnavailable(String string2) {
        Log.e("Vungle aloi", "onAdUnavailable " + string2);
        this.owner.launchVideo(this.owner.videoUrl);
    }

    @Override
    public void onVideoView(boolean bl, int n, int n2) {
        Log.e("Vungle aloi", "onVideoView");
    }
}
