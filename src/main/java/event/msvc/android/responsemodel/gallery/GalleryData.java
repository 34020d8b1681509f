/*
 * Read-only model of one gallery image, with two URL strings: a small thumbnail and the full file.
 */
package event.msvc.android.responsemodel.gallery;

/**
 * One image of an album: thumbnail URL and full file URL.
 */
public class GalleryData {

    private String thumbnail;
    private String fileName;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileName() {
        return fileName;
    }
}
