/*
 * Gson writes the three strings by field name and omits any that is null; nothing here checks
 * their format.
 */
package event.msvc.android.request.login;

/**
 * Body of register: a new attendee's name, email and mobile number.
 */
public class RegistrationRequest {

    private String name;
    private String email;
    private String mobile;

    public RegistrationRequest(String name, String email, String mobile) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
    }
}
