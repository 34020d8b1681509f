/*
 * Read-only model for one page that Gson fills by field name, with getters only. Absent keys leave
 * lists and strings null and int fields 0. A screen must therefore check whatever its page type
 * uses before reading it.
 */
package event.msvc.android.responsemodel.common;

import event.msvc.android.responsemodel.answer.AnswerData;
import event.msvc.android.responsemodel.gallery.GalleryData;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.responsemodel.others.CurrencyData;
import event.msvc.android.responsemodel.others.WorldClock;

import java.util.List;

/**
 * Content of one page as getPageData returns it: colours, texts, lists and media.
 */
public class PageData {

    /**
     * This int flag, like openFeedback, sliderView and download below, reads 0 when its key is
     * absent.
     */
    private int agendaDateVisible;
    /**
     * The colour fields stay as the strings the server sends; this class parses none of them.
     */
    private String borderColor;
    private String btnBgColor;
    private String color;
    private List<CurrencyData> currencyDataList;
    private String currentCountry;
    private String extraBtnTextcolor;
    private String label;
    /**
     * listings reuses PageDataList, the type QuestionRatingRequest sends back as ratings.
     */
    private List<PageDataList> listings;
    private int openFeedback;
    private String placeholder;
    private String selectedBtnBgColor;
    private String selectedBtnTxtColor;
    private String siImage;
    /**
     * sliderImages is the only list typed as plain strings; the other lists hold model objects.
     */
    private List<String> sliderImages;
    private int sliderView;
    private String subHeading;
    private String subHeadingColor;
    private List<WorldClock> worldClocks;
    private String description;
    private String image;
    private String video;
    private String thumbnail;
    private List<GalleryData> galleryDataList;
    private int download;
    /**
     * Help-desk entries in AnswerData form, with questions and answers told apart by isAnswer.
     */
    private List<AnswerData> answerDataList;

    public int getAgendaDateVisible() {
        return agendaDateVisible;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getBtnBgColor() {
        return btnBgColor;
    }

    public String getColor() {
        return color;
    }

    public List<CurrencyData> getCurrencyDataList() {
        return currencyDataList;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public String getExtraBtnTextcolor() {
        return extraBtnTextcolor;
    }

    public String getLabel() {
        return label;
    }

    public List<PageDataList> getListings() {
        return listings;
    }

    public int getOpenFeedback() {
        return openFeedback;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getSelectedBtnBgColor() {
        return selectedBtnBgColor;
    }

    public String getSelectedBtnTxtColor() {
        return selectedBtnTxtColor;
    }

    public String getSiImage() {
        return siImage;
    }

    public List<String> getSliderImages() {
        return sliderImages;
    }

    public int getSliderView() {
        return sliderView;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public String getSubHeadingColor() {
        return subHeadingColor;
    }

    public List<WorldClock> getWorldClocks() {
        return worldClocks;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<GalleryData> getGalleryDataList() {
        return galleryDataList;
    }

    public int getDownload() {
        return download;
    }

    /**
     * Returns the field itself, not a copy, so a change to the list is seen by every holder of
     * this PageData.
     */
    public List<AnswerData> getAnswerDataList() {
        return answerDataList;
    }
}
