package com.brarivio.pay.activity.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.MainTest;
import com.brarivio.pay.view.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre from Main's message button: the server's list, then one message. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void listShowsTheServersNoticesAndOneOpensItsDetail() throws Exception {
        MainActivity main = MainTest.openMain();
        main.findViewById(R.id.btnMsg).performClick();
        MsgCenterListAty list = Robolectric.buildActivity(MsgCenterListAty.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppHarness.await(1200);
        ListView items = ((PullToRefreshListView) list.findViewById(R.id.list)).getRefreshableView();
        assertEquals(AppHarness.server.store.notices.size(), items.getAdapter().getCount());
        shadowOf(items).populateItems();
        items.getChildAt(0).findViewById(R.id.linear_item).performClick();

        MsgCenterDetailAty detail = Robolectric.buildActivity(MsgCenterDetailAty.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AppHarness.await(500);
        assertEquals(AppHarness.server.store.notices.get(0).getString("MSG_CONTENT"),
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
