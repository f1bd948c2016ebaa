// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.util.PrivateDWStorageUtil (vendor jar,
// served by no registry): holds the store the app sets.
package com.bokecc.sdk.mobile.util;

public class PrivateDWStorageUtil {
    private static PrivateDWSdkStorage storage;

    public static void setDWSdkStorage(PrivateDWSdkStorage dwSdkStorage) {
        storage = dwSdkStorage;
    }
}
