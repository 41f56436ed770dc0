// Stand-in for Google AdMob, which no registry here serves: only the members the app calls. It loads no ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
