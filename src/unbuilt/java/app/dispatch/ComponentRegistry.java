/*
 * Holds a replaceable decoder cache, a DefaultCache built with 8 and a list of pending requests,
 * then registers itself with the registrar through a RegistryCallback.
 */
package app.dispatch;

import java.util.ArrayList;

import app.caching.Cache;
import app.decoding.DecoderCache;
import app.decoding.EmptyDecoderCache;
import app.defaults.DefaultCache;
import app.provider.ProviderRegistrar;
import app.registry.Registrar;

public final class ComponentRegistry
{
	// Public Fields
	
	public volatile DecoderCache decoderCache;
	public volatile Cache lruCache; 
	
	public final ArrayList pendingRequests;

	// Constructor

	public ComponentRegistry(Registrar registrar)
	{
		decoderCache = new EmptyDecoderCache();
		lruCache = new DefaultCache(8);
		this.pendingRequests = new ArrayList();
		
		// Every field is set before this object reaches the callback. A registrar that is not a
		// ProviderRegistrar throws ClassCastException.
		RegistryCallback moduleRegistrar = new RegistryCallback(this);
		((ProviderRegistrar)registrar).register(moduleRegistrar);
	}
}
