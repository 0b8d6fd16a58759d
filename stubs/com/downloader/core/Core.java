// Stand-in for PRDownloader's com.downloader.core.Core: the threads of the downloads, of file clean-up and of the callbacks.
package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Core {
    private static final Core INSTANCE = new Core();
    /**
     * Runs waiting tasks in plain submission order, while PRDownloader's download pool orders them
     * by request priority.
     */
    private final ExecutorService downloadTasks = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() * 2 + 1, Core::daemon);
    private final ExecutorService backgroundTasks = Executors.newSingleThreadExecutor(Core::daemon);
    private final Executor mainThreadTasks = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Core getInstance() {
        return INSTANCE;
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    }

    public ExecutorService forDownloadTasks() {
        return downloadTasks;
    }

    public ExecutorService forBackgroundTasks() {
        return backgroundTasks;
    }

    public Executor forMainThreadTasks() {
        return mainThreadTasks;
    }
}
