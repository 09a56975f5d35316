/*
 * Reacts to the ad library's playback events for an inside_episode screen. Both onAdEnd and
 * onAdUnavailable launch the owner's videoUrl, so the episode plays whether an ad finished or
 * could not be shown; the other callbacks only log.
 */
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
    public void onAdEnd(boolean wasCallToActionClicked) {
        Log.e("Vungle aloi", "onAdEnd");
        // Runs whether or not the call to action was clicked.
        this.owner.launchVideo(this.owner.videoUrl);
    }

    @Override
    public void onAdPlayableChanged(boolean isAdPlayable) {
        Log.e("Vungle aloi", "onAdPlayableChanged " + isAdPlayable);
    }

    @Override
    public void onAdStart() {
        Log.e("Vungle aloi", "onAdStart");
    }

    @Override
    public void onAdUnavailable(String reason) {
        Log.e("Vungle aloi", "onAdUnavailable " + reason);
        this.owner.launchVideo(this.owner.videoUrl);
    }

    @Override
    public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        Log.e("Vungle aloi", "onVideoView");
    }
}
