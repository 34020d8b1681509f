/*
 * Read-only pair that Gson fills; roleId is a String, the form QuestionRequest's category takes.
 */
package event.msvc.android.responsemodel.category;

/**
 * One question category (role): its id and name.
 */
public class CategoryData {

    private String roleId;
    private String roleName;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
