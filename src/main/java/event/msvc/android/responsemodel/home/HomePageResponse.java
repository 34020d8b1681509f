/*
 * Read-only answer to a home request. It carries the menu items and the notifications as lists of
 * PageDataList, the left and right top buttons in TopData, and header, background, slider and grid
 * settings.
 */
package event.msvc.android.responsemodel.home;

import java.util.List;

/**
 * Answer of homeData: the home screen's menu, top buttons, feed, slider and look.
 */
public class HomePageResponse {

    private boolean status;
    private int code;
    private String message;
    /**
     * Menu items and notifications use the same PageDataList shape, so either can be passed on as
     * the page_data extra.
     */
    private List<PageDataList> pageDataLists;
    private TopData topData;
    private List<PageDataList> notificationList;
    private String bend;
    /**
     * An int flag, like PageDataList.headerVisible, rather than a boolean.
     */
    private int headerVisible;
    private String bg_image;
    private String headerBgColor;
    private int sliderView;
    /**
     * Plain image URL strings, unlike the item lists.
     */
    private List<String> imageList;
    private int gridCount;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PageDataList> getPageDataLists() {
        return pageDataLists;
    }

    public TopData getTopData() {
        return topData;
    }

    public List<PageDataList> getNotificationList() {
        return notificationList;
    }

    public String getBend() {
        return bend;
    }

    public int getHeaderVisible() {
        return headerVisible;
    }

    public String getBg_image() {
        return bg_image;
    }

    public String getHeaderBgColor() {
        return headerBgColor;
    }

    public int getSliderView() {
        return sliderView;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getGridCount() {
        return gridCount;
    }
}
