// Not built: the kinds that left the merged class app.media.util.MediaHelper (they copy library internals, nothing in the
// app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; findEntryById stays in src/main/java.


import android.graphics.Path;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import androidx.recyclerview.widget.v0_2;

import b5.r0_2;
import b5.z1_2;

import b7.d0_2;
import b7.g0_2;
import b7.n0_2;

import c5.b0_2;

import c7.w_2;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.ab1;
import com.google.android.gms.internal.ads.ad1;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.c71;
import com.google.android.gms.internal.ads.ca1;
import com.google.android.gms.internal.ads.cd1;
import com.google.android.gms.internal.ads.ce1;
import com.google.android.gms.internal.ads.dq1;
import com.google.android.gms.internal.ads.ea1;
import com.google.android.gms.internal.ads.ed1;
import com.google.android.gms.internal.ads.ee1;
import com.google.android.gms.internal.ads.eg1;
import com.google.android.gms.internal.ads.er0;
import com.google.android.gms.internal.ads.f4_2;
import com.google.android.gms.internal.ads.fb1;
import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.fz;
import com.google.android.gms.internal.ads.gb1;
import com.google.android.gms.internal.ads.gd1;
import com.google.android.gms.internal.ads.ge1;
import com.google.android.gms.internal.ads.gg1;
import com.google.android.gms.internal.ads.h11;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.i20;
import com.google.android.gms.internal.ads.ie1;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.gms.internal.ads.jt1;
import com.google.android.gms.internal.ads.k11;
import com.google.android.gms.internal.ads.kh1;
import com.google.android.gms.internal.ads.l71;
import com.google.android.gms.internal.ads.le1;
import com.google.android.gms.internal.ads.lf1;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.m81;
import com.google.android.gms.internal.ads.m91;
import com.google.android.gms.internal.ads.me1;
import com.google.android.gms.internal.ads.nf1;
import com.google.android.gms.internal.ads.p71;
import com.google.android.gms.internal.ads.p81;
import com.google.android.gms.internal.ads.q81;
import com.google.android.gms.internal.ads.qg1;
import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.r81;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.tf1;
import com.google.android.gms.internal.ads.tt1;
import com.google.android.gms.internal.ads.v71;
import com.google.android.gms.internal.ads.va1;
import com.google.android.gms.internal.ads.vf1;
import com.google.android.gms.internal.ads.vs1;
import com.google.android.gms.internal.ads.vt1;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.wa1;
import com.google.android.gms.internal.ads.wt1;
import com.google.android.gms.internal.ads.xd1;
import com.google.android.gms.internal.ads.xg1;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.ya1;
import com.google.android.gms.internal.ads.yc1;
import com.google.android.gms.internal.ads.yd1;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.ads.zr1;
import com.google.android.gms.internal.ads.zw0;

import f7.n_2;

import g5.h0_2;
import g5.m_2;
import g5.q_2;
import g5.s_2;
import g5.t_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

import m7.x1_2;

import n3.i_2;

import org.json.JSONObject;

import p3.k_2;

import t3.j_2;
import t3.x_2;

import v.k0_2;

/**
 * Each method works on its own: the class has no instance fields, so every instance behaves the
 * same, and the constructors that take arguments drop them. Paired methods still have to agree: v,
 * c and F on file descriptors, A with a_4 on codec positions, y with z on the V field, and g, k, B
 * and t on the same key type URLs.
 */
public class MediaHelper implements g4.a_2, r3.a_2, s3.c_2, x_2, n3.c_2, j_2, b9.a_2, m0_2, i1_2, yu, w0_2, b70, n_2, qn, i20, k11, ab1, va1, ca1, ya1, ea1, fh1, zr1, vs1, tt1, er0, vt1, t_2, rc.h_2 {

