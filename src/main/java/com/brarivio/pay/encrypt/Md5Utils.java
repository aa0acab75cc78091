package com.brarivio.pay.encrypt;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("DefaultLocale")
public final class Md5Utils {

    /**
     * 签名字符串
     *
     * @param text 需要签名的字符串
     * @return 签名结果
     */
    @SuppressLint("DefaultLocale")
    public static String md5(String text) {
        MessageDigest msgDigest = null;

        try {
            msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.reset();

            if (!TextUtils.isEmpty(text)) {

                msgDigest.update(text.getBytes("UTF-8"));
            }

        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }


        byte[] bytes = msgDigest.digest();

        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                ret.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                ret.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }

        return ret.toString().toUpperCase();
    }
}
