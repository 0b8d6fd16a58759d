package app.home;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A GET of the given url; the body reaches the listener as a String. The kind tells which caller built it. */
public final class GetRequest extends StringRequest {
    public final int kind;

    @SuppressWarnings("unchecked")
    public GetRequest(int kind, Response.Listener listener, Response.ErrorListener errorListener, String url) {
        super(Method.GET, url, listener, errorListener);
        this.kind = kind;
    }

    public GetRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        this(0, listener, errorListener, url);
    }
}
