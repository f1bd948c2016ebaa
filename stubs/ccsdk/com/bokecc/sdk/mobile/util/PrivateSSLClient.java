// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.util.PrivateSSLClient (vendor jar, served by
// no registry), written from the tree's bokecc classes: opens the http or https connection for a url.
package com.bokecc.sdk.mobile.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PrivateSSLClient {

    public static HttpURLConnection getUrlConnection(String urlString, URL url) throws IOException {
        return (HttpURLConnection) (url != null ? url : new URL(urlString)).openConnection();
    }
}
