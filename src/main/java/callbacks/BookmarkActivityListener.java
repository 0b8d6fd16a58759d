package callbacks;

/**
 * Marks the host of the bookmark list adapter (BookmarkActivity).
 */
public interface BookmarkActivityListener {
}
