/*
 * Static string helpers, each independent of the others. They make random hex ids, convert values
 * while tolerating null and the text "null", check for blank or zero amounts, mask phone numbers
 * and names, format money to two decimals, and check the format of an 18- or 15-character identity
 * number.
 */
package com.brarivio.pay.sdk.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {
    /**
     * Returns the first 16 of the 32 hex characters of an MD5 digest over "host:millis:random". A
     * digest byte 0x0A becomes "0a" because of the zero padding below.
     */
    public static String generateRandomId() {
        StringBuffer buffer = new StringBuffer();
        String result = "";
        String localHost = null;
        // Seeding Random from SecureRandom keeps two calls in the same millisecond from producing
        // the same long.
        long time = new SecureRandom().nextLong();
        Random rand = new Random(time);
        try {
            InetAddress address = InetAddress.getLocalHost();
            // If the lookup fails, localHost stays null and is appended as the text "null".
            localHost = address.toString();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Get MD5 Digest
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Error: " + e);
        }
        try {
            long now = System.currentTimeMillis();
            long randomLong = rand.nextLong();
            String s = buffer.append(localHost).append(":")
                    .append(Long.toString(now)).append(":")
                    .append(Long.toString(randomLong)).toString();
            md.update(s.getBytes());
            byte[] array = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < array.length; ++j) {
                int b = array[j] & 0xFF;
                if (b < 0x10) sb.append('0');
                sb.append(Integer.toHexString(b));
            }
            result = sb.toString();
        } catch (Exception ex) {
            System.out.println("Error:" + ex);
        }
        return result.substring(0, 16);
    }
    /**
     * Returns "" for null or for the exact String "null"; anything else goes through
     * String.valueOf.
     */
    public static String toStringSafe(Object value) {
        String text = "";
        if (value != null && !"null".equals(value)) {
            try {
                text = String.valueOf(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    public static boolean isNotBlank(String text) {
        return text != null && !"".equals(text.trim());
    }

    /**
     * Parses the value's text, so "12.5" gives 12.5. Null, "null", or text that is not a number
     * such as "abc" gives 0.0.
     */
    public static double toDouble(Object value) {
        double result = 0.0;
        if (value != null && !"null".equals(value)) {
            try {
                result = Double.valueOf(value + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    public static boolean isBlank(String text) {
        return text == null || "".equals(text.trim());
    }

    /**
     * Only 11-character input is masked, keeping the first 3 and last 4: "12345678901" becomes
     * "123****8901". Any other length gives "".
     */
    public static String maskPhone(String phone) {
        String result = "";
        if (phone == null || phone.length() != 11) {
            return result;
        }
        result += phone.substring(0, 3);
        result += "****";
        result += phone.substring(phone.length() - 4, phone.length());
        return result;
    }
    /**
     * Lengths 2 to 5 replace the first and last characters, so "abcd" becomes "*bc*". Longer names
     * keep 3 leading and 2 trailing characters, so "abcdefg" becomes "abc**fg". Lengths 0 and 1
     * give "", and null throws.
     */
    public static String maskName(String text) {
        String result = "";
        if (text.length() <= 5 && text.length() >= 2) {
            result = "*" + text.substring(1, text.length() - 1) + "*";
        } else if (text.length() > 5) {
            String asterisk = "";
            for (int i = 0; i < text.length() - 5; i++) {
                asterisk += "*";
            }
            result = text.substring(0, 3) + asterisk
                    + text.substring(text.length() - 2, text.length());
        }

        return result;
    }

    /**
     * "3.456" gives "3.46". Non-numeric text throws NumberFormatException.
     */
    public static String formatMoney(String moneyString) {
        DecimalFormat df = new DecimalFormat("0.00");
        double parseDouble = Double.parseDouble(moneyString);
        String format = df.format(parseDouble);
        return format;
    }

    /**
     * Only the exact spellings "0", "0.", "0.0" and "0.00" count, so "0.000" and "00" return
     * false.
     */
    public static boolean isZeroAmount(String moneyAmt) {
        return !isBlank(moneyAmt)
                && ("0".equals(moneyAmt)
                || "0.".equals(moneyAmt)
                || "0.0".equals(moneyAmt) || "0.00"
                .equals(moneyAmt));
    }
    /**
     * Valid means 15 digits, 18 digits, or 17 digits plus X or x. A null argument throws inside
     * the try, which leaves the result false.
     */
    public static final boolean isInvalidIdCard(String idCard) {
        boolean invalidCard = false;
        try {
            Pattern p = Pattern
                    .compile("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)");
            Matcher m = p.matcher(idCard);
            invalidCard = !m.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invalidCard;
    }
}
