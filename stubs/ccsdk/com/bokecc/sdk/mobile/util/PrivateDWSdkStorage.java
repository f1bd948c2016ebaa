// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.util.PrivateDWSdkStorage (vendor jar, served
// by no registry): the key-value store the app hands to the SDK.
package com.bokecc.sdk.mobile.util;

public interface PrivateDWSdkStorage {
    void put(String key, String value);

    String get(String key);
}
