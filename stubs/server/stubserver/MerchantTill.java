/*
 * Stand-in for a merchant's till, another program beside the payment server: it makes an open
 * merchant order on the server (amount 0 for a fee code, where the payer types the amount) and
 * gives the text that the order's QR code holds: the server's scan address with the order's pay
 * token, which the wallet's scan screen reads. Test code only.
 */
package stubserver;

import org.json.JSONException;

public final class MerchantTill {

    private MerchantTill() {
    }

    /** A new order of merchant merId (named name) for amount yuan; returns its code text. */
    public static String order(PayServer server, String merId, String name, String amount) throws JSONException {
        String token;
        synchronized (server.store) {
            token = server.store.newOrder(merId, name, amount, "扫码付款");
        }
        return server.url() + "/scan?token=" + token;
    }
}
