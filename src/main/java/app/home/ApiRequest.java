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
}
