package app.listener;

/**
 * Marks the host of the history list adapter (HistoryActivity).
 */
public interface HistoryActivityListener {
}
