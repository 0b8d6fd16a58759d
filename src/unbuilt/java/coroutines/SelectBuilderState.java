/*
 * Holds two parallel arrays of the given size, one of plain objects and one of DisposableHandle,
 * with every slot starting as null. A negative size throws NegativeArraySizeException.
 */
package coroutines;

import async.DisposableHandle;

import continuation.CoroutineContext;

public final class SelectBuilderState {
    public final Object[] objects;
    public final DisposableHandle[] handles;

    public SelectBuilderState(CoroutineContext context, int size) {

        this.objects = new Object[size];
        this.handles = new DisposableHandle[size];
    }
}
