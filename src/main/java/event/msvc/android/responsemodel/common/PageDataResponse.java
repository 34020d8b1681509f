/*
 * Holds the answer to a page request: a success flag, plus a code and message read only when the
 * flag is false, and the page content that CommonActivity and GalleryActivity read.
 */
package event.msvc.android.responsemodel.common;

/**
 * Answer of getPageData: the page's content plus status, code and message.
 */
public class PageDataResponse {

    private boolean status;
    private int code;
    private String message;
    private PageData pageData;
    private String color;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageData getPageData() {
        return pageData;
    }

    public String getColor() {
        return color;
    }
}
