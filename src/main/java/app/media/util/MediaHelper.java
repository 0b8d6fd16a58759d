package app.media.util;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.ItemRegistry;
import app.model.MediaEntry;

/**
 * Looks up the queued-download entry of a download in ItemRegistry.
 */
public class MediaHelper {

    /**
     * Linear scan of ItemRegistry.items. The first entry whose id equals id wins,
     * and null means no match.
     */
    public static MediaEntry findEntryById(int id) {
        Iterator<MediaEntry> iterator = ((ArrayList<MediaEntry>) ItemRegistry.items).iterator();

        MediaEntry item;
        int itemId;

        do {
            if (!iterator.hasNext()) {
                return null;
            }

            item = iterator.next();
            itemId = item.id;
        } while (itemId != id);

        return item;
    }
}