    /**
     * All 23 shared instances come from the no-argument constructor and hold no state, so they
     * differ only by identity; code that compares them by reference still tells them apart.
     */
    public static final MediaHelper instanceH = new MediaHelper();
    public static final MediaHelper instanceI = new MediaHelper();
    public static final MediaHelper instanceJ = new MediaHelper();
    public static final MediaHelper instanceK = new MediaHelper();
    public static final MediaHelper instanceL = new MediaHelper();
    public static final MediaHelper instanceM = new MediaHelper();
    public static final MediaHelper instanceN = new MediaHelper();
    public static final MediaHelper instanceO = new MediaHelper();
    public static final MediaHelper instanceP = new MediaHelper();
    public static final MediaHelper instanceQ = new MediaHelper();
    public static final MediaHelper instanceR = new MediaHelper();
    public static final MediaHelper instanceS = new MediaHelper();
    public static final MediaHelper instanceT = new MediaHelper();
    public static final MediaHelper instanceU = new MediaHelper();
    public static final MediaHelper instanceV = new MediaHelper();
    public static final MediaHelper instanceW = new MediaHelper();
    public static final MediaHelper instanceX = new MediaHelper();
    public static final MediaHelper instanceY = new MediaHelper();
    public static final MediaHelper instanceZ = new MediaHelper();
    public static final MediaHelper instanceA0 = new MediaHelper();
    public static final MediaHelper instanceB0 = new MediaHelper();
    public static final MediaHelper instanceC0 = new MediaHelper();
    public static final MediaHelper instanceD0 = new MediaHelper();

    public MediaHelper() {
    }


    /**
     * Returns null unless the failure is a g0_2 whose K code is one of the six listed values. For
     * those, a(1) on the first argument is tried before a(2), so when both hold the result is
     * s5.e_2(1, 300000), from 5 * 60 * 1000 milliseconds. When only a(2) holds, the result is
     * s5.e_2(2, 60000).
     */
    public static s5.e_2 getRetryPolicy(v0_2 minLoadableRetryCount, w_2 loadErrorInfo) {

        // The d field must hold an IOException or null; any other object makes this cast throw
        // ClassCastException. A null passes the cast, fails the instanceof test below and gives
        // null.
        IOException exception = (IOException) loadErrorInfo.d;

        boolean shouldRetry = false;

        if (exception instanceof g0_2) {

            int code = ((g0_2) exception).K;

            // Codes outside the list, such as 401 or 502, fall to default and end with a null
            // result.
            switch (code) {
                case 403:
                case 404:
                case 410:
                case 416:
                case 500:
                case 503:
                    shouldRetry = true;
                    break;
                default:
                    shouldRetry = false;
                    break;
            }
        }

        if (!shouldRetry) {
            return null;
        }

        if (minLoadableRetryCount.a(1)) {
            return new s5.e_2(1, 5 * 60 * 1000L);
        }

        // Reached only when a(1) is false; if a(2) is also false, the method returns null even for
        // a listed code.
        if (minLoadableRetryCount.a(2)) {
            return new s5.e_2(2, 60 * 1000L);
        }

        return null;
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }


    /**
     * Returns -9223372036854775807L for the four exception types below and for any cause chain
     * that holds a b7.n_2 whose H is 2008. Every other failure gets a delay that grows by 1000 for
     * each count in a and stops at 5000.
     */
    public static long getRetryDelayMs(w_2 loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.d;

        // These checks look only at the top exception, not its causes, so a z1_2 wrapped in
        // another IOException falls through to the loop and then to the delay formula.
        if (exception instanceof z1_2) return -9223372036854775807L;
        if (exception instanceof FileNotFoundException) return -9223372036854775807L;
        if (exception instanceof d0_2) return -9223372036854775807L;
        if (exception instanceof n0_2) return -9223372036854775807L;

        Throwable t = exception;
        int staticValue = b7.n_2.I;
        boolean isInvalidResponseCode = false;

        // Walk the cause chain looking for error code 2008
        while (t != null) {
            // Every level of the chain is tested, so a b7.n_2 with code 2008 nested several causes
            // deep still selects the -9223372036854775807L result; the walk ends when getCause
            // returns null.
            if (t instanceof b7.n_2) {
                int responseCode = ((b7.n_2) t).H;
                if (responseCode == 2008) {
                    isInvalidResponseCode = true;
                    break;
                }
            }
            t = t.getCause();
        }

        if (isInvalidResponseCode) return -9223372036854775807L;
        // With a equal to 3 this gives (3 - 1) * 1000 = 2000; with a equal to 8 it gives 7000,
        // which is capped to 5000. The product is computed in int before widening to long, and an
        // a of 0 gives -1000.
        return Math.min((loadErrorInfo.a - 1) * 1000, 5000);
    }


