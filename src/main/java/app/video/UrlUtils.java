/*
 * Checks whether a string parses both as a URL and as a URI, and exposes a class-name tag that the
 * resolver's log calls use.
 */
package app.video;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import kotlin.jvm.internal.Reflection;

public abstract class UrlUtils
{

    public static final String TAG = Reflection.getOrCreateKotlinClass(UrlUtils.class).getSimpleName();

    public static final String getTag()
    {
        return TAG;
    }

    public static boolean isValidUrl(String s)
    {
        // Stays false unless both the URL constructor and toURI succeed; either exception returns
        // false at once.
        boolean flag = false;
        try
        {
            (new URL(s)).toURI();
            flag = true;
        }
        catch(MalformedURLException _ex)
        {
            return false;
        }
        catch(URISyntaxException _ex)
        {
            return false;
        }
        return flag;
    }

}
