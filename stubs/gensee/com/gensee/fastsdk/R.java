// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// the ids of the fast SDK's own views, which the app's code names. The SDK's views are not here,
// so the values are outside the app's 0x7f id range.
package com.gensee.fastsdk;

public final class R {
    public static final class id {
        public static final int videoLayout = 0x7e0f0001;
        public static final int title_tv = 0x7e0f0002;
        public static final int content_tv = 0x7e0f0003;
    }
}
