/*
 * Turns the answer to a network request about a pasted link into download choices on
 * LinkPasteFragment, serving as both the success and the error listener of that request. The int
 * type given at construction picks the branch in onResponse or onErrorResponse, and types 7 and 9
 * pass the body on to onDownloadLinkResponse and onMediaResponse. Successful branches refill the
 * fragment's shared videoItems list with MediaItem entries, then either call showSizeDialog or
 * install a MediaListAdapter and make detailsUpdater visible. Failures either start another
 * fragment request, chosen by substrings of the url, or show an error dialog, with lastErrorUrl
 * used to tell a first failure from a repeat.
 */
package app.ui2;

import all.video.downloader.hdfreevideodownloader.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem;
import app.ui.MediaListAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is tied to one fragment, one link and one type. Volley decides whether onResponse
 * or onErrorResponse runs, and the stored type then picks the branch inside that method.
 */
public final class VideoUrlListener implements Response.Listener<Object>, Response.ErrorListener {

    /**
     * onResponse has cases for 0, 2, 4, 5, 7 and 9 plus a default, and onErrorResponse has cases
     * for 1, 3, 6 and 8 plus a default. Every success branch casts the body to JSONObject except
     * type 7, which casts it to String, so a body of the other class throws ClassCastException.
     */
    public final int type;

    /**
     * Every branch reads or writes this fragment's progress dialog, its videoItems list, its
     * binding views and its request flags.
     */
    public final LinkPasteFragment fragment;

    /**
     * Branches are chosen by plain substring tests on this link, such as "twitter", "/p/" or
     * "tiktok", anywhere in the string. No host is parsed, so the order in which the tests run
     * decides which branch a link takes.
     */
    public final String url;

