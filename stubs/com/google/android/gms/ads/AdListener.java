// Stand-in for the ad SDK's listener, which no registry here serves. No ad is ever shown, so
// nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
