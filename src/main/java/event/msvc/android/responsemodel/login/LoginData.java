/*
 * Read-only model of the logged-in user: an int id, name, email, image URL, session token and
 * mobile number.
 */
package event.msvc.android.responsemodel.login;

/**
 * The logged-in user: id, name, email, image, session token and mobile.
 */
public class LoginData {

    private int id;
    private String name;
    private String email;
    private String userImage;
    /**
     * The session token the app saves and sends with every page request.
     */
    private String token;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }
}
