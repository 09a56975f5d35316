// Stand-in for the AdColony ad SDK's video ad (the ad service is not rebuilt here): never has
// an ad ready.
package com.jirbo.adcolony;

public class ar {

    public ar(String zoneId) {
    }

    /** Sets the listener of the ad and returns the ad. */
    public ar a(Object listener) {
        return this;
    }

    /** Whether an ad is ready: never, with no ad service. */
    public boolean a() {
        return false;
    }

    /** Shows the ad. */
    public void i() {
    }
}