    /**
     * Maps each supported level to a fixed number; levels 6 and 18 share 768000. Any level not
     * listed, such as 0 or 13, throws IllegalArgumentException with no message.
     */
    public static int getBitrateForLevel(int level) {
        switch (level) {
            case 20:
                return 63750;
            case 6:
            case 18:
                return 768000;
            case 7:
                return 192000;
            case 12:
                return 7000;
            case 8:
                return 2250000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            case 9:
                return 40000;
            case 5:
                return 80000;
            case 14:
                return 3062500;
            default:
                throw new IllegalArgumentException();
        }
    }



    /**
     * Checks that bytes from off up to but not including limit form well-formed UTF-8, rejecting
     * overlong forms, surrogate code points, values above U+10FFFF and sequences cut off at limit.
     * Java bytes are signed, so every lead and continuation byte is negative, and the (byte) casts
     * compare against those negative values.
     */
    public static boolean isValidUtf8(byte[] bytes, int off, int limit) {

        int index = off;


        // Fast path over the leading ASCII run, whose bytes are all zero or positive; an empty
        // range or an all-ASCII range ends here with true.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        if (index == limit) {
            return true;
        }

        while (index < limit) {
            // A byte read here is either ASCII, which needs no follow-up, or the lead of a
            // multi-byte sequence whose continuation bytes are consumed inside the branches below.
            int byte1 = bytes[index++];

            if (byte1 >= 0) {
                continue;
            }

            // Two-byte leads must be at least 0xC2, because 0xC0 and 0xC1 could only encode values
            // that fit in one byte, and stray continuation bytes also fail that test. A
            // continuation byte lies in 0x80..0xBF, which as signed bytes is -128..-65, so
            // checking <= (byte) 0xBF is enough.
            if (byte1 < (byte) 0xE0) {
                if (byte1 >= (byte) 0xC2 && index < limit && bytes[index++] <= (byte) 0xBF) {
                    continue;
                }
            } else if (byte1 < (byte) 0xF0) {
                // Three-byte sequence: index + 1 < limit makes sure both continuation bytes exist
                // before they are read, so a sequence cut off at limit reaches return false.
                if (index + 1 < limit) {
                    int byte2 = bytes[index++];

                    // After lead 0xE0 the second byte must be at least 0xA0 to rule out overlong
                    // forms. After lead 0xED it must stay below 0xA0, so the encoded value cannot
                    // fall in the surrogate range U+D800..U+DFFF.
                    if (byte2 <= (byte) 0xBF && ((byte1 != (byte) 0xE0) || byte2 >= (byte) 0xA0)
                            && ((byte1 != (byte) 0xED) || byte2 < (byte) 0xA0) && bytes[index++] <= (byte) 0xBF) {
                        continue;
                    }
                }
            } else if (index + 2 < limit) {
                // Four-byte sequence; the index + 2 < limit test already placed all three
                // continuation bytes before limit.
                int byte2 = bytes[index++];

                // The shift test accepts only leads 0xF0..0xF4 paired with a second byte that
                // keeps the value between U+10000 and U+10FFFF. For lead 0xF0, byte1 << 28 is 0; a
                // second byte of 0x90 (-112) plus 112 gives 0, which passes, while 0x8F gives -1,
                // which fails as overlong. For lead 0xF4, byte1 << 28 is 0x40000000; 0x8F makes
                // the sum 0x3FFFFFFF, which shifts to 0, but 0x90 makes it 0x40000000, which
                // shifts to 1 and fails.
                if (byte2 <= (byte) 0xBF && (((byte1 << 28) + (byte2 + (byte) 0x70)) >> 30) == 0 && bytes[index++] <= (byte) 0xBF && bytes[index++] <= (byte) 0xBF) {
                    continue;
                }
            }

            // Any lead or continuation byte that fails its branch, and any multi-byte sequence cut
            // off by limit, ends the scan here.
            return false;
        }

