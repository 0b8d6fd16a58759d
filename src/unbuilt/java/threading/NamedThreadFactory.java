/*
 * Makes threads that all share one name and daemon flag, fixed at construction.
 */
package threading;

import checks.Checks;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean isDaemon) {
        this.threadName = name;
        this.daemon = isDaemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.threadName;
        // The name is checked on each thread creation, not in the constructor.
        Checks.checkNotNull(name, "$name");
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
