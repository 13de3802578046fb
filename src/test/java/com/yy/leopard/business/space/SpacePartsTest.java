/*
 * Tests three profile pieces under Robolectric: the follow-all dialog, the phone-bill web page's
 * JavaScript bridge and the host picker dialog. The tests talk to the Stand rule's backend, which
 * the assertions read to check what a request stored. State left in static places, namely the
 * proxy of HttpProxyUtil and the two AppConfig phone fields, is put back after each test.
 */
package com.yy.leopard.business.space;

import static testsupport.Stand.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.api.RequestManager;
import com.google.gson.Gson;
import com.yy.http.HttpProxyUtil;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.favor.SelectFocusTabEvent;
import com.yy.leopard.business.setting.dialog.ChangeProxyDialog;
import com.yy.leopard.business.space.dialog.ManFocusDialog;
import com.yy.leopard.business.space.response.GuideFollowResponse;
import com.yy.leopard.business.user.bean.H5TelephoneBean;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import testsupport.Stand;

/** The profile's dialogs and bridges: follow-all, the phone-bill page, the host picker. */
@RunWith(RobolectricTestRunner.class)
public class SpacePartsTest {

    @Rule
    public Stand stand = new Stand();

    /**
     * Counts the SelectFocusTabEvent posts received while this test object is registered on the
     * default EventBus.
     */
    private int tabEvents;

    @Subscribe
    public void onSelectFocusTab(SelectFocusTabEvent event) {
        tabEvents++;
    }

    /**
     * Both AppConfig phone numbers and the proxy are static, so they are cleared here so that no
     * other test sees the values left by this one.
     */
    @After
    public void reset() {
        HttpProxyUtil.getInstance().setProxy(null);
        AppConfig.customerServicePhone = "";
        AppConfig.payCustomerTelephone = "";
    }

    @Test
    public void followAllFollowsBothListsAndSelectsTheFollowTab() throws Exception {
        signIn(null);
        // The guide lists two users in list1 and one in list2, which is why three follows are
        // expected afterwards.
        GuideFollowResponse guide = new Gson().fromJson("{\"list1\":[{\"userId\":1000011},{\"userId\":1000012}],"
                + "\"list2\":[{\"userId\":1000013}]}", GuideFollowResponse.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final ManFocusDialog dialog = ManFocusDialog.newInstance(guide);
        dialog.show(host.getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The object is registered only around the click and unregistered in finally, so that a
        // failing wait does not leave this subscriber on the shared bus.
        EventBus.getDefault().register(this);
        try {
            dialog.getView().findViewById(R.id.btn_focus).performClick();
            // The click has to post exactly one tab event and dismiss the dialog.
            Stand.waitFor(() -> tabEvents == 1 && !dialog.isAdded());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Three follows from the signed-in user 1000001: the two from list1 plus the one from
        // list2.
        assertEquals(3, stand.backend.where("follows", "from", "1000001").size());
    }

    @Test
    public void phoneBillPageGetsTheNumbersAsJson() {
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup(); // the start hands out the numbers
        // The test waits until MainActivity's start has filled the service number, since the
        // bridge reads AppConfig when asked.
        Stand.waitFor(() -> !AppConfig.customerServicePhone.isEmpty());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewActivity.openActivity(host, "", stand.backend.root() + "/h5/phonebill", new PhoneBillJs());
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = SpaceTests.find(SpaceTests.content(page), android.webkit.WebView.class).get(0);
        // The page registers its bridge under the name "android"; calling getTelephone directly
        // checks the JSON the page script would receive.
        PhoneBillJs bridge = (PhoneBillJs) shadowOf(web).getJavascriptInterface("android");
        H5TelephoneBean numbers = new Gson().fromJson(bridge.getTelephone(), H5TelephoneBean.class);
        assertEquals("400-820-1234", numbers.getCustomerTelephone());
        assertEquals("400-820-5678", numbers.getPayCustomerTelephone());
    }

    /** The picked host carries the requests; a host on this machine stands in for the list's hosts. */
    @Test
    @SuppressWarnings("unchecked")
    public void hostPickerSendsTheRequestsThroughThePickedHost() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChangeProxyDialog dialog = new ChangeProxyDialog();
        dialog.show(host.getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The picker lists four hosts. A fifth row for the backend's host is added through
        // reflection, so it lands at position 4.
        assertEquals(4, adapter.getItemCount());
        Field data = adapter.getClass().getDeclaredField("mData");
        data.setAccessible(true);
        Class<?> bean = Class.forName(ChangeProxyDialog.class.getName() + "$ProxyBean");
        Constructor<?> make = bean.getDeclaredConstructor(ChangeProxyDialog.class, String.class, String.class, int.class);
        make.setAccessible(true);
        // The port is the text after the last colon of the backend root, so a root ending in
        // ":8080" gives 8080.
        int port = Integer.parseInt(stand.backend.root().replaceAll(".*:", ""));
        ((List<Object>) data.get(adapter)).add(make.newInstance(dialog, "本机", "127.0.0.1", port));
        adapter.notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Requests go to a .invalid host that never resolves, so without a proxy the exchange
        // fails and reports -1.
        System.setProperty(YYApplication.SERVER_ROOT_PROPERTY, "http://profile.invalid");
        final int[] status = {0};
        RequestManager.Receiver receiver = (code, body, error) -> status[0] = code;
        RequestManager.getInstance().exchange("/setting/getConfigInfo", "application/json", "{}".getBytes(), receiver);
        Stand.waitFor(() -> status[0] == -1);
        // The list was measured and laid out again above, so the added row at position 4 has a
        // holder to click.
        TextView row = (TextView) list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("本机", row.getText().toString());
        row.performClick();
        // After the row is picked, the same request goes through the backend host and returns 200,
        // and the picker has dismissed itself.
        RequestManager.getInstance().exchange("/setting/getConfigInfo", "application/json", "{}".getBytes(), receiver);
        Stand.waitFor(() -> status[0] == 200);
        assertTrue(!dialog.isAdded());
    }
}
