package com.brarivio.pay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date text helpers. Patterns are SimpleDateFormat patterns in the default locale.
 */
public final class DateUtils {

	/**
	 * Re-formats value, read with inFmt, as outFmt, e.g. ("20150301", "yyyy-MM", "yyyyMMdd")
	 * gives "2015-03". Blank or unreadable value gives "".
	 */
	public static String convertDateFormat(String value, String outFmt, String inFmt) {
		Date date = parseDate(value, inFmt);
		return date == null ? "" : formatDate(date, outFmt);
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String format(Date date, String pattern) {
		return formatDate(date, pattern);
	}

	/** Null for blank or unreadable text. */
	public static Date parseDate(String value, String pattern) {
		if (StringUtils2.isEmpty(value)) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern).parse(value);
		} catch (ParseException e) {
			return null;
		}
	}

	public static boolean isAfter(Date date, Date other) {
		return date.after(other);
	}

	/** The current time as yyyy-MM-dd HH:mm:ss. */
	public static String now() {
		return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	public static Date getSixDaysAgo(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, -6);
		return c.getTime();
	}

	/** yyyy-MM-dd HH:mm, as shown in the pull-to-refresh label. */
	public static String formatDateTime(Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm");
	}
}
