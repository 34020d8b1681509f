/*
 * Gson fills the fields through reflection; a key the answer lacks leaves false, 0 or null, so
 * isStatus() returns false when status is absent.
 */
package event.msvc.android.responsemodel;

/**
 * Plain backend answer: status flag, code (208 = session ended) and message.
 */
public class GeneralResponse {

    private boolean status;
    private int code;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
