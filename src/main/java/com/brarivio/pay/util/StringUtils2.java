/*
 * Static helpers for the payment screens: random ids, amount and number formatting, masking of
 * names, phones, emails and ID numbers, pattern checks on user input, a version comparison and a
 * decrypt helper. Several of them catch their own exceptions and fall back to a default value.
 */
package com.brarivio.pay.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.brarivio.pay.encrypt.Base64Utils;
import com.brarivio.pay.sdk.util.AesCipher;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils2 {
    /**
     * Builds a millisecond timestamp followed by two 16-character hex strings from generateHash;
     * if generateHash throws, whatever was appended so far is returned.
     */
    public static String generateId() {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(System.currentTimeMillis());
            sb.append(generateHash());
            sb.append(generateHash());
        } catch (Exception e) {}
        return sb.toString();
    }

    public static String formatScale(double data, int scale) {
        String format = "0.00";
        // NaN or infinity makes BigDecimal throw, leaving the "0.00" default.
        try {
            // new BigDecimal(double) keeps the exact binary value, so ROUND_HALF_DOWN sees a tie
            // only for exactly representable inputs: 0.125 at scale 2 gives "0.12", while 2.675,
            // stored just below, gives "2.67".
            BigDecimal big = new BigDecimal(data);
            big = big.setScale(scale, BigDecimal.ROUND_HALF_DOWN);
            format = big + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * <p>
     * 默认为空串
     * </p>
     */
    public static String toSafeString(Object obj) {
        String string = "";
        // Only the String "null" equals "null" here, so that text, like a null reference, becomes
        // the empty string.
        if (obj != null && !"null".equals(obj)) {
            try {
                string = String.valueOf(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return string;
    }

    /**
     * <p>
     * 判断 SAL_FLAG 是否为1
     * </p>
     */
    public static boolean isSalFlagSet(Context activity) {
        // UserInfoStore lowercases the key, so this reads the entry stored as "sal_flag"; a
        // missing entry gives "" and so false.
        String salFlag = UserInfoStore.getUserInfo(activity, "SAL_FLAG");
        if ("1".equals(salFlag))
            return true;
        else
            return false;
    }

    /**
     * <p>
     * 判断字符串非空非空串
     * </p>
     */
    public static boolean isNotBlank(final String text) {
        // Whitespace-only text counts as blank, so "  " gives false.
        return text != null && !("".equals(text.trim()));
    }

    /**
     * <p>
     * 版本号比较
     * </p>
     * 
     * @return true if version1 less version2
     */
    public static boolean isVersionLess(String version1, String version2) {
        // padded1 holds the parts of version1 and padded2 those of version2. The shorter one is
        // padded with "0" parts, so 1.2 and 1.2.0 compare equal. The first differing part decides,
        // and equal versions give false. A non-numeric part reached before a decision gives false.
        boolean b = false;
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        try {
            int length1 = parts1.length;
            int length2 = parts2.length;
            String[] padded1 = null;
            String[] padded2 = null;
            if (length1 < length2) {
                padded2 = Arrays.copyOf(parts2, parts2.length);
                padded1 = new String[length2];
                System.arraycopy(parts1, 0, padded1, 0, parts1.length);
                for (int i = parts1.length; i < padded1.length; i++) {
                    padded1[i] = "0";
                }
            } else if (length1 > length2) {
                padded1 = Arrays.copyOf(parts1, parts1.length);
                padded2 = new String[length1];
                System.arraycopy(parts2, 0, padded2, 0, parts2.length);
                for (int i = parts2.length; i < padded2.length; i++) {
                    padded2[i] = "0";
                }
            } else {
                padded1 = Arrays.copyOf(parts1, parts1.length);
                padded2 = Arrays.copyOf(parts2, parts2.length);
            }
            // When version1 has more parts, the loop stops at version2's length; the extra parts
            // can only make version1 larger, so false still holds, as for "1.2.1" against "1.2".
            // Parts compare as numbers, so "1.9" is less than "1.10".
            for (int i = 0; i < length2; i++) {
                if (Integer.parseInt(padded1[i]) - Integer.parseInt(padded2[i]) < 0) {
                    b = true;
                    break;
                } else if (Integer.parseInt(padded1[i]) - Integer.parseInt(padded2[i]) > 0) {
                    b = false;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static double toDouble(Object obj) {
        double d = 0.0d;
        // null and the text "null" give 0.0, as does any value whose string form Double.valueOf
        // rejects, such as "abc".
        if (obj != null && !"null".equals(obj)) {
            try {
                String s = String.valueOf(obj);
                d = Double.valueOf(s);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return d;
    }

    @SuppressLint("TrulyRandom")
    private static String generateHash() {
        final StringBuffer buf = new StringBuffer();
        Random rand;
        // On API 17 and later the Random is seeded from a SecureRandom value; older versions use
        // an unseeded Random.
        if (Build.VERSION.SDK_INT >= 17) {
            rand = new SecureRandom();
            final long rand_long = rand.nextLong();
            rand = new Random(rand_long);
        } else {
            rand = new Random();
        }
        String id = null;
        try {
            id = InetAddress.getLocalHost().toString();
        } catch (final UnknownHostException e) {
            e.printStackTrace();
        }
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (final NoSuchAlgorithmException e) {
            System.out.println("Error: " + e);
        }
        String s = "";
        try {
            final long time = System.currentTimeMillis();
            final long randLong = rand.nextLong();
            // The MD5 input joins the local host text, the current time and a random long with
            // colons.
            final String sid = buf.append(id).append(":").append(Long.toString(time))
                    .append(":").append(Long.toString(randLong)).toString();
            md.update(sid.getBytes());
            byte[] array = md.digest();
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                final int b = array[i] & 0xFF;
                // Bytes below 0x10 get a leading zero so each byte is two hex digits, 0x0a
                // becoming "0a"; the 16-byte digest gives 32 digits, of which the first 16 are
                // returned.
                if (b < 0x10) {
                    sb.append('0');
                }

                sb.append(Integer.toHexString(b));
            }
            s = sb.toString();
        } catch (final Exception e) {
            System.out.println("Error:" + e);
        }
        return s.substring(0, 16);
    }

    /**
     * <p>
     * 金额格式化
     * </p>
     */
    public static String formatAmount(String payMorney, String defaultPayMoney) {
        String money = defaultPayMoney;
        try {
            if (!StringUtils2.isEmpty(payMorney)) {
                // A blank or unparsable amount returns defaultPayMoney unchanged; a null argument
                // counts as blank.
                Double d = Double.parseDouble(payMorney);
                BigDecimal bigDecimal = new BigDecimal(d);
                // The pattern groups thousands and keeps two decimals, so "1234.5" becomes
                // "1,234.50" and "0.5" becomes "0.50".
                money = new DecimalFormat("###,##0.00").format(bigDecimal);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return money;
    }

    /**
     * <p>
     * 判断字符串是否为空
     * </p>
     */
    public static boolean isEmpty(String text) {
        return text == null || "".equals(text.trim());
    }

    /**
     * <p>
     * 判断电话
     * </p>
     */
    public static Boolean isMobileNumber(String mobile) {
        if (isEmpty(mobile))
            return false;
        // Eleven digits starting with 13 or 18 and any digit, 15 and any digit but 4, or 17 and 0,
        // 6, 7 or 8; "15412345678" fails.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0678]))\\d{8}$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /**
     * <p>
     * 邮箱验证
     * </p>
     */
    public static boolean isEmail(String email) {
        if (isEmpty(email))
            return false;
        Pattern p = Pattern.compile("[\\w[.-]]+@[\\w[.-]]+\\.[\\w]+");

        Matcher m = p.matcher(email);

        return m.matches();
    }

	/**
	 * 
	 * 姓名屏蔽 将姓名的首字符用*号替代
	 */
	public static String maskName(String name) {
		if ((name == null) || (name.length() == 0))
			return "";
		// The length stays the same: "abc" becomes "*bc", and a single character becomes "*".
		String rnName = "*" + name.substring(1, name.length());
		return rnName;
	}

	/**
	 * 
	 * 电话号码屏蔽 将号码中间抽成****
	 */
	public static String maskPhone(String phone) {
		// Only 11-character input is masked, keeping three leading and four trailing characters:
		// "12345678901" becomes "123****8901"; any other length gives "".
		if ((phone == null) || (phone.length() != 11))
			return "";
		String rnPhone = phone.substring(0, 3) + "****" //
				+ phone.substring(phone.length() - 4, phone.length());
		return rnPhone;
	}

	/**
	 * 
	 * 邮箱屏蔽 保留用户名前3个字符，其后以***替代
	 */
	public static String maskEmail(String emailStr) {
		if (emailStr == null)
			return "";
		String pattern = "(\\w+([-+.]\\w+)*)@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(pattern);

		Matcher m;
		m = p.matcher(emailStr);
		String userName = "";
		// Group 1 is the part before the @ in the first address found; with no match the input is
		// returned as is.
		if (m.find()) {
			userName = m.group(1);
		}
		if (userName.length() == 0) {
			return emailStr;
		} else if (userName.length() <= 3) {
			String replaceTo = userName + "***";
			emailStr = emailStr.replace(userName, replaceTo);
		} else {
			String replaceTo = userName.substring(0, 3) + "***";
			emailStr = emailStr.replace(userName, replaceTo);
		}
		return emailStr;
	}

	public static String formatTwoDecimals(String oldAmount) {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		// No grouping and two decimals, so "3" gives "3.00"; null or non-numeric text throws, as
		// nothing here catches it.
		String newAmount = decimalFormat.format(Double.parseDouble(oldAmount));
		return newAmount;
	}

	/**
	 * 金额格式化
	 */
	public static String formatAmountOrEmpty(String payMorney) {
		return formatAmount(payMorney, "");
	}

	/**
	 * 判断是否为0.00，0.0，0.，0
	 */
	public static boolean isZeroString(String payMorney) {
		// Only these four exact strings count; "00", "0.000" and " 0" give false, as does null.
		return "0".equals(payMorney) || "0.".equals(payMorney)
				|| "0.0".equals(payMorney) || "0.00".equals(payMorney);
	}

	/**
	 * 判断是非空且0.00，0.0，0.，0
	 */
	public static boolean isBlankOrZero(String payMorney) {
		// True only for non-blank text equal to one of the four zero strings, so blank or null
		// input gives false.
		return !StringUtils2.isEmpty(payMorney)
				&& ("0".equals(payMorney) || "0.".equals(payMorney)
						|| "0.0".equals(payMorney) || "0.00".equals(payMorney));
	}

	/**
	 * 验证15位和18位身份证
	 * 
	 * @return true,不符合规则
	 */
	public final static boolean isInvalidIdCard(String idNumber) {
		// Accepts 15 digits, 18 digits, or 17 digits and a final X or x; a null argument throws
		// inside the try, and the method returns false.
		String regEx = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
		try {
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(idNumber);
			return !m.matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 验证18位身份证
	 * 
	 * @return true,不符合规则
	 */
	public final static boolean isInvalidIdCard18(String idNumber) {
		// Same as isInvalidIdCard without the 15-digit form; null likewise gives false.
		String regEx = "(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
		try {
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(idNumber);
			return !m.matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 验证"1,2,3,..."格式
	 * 
	 * @return true,符合规则
	 */
	public static Boolean isNumericList(String idth){
		if (isEmpty(idth))
			return false;
		// Any run of digits and commas passes, including "1,,2," and ",".
		Pattern p = Pattern.compile("^[0-9,]+$");
		Matcher m = p.matcher(idth);
		return m.matches();
	}

	public static  String decrypt(String data){
		try {
			// AesCipher.decrypt runs first, and its output is Base64-decoded into bytes read with
			// the platform charset; on UnsupportedEncodingException the input comes back
			// unchanged.
			data = new String(Base64Utils.decode(AesCipher.decrypt(data)));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return data;

	}

	/** The first three and last two characters of an ID number stay, the rest become "*". */
	public static String formatIdNo(String idNo) {
		if (idNo == null || idNo.length() <= 5) {
			return idNo;
		}
		// Appending length minus 5 stars keeps the length, so "ABCDEFGH" becomes "ABC***GH"; null
		// or five characters or fewer are returned as they are.
		StringBuilder sb = new StringBuilder(idNo.substring(0, 3));
		for (int i = 5; i < idNo.length(); i++) {
			sb.append('*');
		}
		return sb.append(idNo.substring(idNo.length() - 2)).toString();
	}
}