    /**
     * Copies the three fields to locals and dispatches on type. Branches 0, 2, 5 and 9 keep only
     * entries whose extension is "mp4" before the size dialog, while their pin, story and
     * short-link paths list every entry in the RecyclerView.
     */
    @Override
    public final void onResponse(Object o) {
        int type = this.type;
        String url = this.url;
        LinkPasteFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                JSONObject response = (JSONObject) o;
                // If the fragment is detached, nothing happens. requireActivity would throw
                // IllegalStateException, and the binding views would no longer be on screen.
                if (fragment.isAdded()) {
                    fragment.getProgressDialog().dismiss();
                    // requestFinished is set before requestCancelled is read, so a cancelled
                    // request still counts as finished. When requestCancelled is true, the answer
                    // is dropped and videoItems is left as it was.
                    fragment.requestFinished = true;
                    if (!fragment.requestCancelled) {
                        ArrayList<MediaItem> items = fragment.videoItems;
                        items.clear();
                        // Links with "/pin/", "/stories/" or "/p/" go to the final else, which
                        // lists every media. Other links take the video path. On that path only
                        // "/vt.tiktok.com/" links reach the second try below, because both the try
                        // and the catch of the first block return.
                        if (!url.contains("/pin/") && !url.contains("/stories/") && !url.contains("/p/")) {
                            boolean isTiktokShortLink = url.contains("/vt.tiktok.com/");
                            items.clear();
                            if (!isTiktokShortLink) {
                                try {
                                    JSONArray medias = response.getJSONArray("medias");
                                    int length = medias.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject media = medias.getJSONObject(i);
                                        String downloadUrl = media.getString("url");
                                        String extension = media.getString("extension");
                                        // File names come from the current millis plus the entry's
                                        // extension. For example, millis 1234 and extension "mp4"
                                        // give "1234.mp4". Entries with any other extension are
                                        // read but not added.
                                        String fileName = System.currentTimeMillis() + "." + extension;
                                        if (Objects.equals(extension, "mp4")) {
                                            MediaItem item;
                                            // Links containing "twitter" or "x.com" get the fixed
                                            // label "video" and need no "quality" key. Every other
                                            // link needs one, or getString throws and the catch
                                            // below runs.
                                            if (!url.contains("twitter") && !url.contains("x.com")) {
                                                String quality = media.getString("quality");
                                                item = new MediaItem(fileName, extension, downloadUrl, quality);
                                            } else {
                                                item = new MediaItem(fileName, extension, downloadUrl, "video");
                                            }
                                            items.add(item);
                                        }
                                    }
                                    // Fails when the response holds no media at all
                                    medias.getJSONObject(0).getString("url");
                                    System.currentTimeMillis();
                                    // Reached only after the loop and the first-element read both
                                    // succeed. It returns at once, so the adapter code further
                                    // down does not run for this path.
                                    fragment.showSizeDialog();
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (!url.contains("instagram") && !url.contains("facebook")
                                            && !url.contains("fb.com") && !url.contains("twitter")
                                            && !url.contains("x.com") && !url.contains("tiktok")) {
                                        FragmentActivity activity = fragment.requireActivity();
                                        AlertDialog dialog = new AlertDialog.Builder(activity).create();
                                        dialog.setView(LayoutInflater.from(fragment.requireActivity())
                                                .inflate(R.layout.error_dialog, null));
                                        dialog.show();
                                        return;
                                    }
                                    // The progress dialog was dismissed at the top of this case,
                                    // so it is shown again while requestInstagramStory runs
                                    // another network round.
                                    fragment.getProgressDialog().show();
                                    fragment.requestInstagramStory(url);
                                    return;
                                }
                            }
                            // Only "/vt.tiktok.com/" links reach this point. Every entry is kept
                            // whatever its extension, and each must carry "quality". If an entry
                            // fails partway, the items added so far stay in the list, and the
                            // adapter is still installed below.
                            try {
                                JSONArray medias = response.getJSONArray("medias");
                                int length = medias.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject media = medias.getJSONObject(i);
                                    String downloadUrl = media.getString("url");
                                    String extension = media.getString("extension");
                                    String fileName = System.currentTimeMillis() + "." + extension;
                                    String quality = media.getString("quality");
                                    items.add(new MediaItem(fileName, extension, downloadUrl, quality));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            // An answer such as "medias": [] leaves the list empty and shows this
                            // dialog, but the code then still installs an adapter over the empty
                            // list.
                            if (items.isEmpty()) {
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            FragmentActivity activity = fragment.requireActivity();
                            // Installing the adapter, hiding downloadInserter and showing
                            // detailsUpdater is a three-step swap that the other list paths in
                            // this class repeat in the same way.
                            MediaListAdapter mediaListAdapter = new MediaListAdapter(activity, items, fragment);
                            ((RecyclerView) fragment.binding.detailsUpdater).setAdapter(mediaListAdapter);
                            fragment.binding.downloadInserter.setVisibility(View.GONE);
                            ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.VISIBLE);
                        } else {
                            // Pin, story and "/p/" links list every entry with an empty quality
                            // string and their own extension. For example, a "jpg" entry at millis
                            // 1234 becomes "1234.jpg".
                            items.clear();
                            try {
                                JSONArray medias = response.getJSONArray("medias");
                                int length = medias.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject media = medias.getJSONObject(i);
                                    String downloadUrl = media.getString("url");
                                    String extension = media.getString("extension");
                                    String fileName = System.currentTimeMillis() + "." + extension;
                                    items.add(new MediaItem(fileName, extension, downloadUrl, ""));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            if (items.isEmpty()) {
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            FragmentActivity activity = fragment.requireActivity();
                            MediaListAdapter mediaListAdapter = new MediaListAdapter(activity, items, fragment);
                            ((RecyclerView) fragment.binding.detailsUpdater).setAdapter(mediaListAdapter);
                            fragment.binding.downloadInserter.setVisibility(View.GONE);
                            ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            }
            case 2: {
                JSONObject response = (JSONObject) o;
                if (fragment.isAdded()) {
                    fragment.requestFinished = true;
                    if (!fragment.requestCancelled) {
                        boolean isPin = url.contains("/pin/");
                        ArrayList<MediaItem> items = fragment.videoItems;
                        if (!isPin && !url.contains("/stories/") && !url.contains("/p/")) {
                            if (!url.contains("/vt.tiktok.com/")) {
                                items.clear();
                                // The views are reset before parsing, so a parse failure here
                                // leaves the result list hidden.
                                fragment.binding.downloadInserter.setVisibility(View.VISIBLE);
                                ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.GONE);
                                try {
                                    JSONArray medias = response.getJSONArray("medias");
                                    int length = medias.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject media = medias.getJSONObject(i);
                                        String downloadUrl = media.getString("url");
                                        String extension = media.getString("extension");
                                        String fileName = System.currentTimeMillis() + "." + extension;
                                        if (extension.equals("mp4")) {
                                            MediaItem item;
                                            if (!url.contains("www.linkedin.com/")
                                                    && (!url.contains("twitter") && !url.contains("x.com"))) {
                                                String quality = media.getString("quality");
                                                item = new MediaItem(fileName, extension, downloadUrl, quality);
                                            } else {
                                                item = new MediaItem(fileName, extension, downloadUrl, "video");
                                            }
                                            items.add(item);
                                        }
                                    }
                                    // The progress dialog is dismissed only once the loop has
                                    // finished without an exception. The catch below dismisses it
                                    // itself where it shows a dialog.
                                    fragment.getProgressDialog().dismiss();
                                    // Only the raw array is tested here, not the filtered list. An
                                    // answer whose entries all have extensions other than "mp4"
                                    // therefore reaches showSizeDialog with videoItems empty.
                                    medias.getJSONObject(0).getString("url");
                                    medias.getJSONObject(0).getString("url");
                                    fragment.showSizeDialog();
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Links with none of the six site substrings get the progress
                                    // dialog dismissed and the generic error dialog. The other
                                    // links go on to requestInstagramStory.
                                    if (!url.contains("instagram") && !url.contains("facebook")
                                            && !url.contains("fb.com") && !url.contains("twitter")
                                            && !url.contains("x.com") && !url.contains("tiktok")) {
                                        if (!url.contains("instagram") && !url.contains("facebook")
                                                && !url.contains("fb.com")) {
                                            fragment.getProgressDialog().dismiss();
                                            AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                            View view = LayoutInflater.from(fragment.requireActivity())
                                                    .inflate(R.layout.error_dialog, null);
                                            dialog.setView(view);
                                            dialog.show();
                                            return;
                                        }
                                        fragment.getProgressDialog().dismiss();
                                        // A link that already failed once gets the plain error dialog
                                        Dialog dialog;
                                        if (Objects.equals(fragment.lastErrorUrl, url)) {
                                            AlertDialog errorDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                            dialog = errorDialog;
                                            View view = LayoutInflater.from(fragment.requireActivity())
                                                    .inflate(R.layout.error_dialog, null);
                                            errorDialog.setView(view);
                                        } else {
                                            dialog = fragment.getInstaErrorDialog();
                                        }
                                        dialog.show();
                                        fragment.lastErrorUrl = url;
                                        return;
                                    }
                                    // The progress dialog is not dismissed on this path, so it
                                    // stays visible while requestInstagramStory runs.
                                    fragment.requestInstagramStory(url);
                                    return;
                                }
                            }
                            // Only "/vt.tiktok.com/" links reach this point, because the block
                            // above returns from both its try and its catch. This path does not
                            // reset the views first, lists every entry, and needs "quality" on
                            // each.
                            fragment.getProgressDialog().dismiss();
                            items.clear();
                            try {
                                JSONArray medias = response.getJSONArray("medias");
                                int length = medias.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject media = medias.getJSONObject(i);
                                    String downloadUrl = media.getString("url");
                                    String extension = media.getString("extension");
                                    String quality = media.getString("quality");
                                    String fileName = System.currentTimeMillis() + "." + extension;
                                    items.add(new MediaItem(fileName, extension, downloadUrl, quality));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            // Whether the list is empty or parsing failed, the adapter below is
                            // still installed, so detailsUpdater becomes visible over whatever
                            // items were read.
                            if (items.isEmpty()) {
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            FragmentActivity activity = fragment.requireActivity();
                            MediaListAdapter mediaListAdapter = new MediaListAdapter(activity, items, fragment);
                            ((RecyclerView) fragment.binding.detailsUpdater).setAdapter(mediaListAdapter);
                            ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.VISIBLE);
                            fragment.binding.downloadInserter.setVisibility(View.GONE);
                        } else {
                            // Pin, story and "/p/" links: every entry is listed with an empty
                            // quality string, after the progress dialog is dismissed.
                            items.clear();
                            fragment.getProgressDialog().dismiss();
                            try {
                                JSONArray medias = response.getJSONArray("medias");
                                int length = medias.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject media = medias.getJSONObject(i);
                                    String downloadUrl = media.getString("url");
                                    String extension = media.getString("extension");
                                    String fileName = System.currentTimeMillis() + "." + extension;
                                    items.add(new MediaItem(fileName, extension, downloadUrl, ""));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            if (items.isEmpty()) {
                                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                dialog.setView(view);
                                dialog.show();
                            }
                            FragmentActivity activity = fragment.requireActivity();
                            MediaListAdapter mediaListAdapter = new MediaListAdapter(activity, items, fragment);
                            ((RecyclerView) fragment.binding.detailsUpdater).setAdapter(mediaListAdapter);
                            ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.VISIBLE);
                            fragment.binding.downloadInserter.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 4: {
                JSONObject response = (JSONObject) o;
                // There is no fragment.isAdded() check here, and every media is stored as mp4 without
                // reading its extension key.
                fragment.getProgressDialog().dismiss();
                // As in the default case, videoItems is cleared first.
                fragment.videoItems.clear();
                // No entry is filtered out. An answer with three entries gives three items, each
                // needing "url" and "quality". A missing key stops the loop, and the items read
                // before it stay in videoItems.
                try {
                    JSONArray medias = response.getJSONArray("medias");
                    int length = medias.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject media = medias.getJSONObject(i);
                        String downloadUrl = media.getString("url");
                        String fileName = System.currentTimeMillis() + ".mp4";
                        ArrayList<MediaItem> items = fragment.videoItems;
                        String quality = media.getString("quality");
                        items.add(new MediaItem(fileName, "mp4", downloadUrl, quality));
                    }
                    medias.getJSONObject(0).getString("url");
                    medias.getJSONObject(0).getString("url");
                    fragment.showSizeDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the dialog is guarded, because requireActivity needs the fragment to be
                    // attached.
                    if (fragment.isAdded()) {
                        AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                        View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                        dialog.setView(view);
                        dialog.show();
                    }
                }
                return;
            }
            // Matches the video path of case 2, but without the pin, story and short-link checks.
            // This case does not set requestFinished or read requestCancelled.
            case 5: {
                JSONObject response = (JSONObject) o;
                if (fragment.isAdded()) {
                    ArrayList<MediaItem> items = fragment.videoItems;
                    items.clear();
                    fragment.binding.downloadInserter.setVisibility(View.VISIBLE);
                    ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.GONE);
                    try {
                        JSONArray medias = response.getJSONArray("medias");
                        int length = medias.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject media = medias.getJSONObject(i);
                            String downloadUrl = media.getString("url");
                            String extension = media.getString("extension");
                            String fileName = System.currentTimeMillis() + "." + extension;
                            if (extension.equals("mp4")) {
                                MediaItem item;
                                if (!url.contains("www.linkedin.com/")
                                        && (!url.contains("twitter") && !url.contains("x.com"))) {
                                    String quality = media.getString("quality");
                                    item = new MediaItem(fileName, extension, downloadUrl, quality);
                                } else {
                                    item = new MediaItem(fileName, extension, downloadUrl, "video");
                                }
                                items.add(item);
                            }
                        }
                        // The progress dialog is dismissed only after a full parse. On failure it
                        // stays up while the fallback request runs.
                        fragment.getProgressDialog().dismiss();
                        medias.getJSONObject(0).getString("url");
                        medias.getJSONObject(0).getString("url");
                        fragment.showSizeDialog();
                    } catch (JSONException e) {
                        // Any parse failure, including an empty array at the first-element read,
                        // asks the fragment for another source with requestFallbackInfo for the
                        // same url.
                        e.printStackTrace();
                        if (fragment.isAdded()) {
                            fragment.requestFallbackInfo(url);
                        }
                    }
                }
                return;
            }
            // Type 7 carries a raw String body and type 9 a JSONObject, and each is parsed by its
            // own helper method.
            case 7:
                onDownloadLinkResponse(o);
                return;
            case 9:
                onMediaResponse(o);
                return;
            // Any type without its own case, including values such as 1 or 3 if they reach here,
            // is handled by this branch.
            default: {
                JSONObject response = (JSONObject) o;
                // There is no fragment.isAdded() check here, and every media is stored as mp4 without
                // reading its extension key; the list is cleared first.
                fragment.getProgressDialog().dismiss();
                ArrayList<MediaItem> items = fragment.videoItems;
                items.clear();
                // Each entry must carry "url" and "quality". The loop stops at the first entry
                // that lacks one, keeping the items added before it.
                try {
                    JSONArray medias = response.getJSONArray("medias");
                    int length = medias.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject media = medias.getJSONObject(i);
                        String downloadUrl = media.getString("url");
                        String fileName = System.currentTimeMillis() + ".mp4";
                        String quality = media.getString("quality");
                        items.add(new MediaItem(fileName, "mp4", downloadUrl, quality));
                    }
                    medias.getJSONObject(0).getString("url");
                    medias.getJSONObject(0).getString("url");
                    fragment.showSizeDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (fragment.isAdded()) {
                        AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                        View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                        dialog.setView(view);
                        dialog.show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Chooses the next request or a dialog from the type and the url substrings. The VolleyError
     * is only read by the log call in case 3.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int type = this.type;
        String url = this.url;
        LinkPasteFragment fragment = this.fragment;
        switch (type) {
            // Marks the request finished and, unless it was cancelled, starts requestVideoData for
            // the same url. No dialog is shown and the progress dialog is left as it is.
            case 1: {
                if (fragment.isAdded()) {
                    fragment.requestFinished = true;
                    if (!fragment.requestCancelled) {
                        fragment.requestVideoData(url);
                    }
                }
                return;
            }
            // If the request was not cancelled, links containing any of the six site substrings
            // are retried with requestInstagramStory. All other links get the progress dialog
            // dismissed and the generic error dialog.
            case 3: {
                if (fragment.isAdded()) {
                    fragment.requestFinished = true;
                    if (!fragment.requestCancelled) {
                        if (!url.contains("instagram") && !url.contains("facebook") && !url.contains("fb.com")
                                && !url.contains("twitter") && !url.contains("x.com") && !url.contains("tiktok")) {
                            if (!url.contains("instagram") && !url.contains("facebook") && !url.contains("fb.com")) {
                                if (!url.contains("twitter") && !url.contains("x.com")) {
                                    fragment.getProgressDialog().dismiss();
                                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                    View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                    dialog.setView(view);
                                    dialog.show();
                                } else {
                                    fragment.requestStepToDown(url);
                                }
                            } else {
                                // lastErrorUrl is compared with this link. A repeat failure for
                                // the same link gets the generic error_dialog, and a new link gets
                                // the dialog from getInstaErrorDialog. The link is then stored as
                                // lastErrorUrl.
                                Dialog dialog;
                                if (Objects.equals(fragment.lastErrorUrl, url)) {
                                    AlertDialog errorDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                                    dialog = errorDialog;
                                    View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                    errorDialog.setView(view);
                                } else {
                                    dialog = fragment.getInstaErrorDialog();
                                }
                                dialog.show();
                                fragment.lastErrorUrl = url;
                            }
                        } else {
                            fragment.requestInstagramStory(url);
                        }
                        // The error is logged under the tag "VideoURLErrors" after either path,
                        // but only for requests that were not cancelled.
                        Log.e("VideoURLErrors", "Something went wrong" + error);
                    }
                }
                return;
            }
            // Ignores the error details and passes the url to requestFallbackInfo, without
            // touching requestFinished or the progress dialog.
            case 6: {
                if (fragment.isAdded()) {
                    fragment.requestFallbackInfo(url);
                }
                return;
            }
            // The progress dialog is dismissed first. Among links without "instagram", "facebook"
            // or "fb.com", only those containing "twitter" are retried. A link containing "x.com"
            // but not "twitter" gets the error dialog here, unlike the default case.
            case 8: {
                if (fragment.isAdded()) {
                    fragment.getProgressDialog().dismiss();
                    if (!url.contains("instagram") && !url.contains("facebook") && !url.contains("fb.com")) {
                        if (url.contains("twitter")) {
                            // The progress dialog was dismissed just above, so it is shown again
                            // while requestStepToDown runs a new request.
                            fragment.getProgressDialog().show();
                            fragment.requestStepToDown(url);
                        } else {
                            AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                            View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                            dialog.setView(view);
                            dialog.show();
                        }
                    } else {
                        // If link A fails, the getInstaErrorDialog dialog is shown and A is
                        // stored. If A fails again, the generic error_dialog is shown. If link B
                        // fails in between, it replaces A as lastErrorUrl, so A's next failure
                        // gets the getInstaErrorDialog dialog again.
                        Dialog dialog;
                        if (Objects.equals(fragment.lastErrorUrl, url)) {
                            AlertDialog errorDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                            dialog = errorDialog;
                            View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                            errorDialog.setView(view);
                        } else {
                            dialog = fragment.getInstaErrorDialog();
                        }
                        dialog.show();
                        fragment.lastErrorUrl = url;
                    }
                }
                return;
            }
            // Works like case 8, except that links containing "twitter" or "x.com" are both
            // retried with requestStepToDown after the progress dialog is shown again.
            default: {
                if (fragment.isAdded()) {
                    fragment.getProgressDialog().dismiss();
                    if (!url.contains("instagram") && !url.contains("facebook") && !url.contains("fb.com")) {
                        if (!url.contains("twitter") && !url.contains("x.com")) {
                            AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                            View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                            dialog.setView(view);
                            dialog.show();
                        } else {
                            fragment.getProgressDialog().show();
                            fragment.requestStepToDown(url);
                        }
                    } else {
                        Dialog dialog;
                        if (Objects.equals(fragment.lastErrorUrl, url)) {
                            AlertDialog errorDialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                            dialog = errorDialog;
                            View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                            errorDialog.setView(view);
                        } else {
                            dialog = fragment.getInstaErrorDialog();
                        }
                        dialog.show();
                        fragment.lastErrorUrl = url;
                    }
                }
                return;
            }
        }
    }

    /**
     * Parses a String body as a JSON object and chooses a reader by the first substring the link
     * matches. The order is "likee", then "facebook" or "fb.com", then "instagram.com/stories/",
     * then "tiktok", then "instagram", then "twitter" or "x.com". The stories test must come
     * before the plain "instagram" test, because every story link also contains "instagram". A
     * link matching none of these returns after the list is cleared, showing nothing.
     */
    private final void onDownloadLinkResponse(Object o) {
        String response = (String) o;
        LinkPasteFragment fragment = this.fragment;
        String downloadLink = this.url;
        if (fragment.isAdded()) {
            fragment.getProgressDialog().dismiss();
            ArrayList<MediaItem> items = fragment.videoItems;
            items.clear();
            try {
                // A body that is not a JSON object throws JSONException here and is handled by the
                // catch at the end of the method.
                JSONObject object = new JSONObject(response);
                if (downloadLink.contains("likee")) {
                    // isNull is true both for an absent key and for a JSON null. An answer without
                    // "data" therefore adds nothing, and showErrorDialog receives an empty list.
                    if (!object.isNull("data")) {
                        String fileName = System.currentTimeMillis() + ".mp4";
                        String downloadUrl = object.getString("data");
                        items.add(new MediaItem(fileName, "mp4", downloadUrl, "hd"));
                    }
                    fragment.showErrorDialog(downloadLink, items);
                    return;
                }
                // This adds up to two items: "playable_url" labelled "sd", then
                // "playable_url_quality_hd" labelled "hd". Either key may be missing on its own.
                if (downloadLink.contains("facebook") || downloadLink.contains("fb.com")) {
                    if (!object.isNull("playable_url")) {
                        String fileName = System.currentTimeMillis() + ".mp4";
                        String downloadUrl = object.getString("playable_url");
                        items.add(new MediaItem(fileName, "mp4", downloadUrl, "sd"));
                    }
                    if (!object.isNull("playable_url_quality_hd")) {
                        String fileName = System.currentTimeMillis() + ".mp4";
                        String downloadUrl = object.getString("playable_url_quality_hd");
                        items.add(new MediaItem(fileName, "mp4", downloadUrl, "hd"));
                    }
                    fragment.showErrorDialog(downloadLink, items);
                    return;
                }
                if (downloadLink.contains("instagram.com/stories/")) {
                    // A missing or null "result" passes the still-empty list to showErrorDialog
                    // without changing the views.
                    if (object.isNull("result")) {
                        fragment.showErrorDialog(downloadLink, items);
                        return;
                    }
                    JSONArray result = object.getJSONArray("result");
                    int length = result.length();
                    // Items build up across all stories, because the list is cleared only once,
                    // before the loop.
                    for (int i = 0; i < length; i++) {
                        JSONObject story = result.getJSONObject(i);
                        // A story without "image_versions2" adds only its video versions. It then
                        // calls showErrorDialog with the list so far and moves to the next story,
                        // skipping the adapter code below.
                        if (story.isNull("image_versions2")) {
                            if (!story.isNull("video_versions")) {
                                JSONArray videoVersions = story.getJSONArray("video_versions");
                                int videoCount = videoVersions.length();
                                for (int j = 0; j < videoCount; j++) {
                                    JSONObject video = videoVersions.getJSONObject(j);
                                    if (!video.isNull("url")) {
                                        String fileName = System.currentTimeMillis() + ".mp4";
                                        String downloadUrl = video.getString("url");
                                        items.add(new MediaItem(fileName, "mp4", downloadUrl, "hd"));
                                    }
                                }
                            }
                            fragment.showErrorDialog(downloadLink, items);
                            continue;
                        }
                        // A story that has images adds all its video versions first, each labelled
                        // "hd", before its image candidates.
                        if (!story.isNull("video_versions")) {
                            JSONArray videoVersions = story.getJSONArray("video_versions");
                            int videoCount = videoVersions.length();
                            for (int j = 0; j < videoCount; j++) {
                                JSONObject video = videoVersions.getJSONObject(j);
                                if (!video.isNull("url")) {
                                    String fileName = System.currentTimeMillis() + ".mp4";
                                    String downloadUrl = video.getString("url");
                                    items.add(new MediaItem(fileName, "mp4", downloadUrl, "hd"));
                                }
                            }
                        }
                        JSONObject images = story.getJSONObject("image_versions2");
                        if (!images.isNull("candidates")) {
                            JSONArray candidates = images.getJSONArray("candidates");
                            // With three or more candidates only index 0 is used. With one or two,
                            // each candidate that has a url is added, so two candidates can give
                            // two jpg items.
                            if (candidates.length() > 2) {
                                // Many sizes offered: only the first candidate is taken
                                JSONObject candidate = candidates.getJSONObject(0);
                                if (!candidate.isNull("url")) {
                                    String quality;
                                    // The quality is "width"x"height" when both keys are present
                                    // and otherwise "hd". For example, 1080 and 1920 give
                                    // "1080x1920" and a file name like "1234_1080x1920.jpg".
                                    if (!candidate.isNull("width") && !candidate.isNull("height")) {
                                        quality = candidate.getString("width") + "x" + candidate.getString("height");
                                    } else {
                                        quality = "hd";
                                    }
                                    String fileName = System.currentTimeMillis() + "_" + quality + ".jpg";
                                    String downloadUrl = candidate.getString("url");
                                    items.add(new MediaItem(fileName, "jpg", downloadUrl, quality));
                                }
                            } else {
                                int candidateCount = candidates.length();
                                for (int j = 0; j < candidateCount; j++) {
                                    JSONObject candidate = candidates.getJSONObject(j);
                                    if (!candidate.isNull("url")) {
                                        String quality;
                                        if (!candidate.isNull("width") && !candidate.isNull("height")) {
                                            quality = candidate.getString("width") + "x" + candidate.getString("height");
                                        } else {
                                            quality = "hd";
                                        }
                                        String fileName = System.currentTimeMillis() + "_" + quality + ".jpg";
                                        String downloadUrl = candidate.getString("url");
                                        items.add(new MediaItem(fileName, "jpg", downloadUrl, quality));
                                    }
                                }
                            }
                        }
                        // This runs once for each story that has images, so the adapter is rebuilt
                        // over the accumulated list each time. An empty list shows the error
                        // dialog instead.
                        if (!items.isEmpty()) {
                            FragmentActivity activity = fragment.requireActivity();
                            MediaListAdapter mediaListAdapter = new MediaListAdapter(activity, items, fragment);
                            ((RecyclerView) fragment.binding.detailsUpdater).setAdapter(mediaListAdapter);
                            ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.VISIBLE);
                            fragment.binding.downloadInserter.setVisibility(View.GONE);
                        } else {
                            try {
                                FragmentActivity activity = fragment.requireActivity();
                                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                                dialog.setView(LayoutInflater.from(fragment.requireActivity())
                                        .inflate(R.layout.error_dialog, null));
                                dialog.show();
                            } catch (Exception e) {
                                // The dialog is optional here
                            }
                        }
                    }
                    return;
                }
                // Each format that has a "url" must also carry "resolution", which goes into the
                // file name. For example, resolution "720x1280" at millis 1234 gives
                // "1234_720x1280.mp4". A missing resolution throws to the catch.
                if (downloadLink.contains("tiktok")) {
                    if (!object.isNull("formats")) {
                        JSONArray formats = object.getJSONArray("formats");
                        int length = formats.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject format = formats.getJSONObject(i);
                            if (!format.isNull("url")) {
                                String downloadUrl = format.getString("url");
                                String resolution = format.getString("resolution");
                                String fileName = System.currentTimeMillis() + "_" + resolution + ".mp4";
                                items.add(new MediaItem(fileName, "mp4", downloadUrl, "hd"));
                            }
                        }
                    }
                    fragment.showErrorDialog(downloadLink, items);
                    return;
                }
                // Links containing "instagram" but not "instagram.com/stories/" end up here. Only
                // data.shortcode_media.video_url is read, so at most one item results.
                if (downloadLink.contains("instagram")) {
                    if (!object.isNull("data")) {
                        JSONObject data = object.getJSONObject("data");
                        if (!data.isNull("shortcode_media")) {
                            JSONObject shortcodeMedia = data.getJSONObject("shortcode_media");
                            if (!shortcodeMedia.isNull("video_url")) {
                                String fileName = System.currentTimeMillis() + ".mp4";
                                String downloadUrl = shortcodeMedia.getString("video_url");
                                items.add(new MediaItem(fileName, "mp4", downloadUrl, "hd"));
                            }
                        }
                    }
                    fragment.showErrorDialog(downloadLink, items);
                    return;
                }
                // A link matching none of the substrings stops here. The progress dialog is
                // already dismissed and the list cleared, and no dialog or list appears.
                if (!downloadLink.contains("twitter") && !downloadLink.contains("x.com")) {
                    return;
                }
                // Walks data, tweetResult, result, legacy, entities and media, skipping any level
                // that is null. Every variant that has a url, across all media, becomes an "hd"
                // mp4 item, so two media with three variants each give six items.
                if (!object.isNull("data")) {
                    JSONObject data = object.getJSONObject("data");
                    if (!data.isNull("tweetResult")) {
                        JSONObject tweetResult = data.getJSONObject("tweetResult");
                        if (!tweetResult.isNull("result")) {
                            JSONObject result = tweetResult.getJSONObject("result");
                            if (!result.isNull("legacy")) {
                                JSONObject legacy = result.getJSONObject("legacy");
                                if (!legacy.isNull("entities")) {
                                    JSONObject entities = legacy.getJSONObject("entities");
                                    if (!entities.isNull("media")) {
                                        JSONArray mediaList = entities.getJSONArray("media");
                                        int length = mediaList.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject media = mediaList.getJSONObject(i);
                                            if (!media.isNull("video_info")) {
                                                JSONObject videoInfo = media.getJSONObject("video_info");
                                                if (!videoInfo.isNull("variants")) {
                                                    JSONArray variants = videoInfo.getJSONArray("variants");
                                                    int variantCount = variants.length();
                                                    for (int j = 0; j < variantCount; j++) {
                                                        JSONObject variant = variants.getJSONObject(j);
                                                        if (!variant.isNull("url")) {
                                                            String fileName = System.currentTimeMillis() + ".mp4";
                                                            String downloadUrl = variant.getString("url");
                                                            items.add(new MediaItem(fileName, "mp4", downloadUrl, "hd"));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                fragment.showErrorDialog(downloadLink, items);
                return;
            } catch (JSONException e) {
                // Unparsable response: fall back to another source or show an error
                if (fragment.isAdded()) {
                    fragment.getProgressDialog().dismiss();
                    // Links containing "twitter" or "x.com" are retried with requestStepToDown
                    // after the progress dialog is shown again. Links containing "instagram",
                    // "facebook" or "fb.com" get the first-or-repeat dialog choice. All others get
                    // the generic error dialog.
                    if (!downloadLink.contains("twitter") && !downloadLink.contains("x.com")) {
                        if (!downloadLink.contains("instagram") && !downloadLink.contains("facebook")
                                && !downloadLink.contains("fb.com")) {
                            FragmentActivity activity = fragment.requireActivity();
                            AlertDialog dialog = new AlertDialog.Builder(activity).create();
                            dialog.setView(LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null));
                            dialog.show();
                        } else {
                            Dialog dialog;
                            // Works like onErrorResponse: a repeat of lastErrorUrl gets the
                            // generic dialog, and the link is stored either way.
                            if (Objects.equals(fragment.lastErrorUrl, downloadLink)) {
                                FragmentActivity activity = fragment.requireActivity();
                                AlertDialog errorDialog = new AlertDialog.Builder(activity).create();
                                dialog = errorDialog;
                                View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null);
                                errorDialog.setView(view);
                            } else {
                                dialog = fragment.getInstaErrorDialog();
                            }
                            dialog.show();
                            fragment.lastErrorUrl = downloadLink;
                        }
                    } else {
                        fragment.getProgressDialog().show();
                        fragment.requestStepToDown(downloadLink);
                    }
                }
            }
        }
    }

    /**
     * Handles type 9 much like the video path of case 2. It also treats "threads.net/" links as
     * list links and checks neither requestFinished nor requestCancelled. Parse failures are only
     * printed, so no error dialog appears from this method.
     */
    private final void onMediaResponse(Object o) {
        JSONObject response = (JSONObject) o;
        LinkPasteFragment fragment = this.fragment;
        String url = this.url;
        if (fragment.isAdded()) {
            fragment.getProgressDialog().dismiss();
            boolean isPin = url.contains("/pin/");
            ArrayList<MediaItem> items = fragment.videoItems;
            // Links without "/pin/", "/stories/", "/p/" or "threads.net/" show downloadInserter
            // and hide detailsUpdater before parsing, then go to the size dialog. The others are
            // listed.
            if (!isPin && !url.contains("/stories/") && !url.contains("/p/") && !url.contains("threads.net/")) {
                ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.GONE);
                fragment.binding.downloadInserter.setVisibility(View.VISIBLE);
                items.clear();
                try {
                    JSONArray medias = response.getJSONArray("medias");
                    int length = medias.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject media = medias.getJSONObject(i);
                        String downloadUrl = media.getString("url");
                        String extension = media.getString("extension");
                        String fileName = System.currentTimeMillis() + "." + extension;
                        if (Objects.equals(extension, "mp4")) {
                            if (!url.contains("www.linkedin.com/") && !url.contains("twitter") && !url.contains("x.com")) {
                                // The quality prefers "format", then "quality", then "HD". An
                                // entry with format "a" and quality "b" gets "a", one with only
                                // quality "b" gets "b", and one with neither gets "HD".
                                String quality = "HD";
                                if (!media.isNull("format")) {
                                    quality = media.getString("format");
                                } else if (!media.isNull("quality")) {
                                    quality = media.getString("quality");
                                }
                                items.add(new MediaItem(fileName, extension, downloadUrl, quality));
                            } else {
                                items.add(new MediaItem(fileName, extension, downloadUrl, "video"));
                            }
                        }
                    }
                    // An empty array throws here, and the catch only prints the stack trace. The
                    // progress dialog stays dismissed and downloadInserter stays visible.
                    medias.getJSONObject(0).getString("url");
                    medias.getJSONObject(0).getString("url");
                    fragment.showSizeDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // This path has no empty-list check, so an empty or partly parsed answer still
                // installs an adapter over the items read before any failure.
                items.clear();
                try {
                    JSONArray medias = response.getJSONArray("medias");
                    int length = medias.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject media = medias.getJSONObject(i);
                        String downloadUrl = media.getString("url");
                        String extension = media.getString("extension");
                        String fileName = System.currentTimeMillis() + "." + extension;
                        items.add(new MediaItem(fileName, extension, downloadUrl, ""));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FragmentActivity activity = fragment.requireActivity();
                MediaListAdapter mediaListAdapter = new MediaListAdapter(activity, items, fragment);
                ((RecyclerView) fragment.binding.detailsUpdater).setAdapter(mediaListAdapter);
                ((RecyclerView) fragment.binding.detailsUpdater).setVisibility(View.VISIBLE);
                fragment.binding.downloadInserter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the three values unchanged and checks none of them. A null url would throw
     * NullPointerException at the first contains call in a handler.
     */
    public VideoUrlListener(LinkPasteFragment fragment, String url, int type) {
        this.type = type;
        this.fragment = fragment;
        this.url = url;
    }
}
