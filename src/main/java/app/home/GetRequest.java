package app.home;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A GET of the given url; the body reaches the listener as a String. The kind tells which caller built it. */
public final class GetRequest extends StringRequest {
    public final int kind;

    /** With the kind first, the error listener comes before the listener. */
    @SuppressWarnings("unchecked")
    public GetRequest(int kind, Response.ErrorListener errorListener, Response.Listener listener, String url) {
        super(Method.GET, url, listener, errorListener);
        this.kind = kind;
    }

    public GetRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        this(0, errorListener, listener, url);
    }
}
