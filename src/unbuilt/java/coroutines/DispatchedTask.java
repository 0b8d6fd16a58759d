package coroutines;

import async.DebugUtils;

/**
 * Base class whose string form is its simple class name followed by its hex address.
 */
public abstract class DispatchedTask {

    public abstract Object resume(Object takenState);

    /**
     * Uses the runtime subclass's simple name, then "@", then the hex address from DebugUtils.
     */
    @Override
    public final String toString() {
        String simpleName = getClass().getSimpleName();
        String hexAddress = DebugUtils.getHexAddress(this);
        StringBuilder sb = new StringBuilder(simpleName);
        sb.append("@");
        sb.append(hexAddress);
        return sb.toString();

    }

}
