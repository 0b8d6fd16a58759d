/*
 * Builds the main CoroutineDispatcher once, during class initialization. It collects the
 * MainDispatcherFactory instances produced by ex0.t(), keeps the one with the highest
 * loadPriority, and asks it to create the dispatcher from the full list. Finding no factory,
 * receiving a null dispatcher or a failing createDispatcher each ends in an IllegalStateException
 * thrown from the static initializer.
 */
package coroutines;

import async.CoroutineDispatcher;

import checks.Checks;

import com.google.android.gms.internal.ads.ex0;

import java.util.Iterator;
import java.util.List;

import sequence.Sequence;
import app.sequence.SequenceUtils;
import sequence.SequenceWrapper;

import view.SequenceBuilder;

/**
 * Loads the main dispatcher from the service-loaded {@link MainDispatcherFactory} with the highest priority.
 */
public abstract class MainDispatcherLoader {

    /**
     * A throw here fails class initialization, so the class cannot be used for the rest of the
     * process.
     */
    public static final CoroutineDispatcher mainDispatcher = loadMainDispatcher();

    private static CoroutineDispatcher loadMainDispatcher() {
        int processorCount = CpuInfo.processorCount;
        try {
            String property = null;
            try {
                // A SecurityException while reading the property is ignored, and the property is
                // treated as absent.
                property = System.getProperty("kotlinx.coroutines.fast.service.loader");
            } catch (SecurityException e) {
            }

            if (property != null) {
                Boolean.parseBoolean(property);
            }

            Iterator iterator = ex0.t();
            Checks.checkNotNullParameter(iterator, "<this>");
            SequenceBuilder builder = new SequenceBuilder(3, iterator);
            Sequence sequence = builder;
            // The sequence is wrapped in SequenceWrapper unless it already is one, then drained
            // into a list. That list serves both the selection below and the createDispatcher
            // call.
            List<MainDispatcherFactory> factories = SequenceUtils.toList(!(sequence instanceof SequenceWrapper) ? new SequenceWrapper(builder) : sequence);
            MainDispatcherFactory selected = null;
            Iterator it = factories.iterator();

            // Pick the factory with the highest load priority
            if (!it.hasNext()) {
                selected = null;
            } else {
                Object next = it.next();
                // With exactly one factory it is chosen without calling loadPriority.
                if (!it.hasNext()) {
                    selected = (MainDispatcherFactory) next;
                } else {
                    int maxPriority = ((MainDispatcherFactory) next).loadPriority();
                    do {
                        Object e = it.next();
                        int thresholdPriority = ((MainDispatcherFactory) e).loadPriority();
                        // Strict less-than keeps the first of equal priorities. For example,
                        // priorities 2, 5, 5 select the second factory.
                        if (maxPriority < thresholdPriority) {
                            next = e;
                            maxPriority = thresholdPriority;
                        }
                    } while (it.hasNext());
                    selected = (MainDispatcherFactory) next;
                }

            }

            MainDispatcherFactory mainDispatcherFactory = selected;
            CoroutineDispatcher coroutineDispatcher = null;
            if (mainDispatcherFactory != null) {
                try {
                    // Any Throwable from creation is rethrown as an IllegalStateException that keeps
                    // the factory's hint and the original cause.
                    coroutineDispatcher = mainDispatcherFactory.createDispatcher(factories);
                } catch (Throwable t) {
                    Object hint = mainDispatcherFactory.errorHint();
                    // A hint x produces "...failed to initialize. x", while a null hint adds
                    // nothing to the message.
                    throw new IllegalStateException("Module with the Main dispatcher had failed to initialize" + (hint != null ? ". " + hint : ""), t);
                }
                if (coroutineDispatcher != null) {
                    return coroutineDispatcher;
                }
            }
            // Reached when no factory was found or the chosen one returned no dispatcher.
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        } catch (Throwable e) {
            throw e;
        }
    }
}
