// Stand-in for the Vungle ad SDK's VunglePub (the ad service is not rebuilt here). There is no
// ad service, so playAd tells each listener that no ad is available.
package com.vungle.publisher;

public class VunglePub {

    private static final VunglePub instance = new VunglePub();

    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void playAd() {
        for (EventListener listener : listeners) {
            listener.onAdUnavailable("no ad service");
        }
    }
}
