package model;

/**
 * A WhatsApp status read through the document tree: its name (the saved-preference key), its
 * document uri, and whether it is saved already.
 */
public final class VideoItem {
    public final String key;
    public final String path;
    public boolean selected;

    public VideoItem(String key, String path, Boolean saved) {
        this.key = key;
        this.path = path;
        this.selected = saved;
    }
}
