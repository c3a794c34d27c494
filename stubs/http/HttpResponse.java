// Stand-in for the Crashlytics network response that http.HttpGetRequest returns: a status code and a body.
package http;

public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
