/*
 * Sends params as a UTF-8 JSON body in a POST and returns the body of a 2xx answer. It returns
 * null for any other status or any exception. connect only turns that result into true or false.
 * With the yz.server property set, only the host part is swapped and the path and query stay.
 */
package com.velsavex.statistics.utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts params as a JSON body. When the system property yz.server is set (for example
 * http://127.0.0.1:8765), each request goes to that server with the URL's own path.
 */
public class HttpConnection {
    public static String TAG = "HttpConnection";

    /**
     * @return the response body, or null when the request failed
     */
    public String init(String url, Map<String, Object> params, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = post(url, params, headers);
            // Any status outside 200–299 gives null. For example, 404 / 100 = 4.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.e(TAG, url + " failed: " + e);
            return null;
        } finally {
            // Runs on every path, the null returns included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @return true when the server took the request
     */
    public boolean connect(String url, Map<String, Object> params, Map<String, String> headers) {
        // True only when the status was 2xx and the body could be read.
        return init(url, params, headers) != null;
    }

    private HttpURLConnection post(String url, Map<String, Object> params, Map<String, String> headers) throws Exception {
        URL target = new URL(url);
        String server = System.getProperty("yz.server");
        if (server != null && !server.isEmpty()) {
            target = new URL(server + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setRequestMethod("POST");
        // Each timeout is 10 seconds, so one request can block its thread for up to about 20
        // seconds.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // Headers are set after Content-Type, so a caller's Content-Type header replaces the
        // default.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            // Writing the body sends the request. init then reads the status through
            // getResponseCode.
            out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
