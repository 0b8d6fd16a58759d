package data;

/**
 * A WhatsApp Business status read through the document tree: its name and its document uri.
 */
public final class ImageItem {
    public final String name;
    public final String url;

    public ImageItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
