package app.listeners;

/**
 * The fragment that hosts a MediaListAdapter of statuses and receives its row actions.
 */
public interface MediaListener {
}
