/*
 * Bundles many unrelated callback and factory roles into one class. Each constructor sets an
 * integer kind and a target object, and each interface method casts target to the type its role
 * needs. The roles include font matching and typeface loading, inset dispatch for a
 * CoordinatorLayout, WebView provider forwarding, service connection reporting, loader and fetcher
 * factories, audio error posting, media track-group assembly and ID3 tag scanning. Only the
 * constructors, build, create and toString branch on kind. Every other method assumes the matching
 * target, so calling it on a delegate built for another role throws ClassCastException.
 */
package app.dispatch;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.b0_2;

import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.n_2;

import app.audio.AudioEventRunnable;
import app.audio.AudioRenderer;

import app.boundary.CoroutineLauncher;

import app.client.ConnectionFailedListener;
import app.client.ConnectionReportCallbacks;
import app.client.ServiceClient;

import app.common.CacheProvider;
import app.common.ConnectionResult;

import app.compat.ObjectsHelper;
import app.compat.Pool;

import app.connection.ConnectionFailureHandler;

import app.consent.ConsentFormHolder;
import app.consent.ConsentFormProvider;
import app.consent.ConsentServices;

import app.core.CompositeHelper;
import app.core.ConstraintBinding;

import app.demux.MediaExtractor;

import app.extractor.ExtractorInput;

import app.fontprovider.FontInfo;

import app.fontresources.FontFamilyEntry;
import app.fontresources.FontFileEntry;
import app.fontresources.ObjectPair;

import app.framing.FramePredicate;

import app.graphics.FontStyleAccessor;
import app.graphics.TypefaceLoader;

import app.id3.Id3Decoder;

import app.inputcontent.PlatformContentInfo;

import app.jobs.PooledJob;

import app.keys.DelegateLink;
import app.keys.DigestContainer;

import app.layout.ChildLayoutParams;

import app.loading.ByteConverter;
import app.loading.LoaderFactory;
import app.loading.ModelLoader;
import app.loading.MultiLoaderFactory;
import app.loading.PassThroughLoader;
import app.loading.ResourceLoader;
import app.loading.UriFetcherFactory;

import app.media.MediaPeriodImpl;
import app.media.SampleStreamWrapper;

import app.metadata.Metadata;

import app.pool.PoolFactory;

import app.render.RendererListener;

import app.source.LoaderCallback;
import app.source.SequenceableLoader;
import app.source.TrackGroup;
import app.source.TrackGroupArray;

import app.support.SupportAdapter;

import app.util.LogHelper;
import app.util.ParsableBytes;

import app.view.InsetsImpl;
import app.view.OnApplyInsetsListener;
import app.view.ViewRegistry;
import app.view.ViewSupport;
import app.view.WindowInsets;

import app.webkit.WebViewFactory;

