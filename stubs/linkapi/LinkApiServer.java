// Stands in for the link-resolving API (video-data?url=...) that the link-paste screen calls.
package linkapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers GET ...?url=PAGE[&token=...] and POST {"url": PAGE}: it fetches PAGE and returns the videos found there
 * (video/source tags, og:video meta) as {url, title, thumbnail, medias:[{url, extension, quality, width, height}]},
 * plus one object {url} per known quality under the keys the app reads ("720p", "HD Quality – 720p" ...).
 * A page that cannot be fetched gets a 502.
 */
public final class LinkApiServer {
    private static HttpServer server;

    private static final Pattern TAG = Pattern.compile("<(video|source|meta|title)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([a-zA-Z_:][-a-zA-Z0-9_:.]*)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern TITLE_TEXT = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);
    private static final Pattern QUALITY_IN_URL = Pattern.compile("(?<![0-9])(2160|1440|1080|720|540|480|360|240|144)[pP]?(?![0-9])");

    public static synchronized void start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LinkApiServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (JSONException e) {
            send(exchange, 400, "{\"error\": \"bad request\"}");
        }
    }

    private static void answer(HttpExchange exchange) throws IOException, JSONException {
        String page;
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            page = body.trim().isEmpty() ? "" : new JSONObject(body).optString("url", "");
        } else {
            page = pageFromQuery(exchange.getRequestURI().getRawQuery());
        }
        if (page.isEmpty()) {
            send(exchange, 400, new JSONObject().put("error", "no url").toString());
            return;
        }
        String html;
        try {
            html = fetch(page);
        } catch (IOException e) {
            send(exchange, 502, new JSONObject().put("error", "cannot fetch " + page + ": " + e.getMessage()).toString());
            return;
        }
        send(exchange, 200, answer(page, html).toString());
    }

    /** Everything after "url=" up to "&token=" is the link, decoded when the app encoded it. */
    static String pageFromQuery(String rawQuery) {
        if (rawQuery == null) return "";
        int at = rawQuery.indexOf("url=");
        if (at < 0) return "";
        String value = rawQuery.substring(at + 4);
        int token = value.lastIndexOf("&token=");
        if (token >= 0) value = value.substring(0, token);
        if (value.contains("%3A") || value.contains("%3a") || value.contains("%2F") || value.contains("%2f")) {
            value = URLDecoder.decode(value, StandardCharsets.UTF_8);
        }
        return value;
    }

    private static String fetch(String page) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setInstanceFollowRedirects(true);
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new IOException("HTTP " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    static JSONObject answer(String page, String html) throws IOException, JSONException {
        URL base = new URL(page);
        String title = "";
        String ogTitle = "";
        String thumbnail = "";
        // url -> {extension, quality, width, height}, in page order
        Map<String, Map<String, String>> found = new LinkedHashMap<>();
        Map<String, String> video = null; // attributes of the <video> the next <source> tags belong to
        Map<String, String> lastOg = null;
        Matcher titleText = TITLE_TEXT.matcher(html);
        if (titleText.find()) title = titleText.group(1).trim();

        Matcher tag = TAG.matcher(html);
        while (tag.find()) {
            String name = tag.group(1).toLowerCase(Locale.ROOT);
            Map<String, String> attrs = attributes(tag.group(2));
            if (name.equals("video")) {
                video = attrs;
                if (thumbnail.isEmpty() && attrs.containsKey("poster")) thumbnail = resolve(base, attrs.get("poster"));
                if (attrs.containsKey("src")) add(found, base, attrs.get("src"), attrs, null);
            } else if (name.equals("source")) {
                if (attrs.containsKey("src")) add(found, base, attrs.get("src"), attrs, video);
            } else if (name.equals("meta")) {
                String property = attrs.getOrDefault("property", attrs.getOrDefault("name", "")).toLowerCase(Locale.ROOT);
                String content = attrs.getOrDefault("content", "");
                if (content.isEmpty()) continue;
                switch (property) {
                    case "og:video":
                    case "og:video:url":
                    case "og:video:secure_url":
                        lastOg = add(found, base, content, new HashMap<>(), null);
                        break;
                    case "og:video:type":
                        if (lastOg != null) lastOg.put("extension", extension(content, lastOg.get("url")));
                        break;
                    case "og:video:width":
                        if (lastOg != null) lastOg.put("width", content);
                        break;
                    case "og:video:height":
                        if (lastOg != null) {
                            lastOg.put("height", content);
                            if (lastOg.get("guessed") != null) lastOg.put("quality", content + "p");
                        }
                        break;
                    case "og:title":
                        ogTitle = content;
                        break;
                    case "og:image":
                        thumbnail = resolve(base, content);
                        break;
                    default:
                        break;
                }
            }
        }

        JSONObject result = new JSONObject();
        result.put("url", page);
        result.put("title", ogTitle.isEmpty() ? title : ogTitle);
        result.put("thumbnail", thumbnail);
        JSONArray medias = new JSONArray();
        for (Map<String, String> media : found.values()) {
            JSONObject item = new JSONObject();
            item.put("url", media.get("url"));
            item.put("extension", media.get("extension"));
            item.put("quality", media.get("quality"));
            if (media.get("width") != null) item.put("width", media.get("width"));
            if (media.get("height") != null) item.put("height", media.get("height"));
            medias.put(item);
            String label = media.get("quality");
            JSONObject link = new JSONObject().put("url", media.get("url"));
            if (label.matches("[0-9]+p")) {
                if (!result.has(label)) result.put(label, link);
                String named = label.equals("1080p") ? "Full HD Quality – 1080p"
                        : label.equals("720p") ? "HD Quality – 720p"
                        : label.equals("480p") ? "SD Quality – 480p"
                        : label.equals("360p") ? "Medium Quality" : null;
                if (named != null && !result.has(named)) result.put(named, link);
            } else if (!result.has("DOWNLOAD HD")) {
                result.put("DOWNLOAD HD", link);
            }
        }
        result.put("medias", medias);
        return result;
    }

    /** Adds one link (once per url); its quality comes from the tag, its video tag or the url, in that order. */
    private static Map<String, String> add(Map<String, Map<String, String>> found, URL base, String src,
                                           Map<String, String> attrs, Map<String, String> video) {
        String url = resolve(base, src);
        if (url.isEmpty() || url.startsWith("blob:") || url.startsWith("data:")) return null;
        Map<String, String> media = found.get(url);
        if (media != null) return media;
        media = new HashMap<>();
        media.put("url", url);
        media.put("extension", extension(attrs.getOrDefault("type", ""), url));
        String height = attrs.get("height");
        if (height == null && video != null) height = video.get("height");
        String width = attrs.get("width");
        if (width == null && video != null) width = video.get("width");
        if (height != null) media.put("height", height);
        if (width != null) media.put("width", width);
        String quality = null;
        for (String key : new String[]{"data-quality", "label", "res", "size", "quality"}) {
            String value = attrs.get(key);
            if (value != null && !value.trim().isEmpty()) {
                quality = value.trim().matches("[0-9]+") ? value.trim() + "p" : value.trim();
                break;
            }
        }
        if (quality == null && height != null && height.trim().matches("[0-9]+")) quality = height.trim() + "p";
        if (quality == null) {
            Matcher inUrl = QUALITY_IN_URL.matcher(url.replaceAll("\\?.*$", ""));
            String last = null;
            while (inUrl.find()) last = inUrl.group(1);
            if (last != null) quality = last + "p";
        }
        if (quality == null) {
            quality = "HD";
            media.put("guessed", "true");
        }
        media.put("quality", quality);
        found.put(url, media);
        return media;
    }

    private static String extension(String type, String url) {
        String t = type.toLowerCase(Locale.ROOT);
        if (t.startsWith("video/")) {
            String sub = t.substring(6).split("[;+]")[0].trim();
            if (sub.equals("quicktime")) return "mov";
            if (sub.equals("x-matroska")) return "mkv";
            if (!sub.isEmpty() && !sub.startsWith("x-")) return sub;
        }
        if (t.contains("mpegurl")) return "m3u8";
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && dot < path.length() - 1) return path.substring(dot + 1).toLowerCase(Locale.ROOT);
        return "mp4";
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> attrs = new HashMap<>();
        Matcher m = ATTR.matcher(text);
        while (m.find()) {
            String value = m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5);
            attrs.put(m.group(1).toLowerCase(Locale.ROOT), value.replace("&amp;", "&"));
        }
        return attrs;
    }

    private static String resolve(URL base, String src) {
        try {
            return new URL(base, src.trim()).toString();
        } catch (IOException e) {
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
