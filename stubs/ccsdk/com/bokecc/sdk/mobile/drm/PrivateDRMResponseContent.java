// Stand-in for a class of the CC video SDK (vendor jar, served by no registry) used by the tree's
// PrivateDRMServer: writes the entity headers (length, type) of each response the server sends.
package com.bokecc.sdk.mobile.drm;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

class PrivateDRMResponseContent implements HttpResponseInterceptor {

    @Override
    public void process(HttpResponse response, HttpContext context) {
        response.setHeader("Connection", "close");
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            response.setHeader("Content-Length", "0");
            return;
        }
        if (entity.getContentLength() >= 0) {
            response.setHeader("Content-Length", String.valueOf(entity.getContentLength()));
        }
        if (entity.getContentType() != null && !response.containsHeader("Content-Type")) {
            response.addHeader(entity.getContentType());
        }
    }
}
