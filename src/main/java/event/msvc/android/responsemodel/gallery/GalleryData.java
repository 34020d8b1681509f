package event.msvc.android.responsemodel.gallery;

import java.io.Serializable;

/**
 * One image of an album: thumbnail URL and full file URL.
 */
public class GalleryData implements Serializable {

    private String thumbnail;
    private String fileName;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileName() {
        return fileName;
    }
}
