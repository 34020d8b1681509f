/*
 * Serializable, read-only model of one backend item, whether a page, notification, speaker,
 * exhibitor, venue or question. Screens put it into an intent under the page_data extra. The
 * page's header, colors, background and request fields are read from it. rating is the only field
 * with a setter.
 */
package event.msvc.android.responsemodel.home;

import java.io.Serializable;
import java.util.List;

/**
 * One item the backend describes: a page (menu entry, button, tab), a notification,
 * a speaker, an exhibitor, a venue or a question. Passed between screens as the "page_data" extra.
 */
public class PageDataList implements Serializable {

    /**
     * Every field is optional in the answer. Missing strings stay null and missing numbers stay 0,
     * so readers test strings with TextUtils.isEmpty.
     */
    private String aboutSpeaker;
    private String albumId;
    /**
     * CommonActivity and GalleryActivity use this image first and fall back to the saved
     * pref_bg_image only when it is empty.
     */
    private String bgImage;
    /**
     * Color strings here are handed to Color.parseColor, so they must look like #RRGGBB or
     * #AARRGGBB; any other non-empty text throws IllegalArgumentException.
     */
    private String borderColor;
    private String btnBgColor;
    /**
     * Sent as the button id of the page request. GalleryActivity sends the album id in that slot
     * instead.
     */
    private String btnId;
    private String button_label;
    private String button_url;
    private String color;
    private String companyName;
    /**
     * Picks the content container in CommonActivity.showContent. The match ignores case, so
     * "Slider" and "slider" show the same view.
     */
    private String contentType;
    private String date;
    private String designation;
    /**
     * Sent unchanged in every page request built from this item.
     */
    private String eventTabId;
    private String facebookUrl;
    private String headerBgColor;
    private String headerColor;
    /**
     * CommonActivity and GalleryActivity show the toolbar title only when this is exactly 1; 0,
     * the value when the field is missing, leaves the title as the layout sets it.
     */
    private int headerVisible;
    /**
     * Width and height arrive as strings, not numbers.
     */
    private String height;
    private String width;
    private String iconImage;
    /**
     * isClick, iconVisible and isRound are int flags, not booleans.
     */
    private int iconVisible;
    private String image;
    private int isClick;
    private int isRound;
    private String label;
    private String labelVisible;
    /**
     * Coordinates are kept as strings, as received.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String notification;
    private String notificationImage;
    private String notificationTitle;
    private int notificationType;
    private String notificationVideo;
    /**
     * Sent as the page type of CommonActivity's page request. GalleryActivity always sends
     * "gallery" instead.
     */
    private String pageType;
    private String placeholder;
    private String question;
    private String speakerImg;
    private String speakerName;
    private String stallNo;
    private String subHeading;
    private String subHeadingColor;
    /**
     * Passed to TextView.setTextSize(float), which reads the value in sp, so 14 gives 14sp
     * sub-heading text.
     */
    private float subHeadingFontSize;
    private int type;
    private String udid;
    private int eventId;
    private String questionId;
    /**
     * The only field with a setter, so a screen can change it on the item it holds.
     */
    private int rating;
    private String address;
    private String aboutUs;
    /**
     * Members are themselves PageDataList items. Serializing one item writes its members and their
     * members too, so the runtime list object must be serializable for the extra to be put.
     */
    private List<PageDataList> members;
    private String description;

    public String getAboutSpeaker() {
        return aboutSpeaker;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getBtnBgColor() {
        return btnBgColor;
    }

    public String getBtnId() {
        return btnId;
    }

    public String getButton_label() {
        return button_label;
    }

    public String getButton_url() {
        return button_url;
    }

    public String getColor() {
        return color;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDate() {
        return date;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEventTabId() {
        return eventTabId;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getHeaderBgColor() {
        return headerBgColor;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public int getHeaderVisible() {
        return headerVisible;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public String getIconImage() {
        return iconImage;
    }

    public int getIconVisible() {
        return iconVisible;
    }

    public String getImage() {
        return image;
    }

    public int getIsClick() {
        return isClick;
    }

    public int getIsRound() {
        return isRound;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelVisible() {
        return labelVisible;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNotification() {
        return notification;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public String getNotificationVideo() {
        return notificationVideo;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getQuestion() {
        return question;
    }

    public String getSpeakerImg() {
        return speakerImg;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getStallNo() {
        return stallNo;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public String getSubHeadingColor() {
        return subHeadingColor;
    }

    public float getSubHeadingFontSize() {
        return subHeadingFontSize;
    }

    public int getType() {
        return type;
    }

    public String getUdid() {
        return udid;
    }

    public int getEventId() {
        return eventId;
    }

    public int getRating() {
        return rating;
    }

    public String getAddress() {
        return address;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public List<PageDataList> getMembers() {
        return members;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Changes this instance only. A copy already put into an intent extra keeps the value it had
     * when it was serialized.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }
}
