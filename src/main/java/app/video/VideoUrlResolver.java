/*
 * Coroutine body that takes a page URL and a candidate media URL, decides which site the media URL
 * belongs to, and builds a VideoInfo describing it. create copies the two URLs into a fresh
 * instance bound to a continuation, and invoke calls create and then invokeSuspend, which runs
 * straight through with no suspension point. If pageUrl fails UrlUtils.isValidUrl, an all-null
 * VideoInfo is returned. Otherwise an if/else chain of substring tests on videoUrl picks at most
 * one branch: some rewrite the URL into a page link, others open a connection to read its
 * content-length. Network failures are logged and leave the all-null result, while any other
 * throwable is rethrown unchanged.
 */
package app.video;

import android.util.Log;

import app.util.BrowserUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class VideoUrlResolver extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Must pass UrlUtils.isValidUrl for any branch to run, and is copied into every VideoInfo the
     * branches build.
     */
    public final String pageUrl;
    /**
     * Only matched by plain substring tests, never parsed as a whole, so the branch order decides
     * which test wins when several match.
     */
    public final String videoUrl;

    /**
     * The arity 2 passed to the superclass matches the two arguments invoke accepts.
     */
    public VideoUrlResolver(String pageUrl, String videoUrl, Continuation a)
    {
        super(2, a);
        this.pageUrl = pageUrl;
        this.videoUrl = videoUrl;
    }

    /**
     * obj is ignored; each call yields a new instance carrying the same two URLs, so one resolver
     * can be run more than once.
     */
    @Override
    public final Continuation create(Object obj, Continuation a)
    {
        return new VideoUrlResolver(pageUrl, videoUrl, a);
    }

    /**
     * The first argument is cast to CoroutineScope and the second to Continuation, so other types
     * fail with ClassCastException before any work starts.
     */
    @Override
    public final Object invoke(Object asyncscope, Object continuation)
    {
        return ((VideoUrlResolver)create((CoroutineScope)asyncscope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Returns the VideoInfo directly as the coroutine result. The tests run in order and the first
     * match wins, so a URL containing both "bytestart" and a later marker is handled only by the
     * bytestart branch.
     */
    @Override
    public final Object invokeSuspend(Object obj)
    {
        try
        {
            // If the resume value is a failure result, its exception is thrown here and reaches
            // the outer catch before any URL is examined.
            ResultKt.throwOnFailure(obj);
            boolean flag = UrlUtils.isValidUrl(pageUrl);
            if(flag)
            {
                // pageUrl was already validated, so this parse is not expected to fail; any
                // exception would still reach the outer catch.
                String host = (new URL(pageUrl)).getHost();
                // This all-null value is the result whenever no branch replaces it, including when
                // a branch's request fails.
                VideoInfo info = new VideoInfo(null, null, null, null, null, null);
                // Only logs; resolution continues the same way regardless.
                if(host.contains("something naughty"))
                {
                    Log.i(UrlUtils.TAG, "startEngine: dont");
                }
                int j;
                int k;
                if(videoUrl.contains("www.dailymotion.com"))
                {
                    String as[] = (String[])(new Regex("[/?]")).split(videoUrl, 0).toArray(new String[0]);
                    k = 0;
                    j = as.length;
                    for(; k < as.length; k++)
                        if(Intrinsics.areEqual(as[k], "video"))
                        {
                            String as2 = "https://www.dailymotion.com/video/" + as[k + 1];
                            info = new VideoInfo(null, "mp4", as2, "video", pageUrl, "dailymotion.com");
                            k = j;
                        }

                } else
                if(videoUrl.contains("m.youtube.com/watch?"))
                {
                    String as[] = (String[])(new Regex("=")).split(videoUrl, 0).toArray(new String[0]);
                    as = (String[])(new Regex("&")).split(as[1], 0).toArray(new String[0]);
                    String s = "https://www.youtube.com/watch?v=" + as[0];
                    info = new VideoInfo(null, "mp4", s, "video", pageUrl, "youtube.com");
                } else
                if(videoUrl.contains("player.vimeo.com/video/") && videoUrl.contains("config"))
                {
                    String as[] = (String[])StringsKt.split(videoUrl, new String[] {
                        "/"
                    }, false, 0).toArray(new String[0]);
                    k = 0;
                    j = as.length;
                    for(; k < as.length; k++)
                        if(Intrinsics.areEqual(as[k], "video"))
                        {
                            String s1 = "https://vimeo.com/" + as[k + 1];
                            k = j;
                            info = new VideoInfo(null, "mp4", s1, pageUrl, pageUrl, "vimeo.com");
                        }
                } else
                {
                    if(videoUrl.contains("bytestart"))
                    {
                        Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(videoUrl).toString());
                        // k is the start of the last "&bytestart" and j the first "fbcdn". Without
                        // an "fbcdn" before that "&bytestart" the URL is used unchanged.
                        k = videoUrl.lastIndexOf("&bytestart");
                        j = videoUrl.indexOf("fbcdn");
                        String as = videoUrl;
                        if(j >= 0 && j < k)
                        {
                            as = videoUrl.substring(j, k);
                            as = (new StringBuilder("https://video.xx.")).append(as).toString();
                        }
                        try
                        {
                            // connect performs a request on the calling thread, so this branch
                            // blocks for the network round trip.
                            URLConnection urlconnection = (new URL(as)).openConnection();
                            urlconnection.connect();
                            String size = urlconnection.getHeaderField("content-length");
                            // A missing content-length header is recorded as the string "0" rather
                            // than null, so this branch always yields a non-null size once the
                            // connection succeeds.
                            if(size != null)
                            {
                                info = new VideoInfo(size, "mp4", as, "video", pageUrl, "facebook.com");
                            } else
                            {
                                info = new VideoInfo("0", "mp4", as, "video", pageUrl, "facebook.com");
                            }
                        }
                        catch(MalformedURLException _ex)
                        {
                            Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                        catch(IOException _ex)
                        {
                            Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                    } else
                    if(videoUrl.contains("https://video.like.video/eu_live"))
                    {
                        // Only URLs that also contain ".mp4" are fetched; others keep the all-null
                        // result without any request.
                        if(videoUrl.contains(".mp4"))
                        {
                            try
                            {
                                URLConnection urlconnection1 = (new URL(videoUrl)).openConnection();
                                urlconnection1.connect();
                                String size = urlconnection1.getHeaderField("content-length");
                                // With no content-length the all-null result is kept. A
                                // non-numeric value makes parseInt throw NumberFormatException,
                                // which the two catches below don't handle, so it leaves through
                                // the outer catch.
                                if(size != null)
                                {
                                    int i = Integer.parseInt(size);
                                    Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(BrowserUtils.formatSize(i)).toString());
                                    info = new VideoInfo(size, "mp4", videoUrl, "video", pageUrl, "like.com");
                                }
                            }
                            catch(MalformedURLException _ex)
                            {
                                Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                            }
                            catch(IOException _ex)
                            {
                                Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                            }
                        }
                    } else
                    if(videoUrl.contains("assets") || videoUrl.contains("internal") || videoUrl.contains("language"))
                    {
                        Log.i(UrlUtils.TAG, "startEngine: no no oono");
                    } else
                    if(videoUrl.contains("https://video.flyp9-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp9-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp8-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp8-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp7-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp7-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp6-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp6-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp5-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp5-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp4-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp4-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp3-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp3-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp2-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp2-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp1-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp1-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp0-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp0-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb9-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb9-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb8-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb8-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb7-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb7-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb6-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb6-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb5-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb5-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb4-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb4-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb3-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb3-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb2-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb2-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb1-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb1-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb0-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb0-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe9-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe9-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe8-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe8-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe7-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe7-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe6-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe6-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe5-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe5-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe4-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe4-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe3-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe3-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe2-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe2-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe1-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe1-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe0-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe0-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp20-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp20-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp19-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp19-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp18-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp18-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp17-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp17-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp16-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp16-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp15-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp15-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp14-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp14-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp13-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp13-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp12-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp12-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp11-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp11-2.fna.fbcdn.net") || videoUrl.contains("https://video.flyp10-1.fna.fbcdn.net") || videoUrl.contains("https://video.flyp10-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb20-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb20-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb19-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb19-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb18-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb18-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb17-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb17-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb16-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb16-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb15-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb15-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb14-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb14-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb13-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb13-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb12-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb12-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb11-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb11-2.fna.fbcdn.net") || videoUrl.contains("https://video.fisb10-1.fna.fbcdn.net") || videoUrl.contains("https://video.fisb10-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe20-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe20-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe19-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe19-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe18-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe18-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe17-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe17-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe16-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe16-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe15-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe15-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe14-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe14-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe13-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe13-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe12-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe12-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe11-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe11-2.fna.fbcdn.net") || videoUrl.contains("https://video.flhe10-1.fna.fbcdn.net") || videoUrl.contains("https://video.flhe10-2.fna.fbcdn.net"))
                    {
                        // Reached when videoUrl contains one of the listed host prefixes. The
                        // header value is stored without parsing, so a missing content-length
                        // gives a VideoInfo with a null first argument rather than the all-null
                        // result.
                        try
                        {
                            URLConnection urlconnection5 = (new URL(videoUrl)).openConnection();
                            urlconnection5.connect();
                            String s3 = urlconnection5.getHeaderField("content-length");
                            info = new VideoInfo(s3, "mp4", videoUrl, "video", pageUrl, "imdb.com");
                        }
                        catch(MalformedURLException _ex)
                        {
                            Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                        catch(IOException _ex)
                        {
                            Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                    } else
                    if(videoUrl.contains("https://imdb-video.media-imdb.com"))
                    {
                        // Same request and unparsed storage as the host-list branch, for URLs
                        // containing this media prefix.
                        try
                        {
                            URLConnection urlconnection2 = (new URL(videoUrl)).openConnection();
                            urlconnection2.connect();
                            String s2 = urlconnection2.getHeaderField("content-length");
                            info = new VideoInfo(s2, "mp4", videoUrl, "video", pageUrl, "imdb.com");
                        }
                        catch(MalformedURLException _ex)
                        {
                            Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                        catch(IOException _ex)
                        {
                            Log.i(UrlUtils.TAG, (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                    } else
                    if(videoUrl.contains("https://www.instagram.com/tv/") || videoUrl.contains("https://www.instagram.com/reel/"))
                    {
                        // Matches instagram tv and reel links and requests the link itself, not a
                        // rewritten media URL.
                        try
                        {
                            URLConnection urlconnection3 = (new URL(videoUrl)).openConnection();
                            urlconnection3.connect();
                            String size = urlconnection3.getHeaderField("content-length");
                            // getTag returns the same TAG field the other branches read directly.
                            String tag = UrlUtils.getTag();
                            // parseInt throws NumberFormatException when the header is missing or
                            // not numeric. It is caught below with the IO exceptions, and the
                            // all-null result is kept.
                            int l = Integer.parseInt(size);
                            String formatted = BrowserUtils.formatSize(l);
                            Log.i(tag, (new StringBuilder("startEngine: ")).append(formatted).toString());
                            info = new VideoInfo(size, "mp4", videoUrl, "video", pageUrl, "instagram.com");
                        }
                        catch(MalformedURLException _ex)
                        {
                            Log.i(UrlUtils.getTag(), (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                        catch(IOException | NumberFormatException _ex)
                        {
                            Log.i(UrlUtils.getTag(), (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                    } else
                    if(videoUrl.contains("https://media.cl-converter.com/"))
                    {
                        // Builds its VideoInfo exactly as the instagram branch does, including the
                        // same site label, and the same parse rule applies: a missing or
                        // non-numeric content-length leaves the all-null result.
                        try
                        {
                            URLConnection urlconnection4 = (new URL(videoUrl)).openConnection();
                            urlconnection4.connect();
                            String size = urlconnection4.getHeaderField("content-length");
                            String tag = UrlUtils.getTag();
                            // The same parse rule applies as in the branch above: a missing or
                            // non-numeric content-length is caught below.
                            Log.i(tag, (new StringBuilder("startEngine: ")).append(BrowserUtils.formatSize(Integer.parseInt(size))).toString());
                            info = new VideoInfo(size, "mp4", videoUrl, "video", pageUrl, "instagram.com");
                        }
                        catch(MalformedURLException _ex)
                        {
                            Log.i(UrlUtils.getTag(), (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                        catch(IOException | NumberFormatException _ex)
                        {
                            Log.i(UrlUtils.getTag(), (new StringBuilder("startEngine: ")).append(_ex.getMessage()).toString());
                        }
                    }
                }
                // Holds whatever the matched branch last assigned, or the all-null value from
                // before the chain when no branch matched or its request failed.
                return info;
            }
            // Reached only when pageUrl fails validation; no connection is opened.
            return new VideoInfo(null, null, null, null, null, null);
        }
        catch(Throwable thrown)
        {
            // rethrow always throws, so this throw statement never completes; it only lets the
            // compiler see that the block ends. Checked exceptions propagate unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // At the call site T is inferred as RuntimeException, and the erased cast doesn't change
        // the object, so the original throwable is thrown unchanged.
        throw (T)thrown;
    }

}
