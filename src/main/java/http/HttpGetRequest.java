/*
 * Performs one HTTPS GET. The query map is appended to the base URL, headers collected by
 * addHeader are set on the connection, and the status and UTF-8 body come back as an HttpResponse.
 * A header reaches the request only if addHeader is called before execute, and addHeader returns
 * this so calls can chain. The stream and the connection are released in execute's finally block
 * whether it returns or throws.
 */
package http;

import logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    private final String baseUrl;
    private final Map queryParams;
    private final Map requestProperties;

    public HttpGetRequest(String url, Map params) {
        this.baseUrl = url;
        this.queryParams = params;
        this.requestProperties = new HashMap();
    }

    /**
     * No entries give an empty query. Keys are appended raw, while values are UTF-8 URL-encoded. A
     * null value gives "key=".
     */
    private String buildQuery(Map params) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> parameter = iterator.next();
        queryBuilder.append(parameter.getKey())
                .append("=")
                .append(parameter.getValue() != null ? URLEncoder.encode(parameter.getValue(), "UTF-8") : "");
        // Entries follow the map's iteration order. For example, a=x y then b=1 gives a=x+y&b=1,
        // because URLEncoder turns the space into +.
        while (iterator.hasNext()) {
            parameter = iterator.next();
            queryBuilder.append("&")
                    .append(parameter.getKey())
                    .append("=")
                    .append(parameter.getValue() != null ? URLEncoder.encode(parameter.getValue(), "UTF-8") : "");
        }
        return queryBuilder.toString();
    }
    private String appendQuery(String baseUrl, Map params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return baseUrl;
        }
        if (baseUrl.contains("?")) {
            return baseUrl + (baseUrl.endsWith("&") ? query : "&" + query);
        }
        return baseUrl + "?" + query;
    }
    private String readBody(InputStream in) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder bodyBuilder = new StringBuilder();
        // Reads chunks of up to 8192 chars until read returns -1 at end of stream, appending only
        // the n characters each read filled.
        int n = reader.read(buffer);
        while (n != -1) {
            bodyBuilder.append(buffer, 0, n);
            n = reader.read(buffer);
        }
        return bodyBuilder.toString();
    }
    public HttpResponse execute() throws IOException {
        InputStream responseStream = null;
        HttpsURLConnection connection = null;
        try {
            String requestUrl = appendQuery(baseUrl, queryParams);
            Logger.getLogger().info("GET Request URL: " + requestUrl);
            // The cast requires an https URL. Another scheme yields a connection of a different
            // class and a ClassCastException.
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Both limits are 10000 ms, so a stalled connect or read ends in a
            // SocketTimeoutException, which is an IOException.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // A name passed to addHeader twice is sent once with its last value, because the
            // HashMap keeps one value per key.
            for (Map.Entry<String, String> header : (Set<Map.Entry<String, String>>) requestProperties.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            connection.connect();
            int status = connection.getResponseCode();
            responseStream = connection.getInputStream();
            String responseBody = responseStream != null ? readBody(responseStream) : null;
            return new HttpResponse(status, responseBody);
        } finally {
            if (responseStream != null) {
                responseStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    public HttpGetRequest addHeader(String name, String value) {
        requestProperties.put(name, value);
        return this;
    }
}
