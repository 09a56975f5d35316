// Stand-in for the Vungle ad SDK's EventListener (the ad service is not rebuilt here): only the
// callbacks the app overrides.
package com.vungle.publisher;

public interface EventListener {

    void onAdEnd(boolean wasCallToActionClicked);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
