package com.brarivio.pay.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.AtyContacts;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.PersonalCenterActivity;
import com.brarivio.pay.activity.main.WealthActivity;
import com.brarivio.pay.entity.ContactEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stubdevice.PhoneContacts;
import stubserver.Store;

/** Transfer contacts (personal centre item 6): the server's recent payees, and the phone contacts picker. */
@RunWith(RobolectricTestRunner.class)
public class TransferContactsTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    private static TransferContactsActivity open() throws Exception {
        WealthActivity wealth = MoneySteps.wealth("13800138000");
        wealth.findViewById(R.id.layout_right).performClick();
        PersonalCenterActivity centre = MoneySteps.next(wealth, PersonalCenterActivity.class);
        ListView menu = centre.findViewById(R.id.lv_center);
        menu.performItemClick(null, 6, 6);
        return MoneySteps.next(centre, TransferContactsActivity.class);
    }

    @Test
    public void listsRecentPayeesAndATapOpensTheTransferFilledIn() throws Exception {
        Store store = AppHarness.server.store;
        Store.User me = store.find("13800138000");
        store.record(me, "3", new BigDecimal("5"), false, "T1").put("OPPO_USER_ID", "13700137000").put("OPPO_USER_NAME", "王五");
        store.record(me, "8", new BigDecimal("5"), false, "T2").put("CARD_NO", "6222020200009876541")
                .put("BANK_NO", "0102").put("BANK_NAME", "中国工商银行").put("OPPO_USER_NAME", "张三");
        TransferContactsActivity contacts = open();
        int account = -1;
        boolean card = false;
        for (int i = 0; i < contacts.contactsAdapter.getCount(); i++) {
            ContactEntity c = (ContactEntity) contacts.contactsAdapter.getItem(i);
            account = "13700137000".equals(c.accountNo) ? i : account;
            card |= "6222020200009876541".equals(c.cardNo);
        }
        assertTrue(card);
        contacts.contactsList.performItemClick(null, account, account);
        TransferActivity transfer = MoneySteps.next(contacts, TransferActivity.class);
        assertEquals("13700137000", transfer.payeeEdit.getText().toString());
        assertEquals("*五", transfer.unidentifiedView.getText().toString());
    }

    @Test
    public void aPhoneContactPickedFromTheTransferFillsThePayee() throws Exception {
        PhoneContacts.register();
        WealthActivity wealth = MoneySteps.wealth("13800138000");
        wealth.findViewById(R.id.tv_transfer).performClick();
        TransferActivity transfer = MoneySteps.next(wealth, TransferActivity.class);
        transfer.findViewById(R.id.img_contact).performClick();
        TransferContactsActivity contacts = MoneySteps.next(transfer, TransferContactsActivity.class);
        contacts.findViewById(R.id.btn_contacts).performClick();
        AtyContacts picker = MoneySteps.next(contacts, AtyContacts.class);
        AppHarness.await(300);
        ListView list = picker.findViewById(R.id.list_contacts);
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        MoneySteps.back(picker, contacts);
        assertEquals(199, shadowOf(contacts).getResultCode());
        MoneySteps.back(contacts, transfer);
        AppHarness.await(300);
        assertEquals("13900139000", transfer.payeeEdit.getText().toString());
    }
}
