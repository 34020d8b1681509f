/*
 * Read-only holder of the home screen's top buttons, split into a left list and a right list of
 * PageDataList items.
 */
package event.msvc.android.responsemodel.home;

import java.util.List;

/**
 * The home screen's top buttons, left and right.
 */
public class TopData {

    private List<PageDataList> leftDataList;
    private List<PageDataList> rightDataList;

    public List<PageDataList> getLeftDataList() {
        return leftDataList;
    }

    public List<PageDataList> getRightDataList() {
        return rightDataList;
    }
}
