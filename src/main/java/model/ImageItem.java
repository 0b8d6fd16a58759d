package model;

/**
 * A WhatsApp Business status read through the document tree: its name and its document uri.
 */
public final class ImageItem {
    public final String name;
    public final String path;

    public ImageItem(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
