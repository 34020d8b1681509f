/*
 * Carries the same status, code and message as GeneralResponse plus the list;
 * getCategoryDataList() returns null, not an empty list, when the key is absent, so callers must
 * check it.
 */
package event.msvc.android.responsemodel.category;

import java.util.List;

/**
 * Answer of getCategory: the categories a question can be asked in.
 */
public class UserCategoryResponse {

    private boolean status;
    private int code;
    private String message;
    private List<CategoryData> categoryDataList;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CategoryData> getCategoryDataList() {
        return categoryDataList;
    }
}
