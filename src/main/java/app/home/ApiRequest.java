package app.home;

import all.video.downloader.hdfreevideodownloader.MyApp;
import all.video.downloader.hdfreevideodownloader.R;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A link-API request: the JSON body ({"url": link, "cookie": ""}) is POSTed to the link API setting
 * (R.string.link_api_url); the answer reaches the listener as a JSONObject. The kind tells which caller built it.
 */
public final class ApiRequest extends JsonObjectRequest {
    public final int kind;

    @SuppressWarnings("unchecked")
    public ApiRequest(JSONObject body, Response.Listener listener, Response.ErrorListener errorListener, int kind) {
        super(Method.POST, MyApp.instance.getString(R.string.link_api_url), body, listener, errorListener);
        this.kind = kind;
    }

    /** A GET of the given link-API url. With the kind first, the error listener comes before the listener. */
    @SuppressWarnings("unchecked")
    public ApiRequest(int kind, Response.ErrorListener errorListener, Response.Listener listener, String url) {
        super(Method.GET, url, null, listener, errorListener);
        this.kind = kind;
    }
}
