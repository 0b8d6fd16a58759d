/*
 * Holds the number of processors available to the JVM, read once when the class loads.
 */
package coroutines;

public abstract class CpuInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
