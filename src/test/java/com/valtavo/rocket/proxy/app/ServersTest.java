/*
 * Covers the round trip from home to the server list and back. The tap on home is recorded as an
 * intent, the list screen is built from that intent, a row is tapped, and the list screen's result
 * code is handed back to home. The checks cover the rows, the checked flags in storage and the
 * title shown on home.
 */
package com.valtavo.rocket.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ping.ServerStorage;
import com.github.shadowsocks.Core;
import com.google.gson.Gson;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import com.valtavo.rocket.proxy.app.ui.servers.ServerLocationActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The server list screen, opened from the home screen, lists the servers and picks one. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    @After
    public void stopVpn() throws Exception {
        // Stops the VPN and runs the looper once, so Core's shared state is Stopped for the next
        // test.
        Core.INSTANCE.j();
        Wait.until(() -> true);
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so this
        // works only for rows that are laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int imageOf(View view) {
        // The shadow reports the resource id the drawable was made from, so images are compared by
        // id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickingTheSecondServerStoresItAndHomeShowsIt() throws Exception {
        ServerStorage.saveString("server_list", new Gson().toJson(Arrays.asList(
                new Server("icon_usa", "United States", "127.0.0.1", "pwd", 876, "method", 99999L, true, true),
                new Server("icon_uk", "United Kingdom", "127.0.0.2", "pwd", 876, "method", 99999L, true, false))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) home.findViewById(R.id.tv_servers).getParent()).performClick();
        // The click goes to the parent of the title, the clickable row. Robolectric records the
        // request for a result instead of launching it.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();

        // The activity is built from the recorded intent, so it gets whatever extras home put
        // there.
        ServerLocationActivity servers = Robolectric.buildActivity(ServerLocationActivity.class, request.intent).setup().get();
        RecyclerView list = servers.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("United Kingdom", ((TextView) row(list, 1, R.id.tv_title)).getText().toString());
        assertEquals(R.mipmap.icon_uk, imageOf(row(list, 1, R.id.iv_logo)));
        // United States was stored with the last flag true and United Kingdom with false, so only
        // row 0 shows server_on.
        assertEquals(R.mipmap.server_on, imageOf(row(list, 0, R.id.iv_checked)));
        assertEquals(R.mipmap.server_off, imageOf(row(list, 1, R.id.iv_checked)));

        // Tapping row 1 must finish the screen with result code 1 and move the checked flag in
        // storage from row 0 to row 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(servers.isFinishing());
        assertEquals(1, shadowOf(servers).getResultCode());
        List<Server> stored = ServerStorage.loadServers();
        assertFalse(stored.get(0).getChecked());
        assertTrue(stored.get(1).getChecked());

        // Robolectric does not deliver results between activities by itself, so the code is handed
        // to home by hand.
        shadowOf(home).receiveResult(request.intent, shadowOf(servers).getResultCode(), null);
        // One looper pass lets home handle the result and update its title.
        Wait.until(() -> true);
        assertEquals("United Kingdom", ((TextView) home.findViewById(R.id.tv_servers)).getText().toString());
    }
}
