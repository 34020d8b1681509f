/*
 * Read-only answer to a login verification. It carries the user's data and the values that choose
 * the next screen: a welcome-tab flag, a tab index string, a page type and an event id.
 */
package event.msvc.android.responsemodel.login;

/**
 * Answer of verifyOtp: the user's session and where the app goes next (event choice or home).
 */
public class LoginResponse {

    private boolean status;
    private String message;
    private LoginData loginData;
    private int preLauncherWelcomeTab;
    /**
     * Held as a string, unlike the int eventId.
     */
    private String tabIndex;
    private String pageType;
    private int eventId;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public int getPreLauncherWelcomeTab() {
        return preLauncherWelcomeTab;
    }

    public String getTabIndex() {
        return tabIndex;
    }

    public String getPageType() {
        return pageType;
    }

    public int getEventId() {
        return eventId;
    }
}
