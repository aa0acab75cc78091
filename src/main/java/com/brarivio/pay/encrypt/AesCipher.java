package com.brarivio.pay.encrypt;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    private static AesCipher instance = null;

    private String aesKey = "AES_KEY_16_BYTES";
    private String aesIv = "AES_IV_16_BYTES_";

    private AesCipher() {
    }

    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    public static String encrypt(String content, String aesKey, String aesIv) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (aesKey == null) {
            return null;
        }
        // Check if key size is correct

        if (aesKey.length() != 16) {
            return null;
        }

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = aesKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
        String res = Base64.encodeToString(encrypted, Base64.DEFAULT);

        return res;
    }

    public final String decrypt(String content) {
        String res;

        try {
            byte[] key = aesKey.getBytes("ASCII");
            SecretKeySpec skc = new SecretKeySpec(key, "AES");

            Cipher cp = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = aesIv.getBytes();

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cp.init(Cipher.DECRYPT_MODE, skc, ivParameterSpec);

            byte[] plainBytes = cp.doFinal(Base64.decode(content, Base64.DEFAULT));
            res = new String(plainBytes, "utf-8");

            return res;

        } catch (Exception e) {
            return null;
        }
    }
}
