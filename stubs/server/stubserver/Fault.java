/*
 * Part of the payment-server stand-in (see PayServer): an answer with a result code other than
 * "000000". The codes the app treats specially are named here; the others end in onFault and
 * show RSP_MSG.
 */
package stubserver;

public final class Fault extends Exception {

    /** Not logged in or the session is gone: the app shows its login prompt. */
    public static final String AUTH_FAIL = "900002";
    /** The image captcha is wrong: the app loads a new one. */
    public static final String CAPTCHA = "900008";
    /** Missing or malformed field, or an api code the server does not know. */
    public static final String BAD_REQUEST = "SYS00001";
    /** Wrong login name or password. */
    public static final String PASSWORD = "URM10001";
    /** Wrong or missing SMS code. */
    public static final String SMS = "URM10002";

    public final String code;

    public Fault(String code, String message) {
        super(message);
        this.code = code;
    }
}
