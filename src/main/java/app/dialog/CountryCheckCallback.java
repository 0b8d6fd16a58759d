/*
 * Handles the reply of an OkHttp request that reports the user's country, and decides on the UI
 * thread whether the GDPR banner held in a shared Ref.ObjectRef is shown. A network failure, a
 * body that is not JSON or lacks a "country" string, or a country outside the list each post a
 * GdprBannerRunnable that hides the banner. A listed country posts TaskDispatcher kind 0, which
 * makes the banner visible and wires its click. Both callbacks arrive on an OkHttp worker thread,
 * so every view change goes through the activity's runOnUiThread.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CountryCheckCallback implements Callback {

    /**
     * Both values are only stored. The posted runnables later read the ref's element and cast it
     * to LinearLayout, so it must hold that layout by the time a reply arrives.
     */
    public CountryCheckCallback(MainActivity activity, Ref.ObjectRef gdprBanner) {
        this.activity = activity;
        this.gdprBanner = gdprBanner;
    }

    public final MainActivity activity;
    public final Ref.ObjectRef gdprBanner;


    @Override
    public final void onFailure(Call call, IOException e) {
        // A null call throws NullPointerException before anything is posted.
        Intrinsics.checkNotNullParameter(call, "call");
        // Kind 2 marks the transport-failure path; like the other GdprBannerRunnable kinds, it
        // hides the banner.
        GdprBannerRunnable r = new GdprBannerRunnable(2, gdprBanner);
        activity.runOnUiThread(r);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Ref.ObjectRef binding = gdprBanner;
        Activity activity1 = activity;
        ResponseBody body = response.body();
        // Throws NullPointerException if the response has no body. string() reads the whole body
        // into memory and can be consumed only once.
        Intrinsics.checkNotNull(body);
        String json = body.string();

        String country = "";

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when the key is missing, so a reply such as
            // {"city":"Paris"} ends in the catch below instead of reaching the country test.
            country = jsonObject.getString("country");
        } catch (JSONException e) {
            e.printStackTrace();
            // Kind 1 hides the banner, and the return skips the country test.
            activity1.runOnUiThread((Runnable)(new GdprBannerRunnable(1, binding)));
            return;
        }

        // The consent banner is shown for the countries listed here and hidden for all others.
        if (!TextUtils.equals((CharSequence)country, (CharSequence)"Austria") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Belgium") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Bulgaria") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Croatia") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Cyprus") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Czech Republic") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Denmark") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Estonia") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Finland") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"France") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Germany") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Greece") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Hungary") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Ireland") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Italy") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Latvia") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Lithuania") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Luxembourg") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Malta") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"The Netherlands") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Poland") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Portugal") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Romania") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Slovakia") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Slovenia") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Spain") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"Sweden") &&
                !TextUtils.equals((CharSequence)country, (CharSequence)"United Kingdom")) {
            // Comparison is exact and case-sensitive. Replies of "Norway", "spain" or
            // "Netherlands" all land here and hide the banner, because only "Spain" and "The
            // Netherlands" match.
            activity1.runOnUiThread((Runnable)(new GdprBannerRunnable (0, binding)));
        } else {
            // A listed name such as "Spain" hands the ref and activity to TaskDispatcher kind 0,
            // which shows the banner and routes its taps through MainNavClickListener.
            activity1.runOnUiThread((Runnable)(new TaskDispatcher(binding, activity1, 0 )));

        }
    }

}
