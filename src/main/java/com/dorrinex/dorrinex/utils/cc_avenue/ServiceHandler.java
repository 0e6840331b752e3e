package com.dorrinex.dorrinex.utils.cc_avenue;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.List;

/** Makes a plain HTTP call to the payment server and returns the body text. */
public class ServiceHandler {

    public static final int GET = 1;
    public static final int POST = 2;

    public ServiceHandler() {
    }

    /**
     * Calls url with GET (params as the query string) or POST (params as a form body).
     * Returns the body text, or null if the call fails.
     */
    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        try {
            HttpUriRequest request;
            if (method == POST) {
                HttpPost post = new HttpPost(url);
                if (params != null) {
                    post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                }
                request = post;
            } else {
                if (params != null) {
                    url += "?" + URLEncodedUtils.format(params, "utf-8");
                }
                request = new HttpGet(url);
            }
            HttpResponse response = new DefaultHttpClient().execute(request);
            return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