import app.wrapper.MultiTypeWrapper;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Multi-purpose delegate: {@link #kind} selects the role and
 * {@link #target} holds the object the role works on.
 */
public class TaggedDelegate implements 
OnApplyInsetsListener, WebViewFactory, PoolFactory, ByteConverter, LoaderFactory, UriFetcherFactory, g_2, n_2, LoaderCallback, RendererListener, ConnectionReportCallbacks, ConnectionFailedListener, ConsentFormProvider
{
	// Public Fields

	public Object target;
	/**
	 * Role code. The values used here are 5, 6, 11, 12, 15, 16, 19, 20, 21, 22, 23 and 24, and
	 * constructors without a kind argument choose one themselves.
	 */
	public int kind;

	// Static methods

	public static Object pickBestCandidate(Object[] candidates, int style, FontStyleAccessor accessor)
	{
		// The wanted weight is 700 when style has BOLD and 400 otherwise, and italic is wanted
		// when style has ITALIC. An empty candidates array returns null.
		int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
		boolean italic = (style & Typeface.ITALIC) != 0;

		int base = Integer.MAX_VALUE;
		Object best = null;

		for (Object candidate : candidates)
		{
			// Weight distance is doubled, so a one-step italic mismatch only breaks ties between
			// equal weight distances. For BOLD|ITALIC, an upright 400 font scores 300*2+1=601 and
			// an upright 700 font scores 0+1=1, so the 700 font wins.
			int gradation = (Math.abs(accessor.getWeight(candidate) - weight) * 2) +
					(accessor.isItalic(candidate) == italic ? 0 : 1);
			
			// The null check makes the first candidate the starting best. The strict comparison
			// keeps the earliest candidate on a tie.
			if (best == null || base > gradation) 
			{
				base = gradation;
				best = candidate;
			}
		}

		return best;
	}

	// Constructors

	public TaggedDelegate(int p_kind)
	{
		super();

		kind = p_kind;
		
		// Kind 22 preallocates the 10-byte buffer that readId3Metadata peeks headers into. Kind 20
		// leaves target null. Every other kind gets a ConcurrentHashMap, which createTypeface
		// fills.
		switch (kind)
		{
		case 11:
			target = new HashMap();
			break;
			
		case 20:
			target = null;
			break;
			
		case 22:
			target = new ParsableBytes(10);
			break;

		default:
			target = new ConcurrentHashMap();
			break;
		}
	}

	/**
	 * Stores the role code and target exactly as given, with no check that they belong together.
	 */
	public TaggedDelegate(int p_kind, Object p_target)
	{
		super();

		kind = p_kind;
		target = p_target;
	}

	public TaggedDelegate(Context context, b0_2 recycler)
	{
		super();

		// Kind 5 wraps a SupportAdapter built from the context and recycler.
		kind = 5;
		target = new SupportAdapter(context, recycler);
	}

	public TaggedDelegate(Context context, b0_2 recycler, int unused)
	{
		// The int argument is ignored, so this matches the two-argument form.
		this(context, recycler);
	}

	public TaggedDelegate(Object p_target)
	{
		super();

		// Kind 15's target is a DelegateLink created over this delegate itself.
		kind = 15;
		target = new DelegateLink(this);
	}
	
	public TaggedDelegate(AudioRenderer imageInput)
	{
		this(21, imageInput);
	}

	public TaggedDelegate(MediaExtractor extractor)
	{
		this(23, extractor);
	}

	public TaggedDelegate(MediaPeriodImpl listener)
	{
		this(24, listener);
	}
	
	public TaggedDelegate(Uri contentUri, ClipDescription description, Uri linkUri)
	{
		super();
		
		kind = 6;
		
		// API 25 and above use PlatformContentInfo. Older versions get a ConstraintBinding with
		// the same three values and the constant 10.
		target = Build.VERSION.SDK_INT >= 25 ?
				new PlatformContentInfo(	contentUri, description, linkUri ) :
				new ConstraintBinding(contentUri, description, linkUri, 10);
	}

	// Public Methods
	
	@Override
	public final Object provide() 
	{
		// Target must be ConsentServices. The holder is built from its inner field, which is also
		// cast to ConsentServices.
		ConsentServices main = ((ConsentServices)target);
		
		return new ConsentFormHolder((ConsentServices)main.inner);
	}
	
	@Override
	public final String[] getSupportedFeatures() 
	{
		return ((WebViewProviderFactoryBoundaryInterface)target).getSupportedFeatures();
	}

	@Override
	public final Class getDataClass() 
	{
		// Matches convert, which wraps the bytes in a ByteArrayInputStream.
		return InputStream.class;
	}

	@Override
	public final WebViewProviderBoundaryInterface createWebView(WebView webview) 
	{
		WebViewProviderFactoryBoundaryInterface targetImpl = (WebViewProviderFactoryBoundaryInterface)target;
		
		// The factory's result passes through CoroutineLauncher.castTo with the boundary interface
		// class before it is returned. getStatics follows the same pattern.
		return (WebViewProviderBoundaryInterface)CoroutineLauncher.castTo(
				WebViewProviderBoundaryInterface.class, targetImpl.createWebView(webview));
	}

	@Override
	public final void d() 
	{
		
	}

	@Override
	public final WindowInsets onApplyInsets(View view, WindowInsets windowInsets) 
	{
		CoordinatorLayout layout = (CoordinatorLayout)target;
		
		// layout.U holds the last applied insets. Equal insets return at once and skip the
		// draw-flag update and the relayout.
		if (ObjectsHelper.areEqual(layout.U, windowInsets)) 
		{
			return windowInsets;
		}
		
		layout.U = windowInsets;
		// V records whether any top inset exists. The layout opts out of drawing only when it has
		// neither a top inset nor a background.
		layout.V = windowInsets.getTopInset() > 0;
		layout.setWillNotDraw(!layout.V && layout.getBackground() == null);
		
		InsetsImpl impl = windowInsets.impl;
		
		if (!impl.isConsumed()) 
		{
			// Children get the insets in index order, and each behavior receives whatever the
			// previous one returned. The loop stops once a behavior's result is consumed, and
			// children that don't fit system windows or have no behavior are skipped.
			for (int index = 0, childCount = layout.getChildCount(); index < childCount; ++index) 
			{
				View child = layout.getChildAt(index);
				WeakHashMap viewMap = ViewRegistry.viewMap;
				if (ViewSupport.getFitsSystemWindows(child)
						&& ((ChildLayoutParams)child.getLayoutParams()).behavior != null
						&& (windowInsets = ((ChildLayoutParams)child.getLayoutParams()).behavior
								.onApplyWindowInsets(layout, child, windowInsets)).impl.isConsumed()) 
				{
					break;
				}
			}
		}
		
		// Relayout runs whenever the insets changed, and the last insets returned by a behavior
		// are passed back.
		layout.requestLayout();
		
		return windowInsets;
	}

	@Override
	public final void onReportServiceBinding(ConnectionResult result) 
	{
		// Status code 0 counts as success. Any other code goes to the client's failure listener if
		// one is set, and is otherwise dropped.
		boolean connected = result.statusCode == 0;
		
		if (connected) 
		{
			ServiceClient client = (ServiceClient)target;
			// On success, the remote service is requested with a null first argument and the
			// client's scopes.
			client.getRemoteService(null, client.getScopes());
			return;
		}

		ConnectionFailedListener out = ((ServiceClient)target).failedListener;

		if (out != null) 
		{
			out.onConnectionFailed(result);
		}
	}

	/**
	 * Rewinds the buffer to position 0 before each return, so every caller reads from the start of
	 * the same buffer object.
	 */
	@Override
	public final Object g()
	{
		((Buffer)(ByteBuffer)target).position(0);
		return (ByteBuffer)target;
	}
	
	@Override
	public final StaticsBoundaryInterface getStatics() 
	{
		WebViewProviderFactoryBoundaryInterface targetImpl = (WebViewProviderFactoryBoundaryInterface)target;
		
		return (StaticsBoundaryInterface)CoroutineLauncher.castTo(StaticsBoundaryInterface.class, targetImpl.getStatics());
	}

	@Override
	public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) 
	{
		// Each fetcher reads the given URI through the ContentResolver held in target.
		return new com.bumptech.glide.load.data.a_2((ContentResolver)target, uri, 1);
	}

	@Override
	public final void onContinueLoadingRequested(SequenceableLoader timeline)
	{
		// The cast only checks the loader's type.
		SampleStreamWrapper wrapper = (SampleStreamWrapper)timeline;
		// The period itself, not the wrapper that asked, is passed to the period's callback.
		MediaPeriodImpl period = (MediaPeriodImpl)target;
		period.callback.onContinueLoadingRequested(period);
	}

	public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style)
	{
		// An empty array returns null before any matching. Otherwise the closest font by weight
		// and italic is opened through the content resolver.
		if (fonts.length < 1)
		{
			return null;
		}
		
		FontInfo font = findBestFont(style,  fonts);
		InputStream stream = null;
		
		try
		{
			stream = context.getContentResolver().openInputStream(font.uri);
			return createFromInputStream(context, stream);
		}
		catch (IOException e)
		{
			// A failure to open the stream returns null instead of propagating.
			return null;
		}
		finally
		{
			// Runs on every exit path, including when opening failed and the stream is still null.
			com.bumptech.glide.f_2.l(stream);
		}
	}
	
	public Typeface createFromResourceEntry(Context context, Resources res, int id, String path, int style) 
	{
		// Without a temp file from the context there is no typeface.
		File tempFile = com.bumptech.glide.f_2.y(context);
		if (tempFile == null)
		{
			return null;
		}
		try 
		{
			// A false result from f_2.m, or any RuntimeException, yields null.
			if (com.bumptech.glide.f_2.m(tempFile, res, id)) 
			{
				return Typeface.createFromFile(tempFile.getPath());
			}
			return null;
		} 
		catch (RuntimeException e) 
		{
			return null;
		} 
		finally 
		{
			// Deletes the temp file on every path, after Typeface.createFromFile has run on
			// success.
			tempFile.delete();
		}
	}

	public Typeface createFromInputStream(Context context, InputStream stream)
	{
		File tempFile = com.bumptech.glide.f_2.y(context);
		
		if (tempFile == null)
		{
			return null;
		}
		try 
		{
			// Follows the same flow as createFromResourceEntry, but f_2.n takes the stream instead
			// of a resource id.
			if (com.bumptech.glide.f_2.n(tempFile, stream)) 
			{
				return Typeface.createFromFile(tempFile.getPath());
			}
			return null;
		} 
		catch (RuntimeException e) 
		{
			return null;
		} 
		finally 
		{
			tempFile.delete();
		}
	}
	
	@Override
	public final ModelLoader build(MultiLoaderFactory multiFactory) {
		// Kind 16 builds a ResourceLoader from the Resources target and a Uri-to-InputStream
		// loader taken from the multi-factory. Any other kind returns a PassThroughLoader over
		// this delegate.
		switch (kind)
		{
		case 16:
			return new ResourceLoader((Resources)target, multiFactory.build(Uri.class, InputStream.class));

		default:
			return new PassThroughLoader(this);
		}
	}

	@Override
	public final Object convert(byte[] b)
	{
		return new ByteArrayInputStream(b);
	}

	@Override
	public final Object create() 
	{
		// Kind 12 expects an ObjectPair of a cache provider and a pool. Every other kind creates a
		// fresh SHA-256 digest on each call, and a missing SHA-256 algorithm is rethrown
		// unchecked.
		switch (kind)
		{
		case 12:
			ObjectPair holder = (ObjectPair)target;
			return new PooledJob((CacheProvider)holder.first, (Pool)holder.second);

		default:
			try
			{
				return new DigestContainer(MessageDigest.getInstance("SHA-256"));
			}
			catch (NoSuchAlgorithmException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public final void onConnectionFailed(ConnectionResult result) 
	{
		((ConnectionFailureHandler)target).onConnectionFailed(result);
	}

	public FontInfo findBestFont(int style, FontInfo[] fonts)
	{
		// createFromFontInfo rejects empty arrays first, so a non-null match always comes back on
		// that path.
		FontStyleAccessor fontGetter = new MultiTypeWrapper(4, this);
		
		return (FontInfo)pickBestCandidate(fonts, style, fontGetter);
	}

	public Typeface createTypeface(Context context, FontFamilyEntry entry, Resources resources, int style)
	{
		// An empty entry list makes pickBestCandidate return null, which is returned before any
		// loading.
		FontStyleAccessor fontGetter = new SupportAdapter(3, this);
		
		FontFileEntry bestFont = (FontFileEntry)pickBestCandidate(entry.entries, style, fontGetter);
		
		if (bestFont == null)
		{
			return null;
		}
		
		Typeface typeface = TypefaceLoader.impl.createFromResourceEntry(context, resources, bestFont.resourceId, bestFont.fileName, style);
		if (typeface != null)
		{
			// A successful load is cached under a key built from the resources, resource id, file
			// name, 0 and style.
			String string = TypefaceLoader.createResourceKey(resources, bestFont.resourceId, bestFont.fileName, 0, style);
			TypefaceLoader.cache.put(string, typeface);
		}
		
		long nativeFont;
		
		if (typeface == null)
		{
			nativeFont = 0L;
		}
		else
		{
			try
			{
				// Reads Typeface's native_instance field by reflection. A missing or inaccessible
				// field is logged and treated as 0.
				Field nativeInstance = Typeface.class.getDeclaredField("native_instance");
				nativeInstance.setAccessible(true);
				nativeFont = ((Number)nativeInstance.get(typeface)).longValue();
			}
			catch (NoSuchFieldException | IllegalAccessException e)
			{
				Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
				nativeFont = 0L;
			}
		}
		
		// A nonzero native handle is mapped to its family entry in target, which must be the
		// ConcurrentHashMap from the default kind. A handle of 0 from a failed load or lookup
		// stores nothing.
		if (nativeFont != 0)
		{
			((ConcurrentHashMap)target).put(nativeFont, entry);
		}
		
		return typeface;
	}

	@Override
	public final String toString()
	{
		switch (kind)
		{
		case 19:
			// Kind 19 appends the target, cast to l_2, as the fragment.
			return super.toString() + "{fragment=" + (l_2)target + "}";

		default:
			return super.toString();
		}
	}

	public final void onAudioSinkError(Exception e)
	{
		// Logs first, then forwards the exception to the renderer's event dispatcher.
		LogHelper.error("MediaCodecAudioRenderer", "Audio sink error", e);
		
		AudioRenderer renderer = (AudioRenderer)target;
		
		CompositeHelper eventDispatcher = renderer.eventDispatcher;
		
		Handler handler = (Handler)eventDispatcher.first;
		
		// The dispatcher's first element is the Handler. Without a handler, the error is only
		// logged.
		if (handler != null)
		{
			handler.post(new AudioEventRunnable(eventDispatcher, e, 0));
		}
	}

	public final void refreshTrackGroups()
	{
		MediaPeriodImpl player = (MediaPeriodImpl)target;
		// Each call decrements pendingPrepareCount. Only the call that brings it to zero or below
		// gathers the track groups, stores them as a TrackGroupArray and reports onPrepared to the
		// period's callback.
		int slot = --player.pendingPrepareCount;
		
		if (slot > 0)
		{
			return;
		}

		SampleStreamWrapper[] trackSelector = ((MediaPeriodImpl)target).wrappers;
		// The first pass sums group counts to size the array, and the second copies the groups in
		// wrapper order. For wrappers with 2 and 3 groups there are 5 slots: indices 0-1 come from
		// the first wrapper and 2-4 from the second.
		int trackGroupCount = 0;
		for (SampleStreamWrapper wrapper : trackSelector)
		{
			wrapper.assertPrepared();
			trackGroupCount += wrapper.trackGroups.length;
		}
		
		TrackGroup[] trackGroups = new TrackGroup[trackGroupCount];
		trackGroupCount = 0;
		
		SampleStreamWrapper[] trackSelector2 = ((MediaPeriodImpl)target).wrappers;
		
		for (SampleStreamWrapper wrapper : trackSelector2)
		{
			wrapper.assertPrepared();
			int groupCount = wrapper.trackGroups.length;
			
			// trackGroupCount, the running output index, advances in the loop header, while
			// groupIndex advances in the body.
			for (int groupIndex = 0; groupIndex < groupCount; trackGroupCount++)
			{
				wrapper.assertPrepared();
				trackGroups[trackGroupCount] = wrapper.trackGroups.get(groupIndex);
				groupIndex++;
			}
		}
		
		((MediaPeriodImpl)target).trackGroups = new TrackGroupArray(trackGroups);
		
		((MediaPeriodImpl)target).callback.onPrepared((MediaPeriodImpl)target);
	}

	// Public Methods (ID3)
	
	public final Metadata readId3Metadata(ExtractorInput input, FramePredicate decoder) throws IOException
	{
		// Scans back-to-back ID3 tags from the peek position using target's 10-byte buffer from
		// kind 22. Only the first tag is decoded, and null is returned when no tag is found.
		Metadata metadata = null;
		int framesLength = 0;
		
		while (true)
		{
			try 
			{
				input.peekFully(((ParsableBytes)target).data, 0, 10);
			}
			catch (EOFException e) 
			{
				// Reaching end of input while peeking a header ends the scan instead of failing.
				break;
			}
			
			((ParsableBytes)target).setPosition(0);
			// The first three header bytes, read as a 24-bit integer, must equal 4801587. Any
			// other value ends the scan.
			if (((ParsableBytes)target).readUnsignedInt24() != 4801587) 
			{
				break;
			}
			
			((ParsableBytes)target).skipBytes(3);
			// After 3 more bytes are skipped, the synch-safe size counts only the frames, so 10 is
			// added for the header.
			int framesSize = ((ParsableBytes)target).readSynchSafeInt();
			int tagSize = framesSize + 10;
			
			if (metadata == null) 
			{
				// The first tag is copied whole, header plus frames, and decoded with the given
				// predicate.
				byte[] id3Data = new byte[tagSize];
				System.arraycopy(((ParsableBytes)target).data, 0, id3Data, 0, 10);
				input.peekFully(id3Data, 10, framesSize);
				metadata = new Id3Decoder(decoder).decode(tagSize, id3Data);
			}
			else 
			{
				// Later tags are only stepped over.
				input.advancePeekPosition(framesSize);
			}
			
			// For two tags of sizes 100 and 50, framesLength becomes 110 + 60 = 170.
			framesLength += tagSize;
		}
		
		// The peek position is reset and then moved past every tag found, so the next peek starts
		// right after them.
		input.resetPeekPosition();
		input.advancePeekPosition(framesLength);
		
		return metadata;
	}
}
