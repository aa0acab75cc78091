package com.brarivio.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarivio.pay.receiver.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the screens rest on: amounts, dates, the field cipher and the leave record. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void moneyComparesAndSubtractsExactly() {
        assertTrue(new Money("0.00").compareTo(new Money()) < 0);
        assertEquals(0, new Money("0.01").compareTo(new Money()));
        assertEquals("0.1", new Money("0.3").subtract(new Money("0.2")).toString());
        assertTrue(new Money("100.50").compareTo(new Money(100)) > 0);
    }

    @Test
    public void datesConvertBetweenFormats() {
        assertEquals("2015-03-01 08:09", DateUtils.convertDateFormat("20150301080910", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss"));
        assertEquals("", DateUtils.convertDateFormat("", "yyyy-MM", "yyyyMMdd"));
        assertEquals("", DateUtils.convertDateFormat("bad", "yyyy-MM", "yyyyMMdd"));
        assertNull(DateUtils.parseDate(null, "yyyyMMdd"));
        assertEquals("20150223", DateUtils.formatDate(DateUtils.getSixDaysAgo(DateUtils.parseDate("20150301", "yyyyMMdd")), "yyyyMMdd"));
    }

    @Test
    public void fieldCipherRoundTrips() throws Exception {
        String secret = AesCipher.encrypt("110101199003071233");
        assertNotEquals("110101199003071233", secret);
        assertEquals("110101199003071233", AesCipher.decrypt(secret));
    }

    @Test
    public void leavingTheAppMarksAnIdleCheck() {
        AppManager tracker = AppManager.getInstance();
        tracker.clearIdleCheck();
        tracker.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(tracker.shouldCheckIdle());
        tracker.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(tracker.shouldCheckIdle());
        tracker.clearIdleCheck();
        assertFalse(tracker.shouldCheckIdle());
    }
}
