/*
 * Stand-in for the PassGuard secure password field (cn.passguard.PassGuardEdit), an outside
 * library that no registry serves. Only the members the app calls are kept. getOutput0 is the
 * typed text RSA-encrypted with the key given to setPublicKey.
 */
package cn.passguard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PassGuardEdit extends EditText {

    private String publicKey;
    private String matchRegex;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Base64 text of an X.509 RSA public key; PEM armour and line breaks are allowed. */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /** The output does not depend on it. */
    public void setCipherKey(String cipherKey) {
    }

    public void setEncrypt(boolean encrypt) {
    }

    public void setButtonPress(boolean press) {
    }

    /** The pattern checkMatch tests; without one every text matches. */
    public void setMatchRegex(String regex) {
        this.matchRegex = regex;
    }

    public void setShowPassword(boolean show) {
    }

    public void needScrollView(boolean need) {
    }

    public void setScrollView(View view) {
    }

    public void StopPassGuardKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private String text() {
        return getText().toString();
    }

    /** RSA/ECB/PKCS1Padding over the UTF-8 text, as Base64 without line breaks. */
    public String getOutput0() {
        try {
            byte[] der = Base64.decode(publicKey.replaceAll("-----[^-]+-----|\\s", ""), Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hex SHA-256 of the text, for comparing two fields without reading the text. */
    public String getOutput2() {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getOutput3() {
        return text().length();
    }

    public boolean checkMatch() {
        return matchRegex == null || text().matches(matchRegex);
    }

    public void clear() {
        setText("");
    }
}