        return true;
    }

    /**
     * Does nothing for a null view or for a null or empty script. If evaluateJavascript throws
     * IllegalStateException, the same code is handed to loadUrl with a javascript: prefix instead.
     */
    public static final void evaluateJs(WebView webView, String jsCode) {
        if (webView == null) return;
        if (TextUtils.isEmpty(jsCode)) return;
        try {
            webView.evaluateJavascript(jsCode, null);
        } catch (IllegalStateException ignored) {
            webView.loadUrl("javascript: " + jsCode);
        }

    }

    /**
     * Returns the codec at position i in the platform list; valid positions run from 0 to one less
     * than the count that a_4 reports.
     */
    @Override
    public MediaCodecInfo A(int i) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                return codecInfo;
            }

    /**
     * Turns serialized key data back into a key object. The type URL must match exactly, the value
     * in c must parse, and only version 0 is accepted. The key bytes, the output prefix from
     * r81.a(e) and field f then go to m81.A to build the result.
     */
    @Override
    public sr B(fb1 keyData) throws GeneralSecurityException {
        wa1 mutableSerializationRegistry = r81.a;
                String typeUrl = keyData.a;
                if (typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        xd1 chaCha20Poly1305Key = xd1.B(keyData.c, qg1.b);
                        if (chaCha20Poly1305Key.y() == 0) {
                            sr protoKey = m81.A(r81.a(keyData.e), fz.l(chaCha20Poly1305Key.C().c()), keyData.f);
                            return protoKey;
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (kh1 e) {
                        throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                    }
        } else {
                    // A type URL mismatch throws IllegalArgumentException, unlike the parse and
                    // version failures, which throw GeneralSecurityException.
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");

        }
    }

                /**
                 * Returns true when f4.b_2.d finishes without an IOException for the given buffer
                 * and file; the options argument is not read. The object must be a ByteBuffer or
                 * the cast throws.
                 */
                @Override
                public boolean D(Object bb, File file, i_2 options) {
                    boolean success;
                    try {
                        f4.b_2.d((ByteBuffer)bb, file);
                        success = true;
                    } catch (IOException e) {
                        // A failure is logged only when the ByteBufferEncoder tag is loggable at
                        // level 3 and is silent otherwise; either way it becomes a false result
                        // instead of an exception.
                        if (Log.isLoggable("ByteBufferEncoder", 3)) {
                            Log.d("ByteBufferEncoder", "Failed to write data", e);
                        }

                        success = false;
                    }

                    return success;

    }

                /**
                 * Builds a new xr from the JSON object on each call; nothing is cached.
                 */
                @Override
                public Object E(JSONObject j) {
                        return new xr(j);
                    }


                    public void onStateReset() {
                }

                public KeyListener filterKeyListener(KeyListener listener) {
                        return listener;
                    }

                    /**
                     * Gives 6 for a channel count of 7 and 3 for any other input, including 0 or a
                     * negative count; for example, 2 maps to 3.
                     */
                    public int mapChannelCount(int channelCount) {
                                  return channelCount == 7 ? 6 : 3;
                    }


                /**
                 * Closes a descriptor opened by v. The argument must be a ParcelFileDescriptor,
                 * the class that c reports, and an IOException from close propagates to the
                 * caller.
                 */
                @Override
                public void F(Object descriptor) throws IOException {
                            ((ParcelFileDescriptor)descriptor).close();

                    }


                    /**
                     * Ignores the Uri and the map and returns a fresh two-element array holding an
                     * f4_2 and a j3_2 on each call.
                     */
                    @Override
                    public s0_2[] G(Uri k, Map m) {
                        int loaded = com.google.android.gms.internal.ads.v0_2.a;
                        AtomicInteger counter = vw.b0;
                        return new s0_2[]{new f4_2(), new j3_2()};
                }

                    /**
                     * Number of codecs in the platform list, which bounds the positions passed to
                     * A.
                     */
                    @Override
                    public int a_4() {
                    int count = MediaCodecList.getCodecCount();
                    return count;
                    }

                public boolean acceptsSpannable(Spannable text) {
                        return false;
                }

                public InputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
                        return connection;
                    }

                /**
                 * These three flag setters, and setIntOption below, ignore their values and keep
                 * no state.
                 */
                public void setPrimaryFlag(boolean value) {
                }

                public void setSecondaryFlag(boolean value) {
                }

                public void setTertiaryFlag(boolean value) {
                }

                public void setIntOption(int value) {
                }

                /**
                 * Builds the script if(window.omidBridge!==undefined){omidBridge.method(args)} and
                 * runs it on the view's thread. With method publish and arguments "start", 5 and
                 * null, the call part becomes publish("start",5,null).
                 */
                public void callOmidBridge(WebView webView, String method, Object... args) {
                    if (webView != null) {
                        StringBuilder builder = new StringBuilder(128);
                        builder.append("if(window.omidBridge!==undefined){omidBridge.");
                        builder.append(method);
                        builder.append("(");
                        // Each argument is followed by a comma, and the last comma is removed
                        // after the loop; with no arguments the call becomes omidBridge.method().
                        for (Object arg : args) {
                            if (arg == null) {
                                builder.append("null");
                            } else if (!(arg instanceof String)) {
                                // Non-string arguments are appended through their string form, so
                                // numbers and booleans end up as bare literals.
                                builder.append(arg);
                            } else {
                                String text = arg.toString();
                                // JSON objects are passed as they are, other strings get quoted
                                if (!text.startsWith("{")) {
                                    builder.append('"');
                                    builder.append(text);
                                    builder.append('"');
                                } else {
                                    builder.append(text);
                                }
                            }
                            builder.append(",");
                        }
                        // Drop the trailing separator
                        if (args.length > 0) {
                            builder.setLength(builder.length() - 1);
                        }
                        String script = builder.append(")}").toString();
                        // When the view has a handler whose looper differs from the calling
                        // thread's, the finished script is posted as an a0_2 task instead of run
                        // here. With no handler, or on the same looper, it runs directly through
                        // evaluateJs.
                        Handler handler = webView.getHandler();
                        if (handler != null && Looper.myLooper() != handler.getLooper()) {
                            handler.post(new a0_2(this, webView, script, 8));
                            return;
                        }
                        evaluateJs(webView, script);
                        return;
                    }
                    // Reached only when webView is null; no script is built or run.
                    zw0.a.booleanValue();
                }

                /**
                 * True only when the first argument is exactly secure-playback and the second
                 * exactly video/avc; the capabilities argument is not consulted, and a null string
                 * gives false rather than an exception.
                 */
                @Override
                public boolean f(String codecId, String format, MediaCodecInfo.CodecCapabilities capabilities) {
                    boolean v = "secure-playback".equals(codecId) && "video/avc".equals(format);
                    return v;
}

                @Override
                public void b() {

    }

                /**
                 * Reports ParcelFileDescriptor as the handled type, matching what v opens and F
                 * closes.
                 */
                @Override
                public Class c() {
                        return ParcelFileDescriptor.class;
                    }

                    @Override
                    public boolean d() {
                        return false;
                }

                @Override
                public void e() {
                        }

                public void onStart() {
                    }


                public boolean isDisabled() {
                    return false;
}

                    /**
                     * Turns a p71 key into serialized key data in three builder steps. First, an
                     * AES-CTR key proto is built from protoParams.c and the bytes of field J.
                     * Second, an HMAC key proto is built from m91.c(protoParams) and the bytes of
                     * field K. Third, an outer yc1 holds both. The outer message's bytes, the
                     * symmetric material type, m91.d(protoParams.e) and protoKey.M form the
                     * result.
                     */
                    @Override
                    public fb1 g(sr key) throws GeneralSecurityException {
                        p71 protoKey = (p71)key;
                        wa1 mutableSerializationRegistry = m91.a;
                                xg1 keyData = yc1.z();
                                xg1 aesCtrHmacAeadKeyProto = cd1.z();
                                xg1 aesCtrKeyProto = gd1.z();
                                v71 protoParams = protoKey.I;
                                int keySize = protoParams.c;
                                aesCtrKeyProto.e();
                                gd1.C((gd1) aesCtrKeyProto.I, keySize);
                                gd1 aesCtrKeyProtoBuilt = (gd1) aesCtrKeyProto.c();
                                aesCtrHmacAeadKeyProto.e();
                                cd1.E((cd1) aesCtrHmacAeadKeyProto.I, aesCtrKeyProtoBuilt);
                                // gg1.L receives the whole array, from offset 0 over its full
                                // length.
                                byte[] aesKeyValue = protoKey.J.t();
                                eg1 aesKey = gg1.L(aesKeyValue, 0, aesKeyValue.length);
                                aesCtrHmacAeadKeyProto.e();
                                cd1.F((cd1) aesCtrHmacAeadKeyProto.I, aesKey);
                                cd1 aesCtrHmacAeadKeyProtoBuilt = (cd1) aesCtrHmacAeadKeyProto.c();
                                keyData.e();
                                yc1.F((yc1) keyData.I, aesCtrHmacAeadKeyProtoBuilt);
                                xg1 hmacKeyProto = ce1.z();
                                ge1 hmacParamsProto = m91.c(protoParams);
                                hmacKeyProto.e();
                                ce1.G((ce1) hmacKeyProto.I, hmacParamsProto);
                                byte[] hmacKeyValue = protoKey.K.t();
                                eg1 hmacKey = gg1.L(hmacKeyValue, 0, hmacKeyValue.length);
                                hmacKeyProto.e();
                                ce1.H((ce1) hmacKeyProto.I, hmacKey);
                                ce1 hmacKeyProtoBuilt = (ce1) hmacKeyProto.c();
                                keyData.e();
                                yc1.G((yc1) keyData.I, hmacKeyProtoBuilt);
                                // This type URL matches the one k writes into key formats, so data
                                // built by g and formats built by k name the same key type.
                                String typeUrl = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
                                yc1 keyDataProto = (yc1) keyData.c();
                                ie1 keyMaterialType = ie1.SYMMETRIC;
                                fb1 result = fb1.a(typeUrl, keyDataProto.b(), keyMaterialType, m91.d(protoParams.e), protoKey.M);
                                return result;

                    }

                    /**
                     * Ranks codecs by name: names starting with OMX.google or c2.android score 1.
                     * Other names score 0 when h11.a is 26 or more. Below 26 they score 0 too,
                     * except OMX.MTK.AUDIO.DECODER.RAW, which scores -1. For example,
                     * OMX.qcom.video.decoder scores 0 and c2.android.aac.decoder scores 1.
                     */
                    @Override
                    public int h_3(Object o) {
                        jt1 codecInfo = (jt1) o;
                        Pattern pattern = wt1.a;
                        String name = codecInfo.a;
                        boolean startsWith = name.startsWith("OMX.google");
                        // Software codecs rank first; on older releases one raw decoder ranks last
                        int score = 1;
                        // A name matching either prefix skips this block and keeps the score of 1.
                        if (!startsWith && !name.startsWith("c2.android")) {
                            if (h11.a < 26) {
                                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                                    return 0;
                                }
                                score = -1;
                            } else {
                                score = 0;
                            }
                        }
                        return score;
                    }

                    @Override
                    public void i(n3.f_2 key, k_2 entry) {
                    }

                    @Override
                    public void j(Object o, t2_2 value) {
                        dq1 item = (dq1) o;
                    }

                    /**
                     * Builds a key format for AES-CTR-HMAC parameters. Field c goes into the
                     * AES-CTR params and a into the AES part. The hash settings from m91.c and
                     * field b go into the HMAC part. Both parts go into an ad1, whose bytes become
                     * the format value. The output prefix variant comes from m91.d(e), and gb1.b
                     * wraps the finished me1.
                     */
                    @Override
                    public gb1 k(l71 parameters) throws GeneralSecurityException {
                        wa1 mutableSerializationRegistry = m91.a;
                                Object params = parameters;
                                // The argument must be a v71 or this cast throws
                                // ClassCastException; the step through Object only changes the
                                // static type.
                                v71 parameters1 = (v71)params;
                                le1 defaultBuilder = me1.y();
                                defaultBuilder.g("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
                                xg1 paramsProto = ad1.y();
                                xg1 aesCtrHmacAeadParamsProto = ed1.z();
                                xg1 aesCtrParamsProto = gd1.z();
                                int ivSizeBytes = parameters1.c;
                                aesCtrParamsProto.e();
                                gd1.C((gd1) aesCtrParamsProto.I, ivSizeBytes);
                                gd1 aesCtrParamsProtoBuilt = (gd1) aesCtrParamsProto.c();
                                aesCtrHmacAeadParamsProto.e();
                                ed1.D((ed1) aesCtrHmacAeadParamsProto.I, aesCtrParamsProtoBuilt);
                                aesCtrHmacAeadParamsProto.e();
                                ed1.E((ed1) aesCtrHmacAeadParamsProto.I, parameters1.a);
                                ed1 aesCtrHmacAeadProtoBuilt = (ed1) aesCtrHmacAeadParamsProto.c();
                                paramsProto.e();
                                ad1.D((ad1) paramsProto.I, aesCtrHmacAeadProtoBuilt);
                                xg1 hmacParamsProto = ee1.A();
                                ge1 hashParamsProto = m91.c(parameters1);
                                hmacParamsProto.e();
                                ee1.F((ee1) hmacParamsProto.I, hashParamsProto);
                                hmacParamsProto.e();
                                ee1.G((ee1) hmacParamsProto.I, parameters1.b);
                                ee1 hmacParamsProtoBuilt = (ee1) hmacParamsProto.c();
                                paramsProto.e();
                                ad1.E((ad1) paramsProto.I, hmacParamsProtoBuilt);
                                ad1 formatBuilt = (ad1) paramsProto.c();
                                // The built ad1 is stored as bytes, so the key format holds
                                // serialized parameters rather than the message object itself.
                                defaultBuilder.h(formatBuilt.b());
                                defaultBuilder.f(m91.d(parameters1.e));
                                me1 keyFormat = (me1)defaultBuilder.c();
                                gb1 result = gb1.b(keyFormat);
                                return result;

                    }


                @Override
                public void l() {

    }



                /**
                 * Ignores the timeline and returns a new t3.e_2, built from 0 and a k0_2 holding
                 * this instance, on each call.
                 */
                @Override
                public t3.w_2 m(t3.d0_2 timeline) {
                final t3.w_2 scheduler = new t3.e_2(0, new k0_2(13, this));

                    return scheduler;
}

                /**
                 * Returns the task's Bundle when j() reports success. Otherwise it logs the error
                 * when the Rpc tag is loggable at level 3, then throws IOException
                 * SERVICE_NOT_AVAILABLE with the task's g() as its cause.
                 */
                @Override
                public Object n(b9.h_2 task) {

        try {
            if (task.j()) {
                return (Bundle) task.h();
            } else {
                if (Log.isLoggable("Rpc", 3)) {
                    String error = String.valueOf(task.g());
                    int length = error.length();
                    // The capacity adds 22, the length of the prefix Error making request:
                    // including its trailing space, to the length of the error text.
                    String message = new StringBuilder(length + 22).append("Error making request: ").append(error).toString();
                    Log.d("Rpc", message);
                }

                Throwable cause = task.g();
                IOException exception = new IOException("SERVICE_NOT_AVAILABLE", cause);
                throw exception;
            }
        } catch (Throwable thrown) {
                // Everything thrown in the try, including the IOException above and a
                // ClassCastException from a non-Bundle result, is rethrown unchanged through
                // sneakyThrow. This lets the checked IOException escape a method that does not
                // declare it.
                throw sneakyThrow(thrown);
        }
}





                /**
                 * Returns the shared s_2.o value whatever the request and device data are.
                 */
                @Override
                public s_2 o(q_2 request, r0_2 deviceData) {
                    s_2 result = s_2.o;
                    return result;
                }

                @Override
                public File p(n3.f_2 access) {
                        return null;
                    }

                    @Override
                    public boolean s(String codecId, MediaCodecInfo.CodecCapabilities capabilities) {
                        return false;
                }

    @Override
    public void q() {
    }

    /**
     * Turns a serialized key format back into parameters. The type URL is checked first, then the
     * format value is parsed with yd1.A; the parsed value is not kept. The result is a q81 built
     * around r81.a applied to the format's C().
     */
    @Override
    public c71 t(gb1 serialization) throws GeneralSecurityException {
                        wa1 mutableSerializationRegistry = r81.a;
        me1 protoKeyFormat = serialization.b;
        // A wrong URL throws IllegalArgumentException whose message ends with the URL that was
        // found.
        if (!protoKeyFormat.E().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ".concat(String.valueOf(protoKeyFormat.E())));
        } else {
            try {
                qg1 extensionRegistry = qg1.b;
                // A kh1 from parsing becomes a GeneralSecurityException that keeps it as the
                // cause, unlike the key parser B, which drops it.
                yd1.A(protoKeyFormat.D(), extensionRegistry);
            } catch (kh1 e) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
            }

            p81 fakeKey = r81.a(protoKeyFormat.C());
            q81 result = new q81(fakeKey);
                return result;
        }
    }

                @Override
                public Object r() {
                        return new p3.d0_2();
    }

                @Override
                public void w(Looper looper, b0_2 player) {

                    }

                    /**
                     * Logs the throwable when the GlideExecutor tag is loggable at level 6 and
                     * drops it otherwise; it never rethrows.
                     */
                    @Override
                    public void u(Throwable t) {
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                        }

                    }

                /**
                 * Opens the file with mode flags 268435456 and hands the descriptor back as a
                 * plain Object. A missing file surfaces as FileNotFoundException, and F closes
                 * such descriptors.
                 */
                @Override
                public Object v(File file) throws FileNotFoundException {
                        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
                        return descriptor;

                    }

                    /**
                     * Gives 1 when the request's V field is set and 0 when it is null, the same
                     * test z uses to choose between null and a result.
                     */
                    @Override
                    public int y(r0_2 trackDownloadRequest) {


                        return trackDownloadRequest.V != null ? 1 : 0;
                }

                    /**
                     * Returns null when V is null; otherwise it returns a new g5.x_2 wrapping an
                     * m_2 built from 6001 and a fresh h0_2, created anew on each call.
                     */
                    @Override
                    public g5.n_2 z(q_2 request, r0_2 trackDownloadRequest) {
                        if (trackDownloadRequest.V == null) {
                    return null;
}

                        g5.n_2 trackInfo = new g5.x_2(new m_2(6001, new h0_2()));
                        return trackInfo;
                    }


    /**
     * Both arguments are discarded, so the instance is the same as one from the no-argument
     * constructor.
     */
    public MediaHelper(int id, int value) {
    }




    /**
     * Returns -1 as a boxed Integer.
     */
    @Override
    public Object a_5() {
        return -1;
    }

    /**
     * The argument must be an m7.a_2 or the cast throws; a null argument throws
     * NullPointerException at the y() call.
     */
    @Override
    public void h(Object object) {
        ((m7.a_2)object).y();
    }

    /**
     * The arguments are discarded, as in the other argument-taking constructors.
     */
    public MediaHelper(int id, Object value) {
    }

    /**
     * Looks up the extractor by reflection. If FlacLibrary.isAvailable() answers true, it returns
     * the FlacExtractor constructor that takes one int, typed as a subclass of s0_2; otherwise it
     * returns null. A missing class or method throws instead of returning null.
     */
    @Override
    public Constructor a_6() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method isFlacLibraryAvailableMethod = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable");
        Object isFlacAvailable = isFlacLibraryAvailableMethod.invoke((Object)null);
        // Boolean.TRUE.equals gives false for a null or non-Boolean answer, so only an actual true
        // selects the constructor.
        boolean isAvailable = Boolean.TRUE.equals(isFlacAvailable);
        if (isAvailable) {
            // asSubclass throws ClassCastException if FlacExtractor does not extend s0_2.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(s0_2.class).getConstructor(Integer.TYPE);
        } else {
            return null;
        }
    }


    /**
     * The argument is discarded; this instance matches one from the no-argument constructor.
     */
    public MediaHelper(Object value) {
    }

    @Override
    public x1_2 a() {
        return null;
    }


    /**
     * Builds the AEAD primitive from a p71 key. It makes an lf1 from parameter c and the
     * encryption key bytes in J, an HMAC tf1 over the MAC key bytes in K, and reads the output
     * prefix bytes in L. All of these go into one nf1.
     */
    @Override
    public Object g_3(sr key) throws GeneralSecurityException {
        p71 protoKey = (p71)key;
        Object registry = lf1.d;
        byte[] encKeyBytes = ((vf1)protoKey.J.I).b();
        v71 protoParams = protoKey.I;
        lf1 aesBlockCipher = new lf1(protoParams.c, encKeyBytes);
        String tagAlgorithmName = String.valueOf(protoParams.f);
        byte[] macKeyBytes = ((vf1)protoKey.K.I).b();
        SecretKeySpec secretKeySpec = new SecretKeySpec(macKeyBytes, "HMAC");
        // The algorithm name is HMAC followed directly by the string form of protoParams.f, with
        // no separator between them.
        String algorithmName = "HMAC".concat(tagAlgorithmName);
        c8.k_2 hmac = new c8.k_2(algorithmName, secretKeySpec);
        // The one tag size d is passed to both tf1 and nf1, so the two always use the same value.
        int tagSize = protoParams.d;
        tf1 hmacBlockCipher = new tf1(hmac, tagSize);
        byte[] outputPrefixBytes = protoKey.L.b();
        nf1 result = new nf1(aesBlockCipher, hmacBlockCipher, tagSize, outputPrefixBytes);
        return result;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so no check runs and the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(x); the method itself never returns normally.
        throw (T) thrown;
    }
}

