/*
 * Robolectric tests of how the home screen chooses its server. Each test stores a list through
 * ServerStorage before the activity is built, then checks what is shown and what is written back.
 * The last test runs one PingServerJob directly on the IO dispatcher.
 */
package com.valtavo.rocket.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.ping.PingServerJob;
import app.ping.ServerStorage;
import com.google.gson.Gson;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen picks the stored checked server, else the fastest by ping. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerTest {
    @Test
    public void withNoCheckedServerTheFastestIsPickedAndStored() throws Exception {
        // Neither server is checked. The test expects Zulu, stored second, to win the ping and to
        // be written back first and checked.
        ServerStorage.saveString("server_list", new Gson().toJson(Arrays.asList(
                new Server("icon_fr", "Alpha", "localhost"),
                new Server("icon_de", "Zulu", "127.0.0.1"))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.tv_servers);
        // The title fills only after the ping run, so it is polled.
        Wait.until(() -> title.getText().length() > 0);

        assertEquals("Zulu", title.getText().toString());
        List<Server> stored = ServerStorage.loadServers();
        // The stored order changes: Zulu was saved second and now comes first.
        assertEquals("Zulu", stored.get(0).getTitle());
        assertTrue(stored.get(0).getChecked());
        // Any value below 99999 passes, so the check does not depend on how fast the machine
        // answers.
        assertTrue(stored.get(0).getPingTime() < 99999L);
        assertEquals("Alpha", stored.get(1).getTitle());
        assertFalse(stored.get(1).getChecked());
        assertEquals(99999L, (long) stored.get(1).getPingTime());
    }

    @Test
    public void aStoredCheckedServerIsSelectedWithoutPinging() {
        ServerStorage.saveString("server_list", new Gson().toJson(Arrays.asList(
                new Server("icon_fr", "Alpha", "127.0.0.1"),
                new Server("icon_de", "Zulu", "127.0.0.2", "pwd", 876, "method", 99999L, true, true))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // This is asserted right after setup with no looper wait, so the checked server must be
        // taken from storage at once.
        assertEquals("Zulu", home.getViewModel().selectedServer.getValue().getTitle());
        assertEquals("Zulu", ((TextView) home.findViewById(R.id.tv_servers)).getText().toString());
        // Index 0 still holds 99999 right after start, so no ping time was written.
        assertEquals(99999L, (long) ServerStorage.loadServers().get(0).getPingTime());
    }

    @Test
    public void aPingRunOfNearlyItsBudgetRecordsTheResult() throws Exception {
        Server server = new Server("icon_fr", "Alpha", "127.0.0.1", "pwd", 876, "method", 99999L, false, false);
        // runBlocking on the IO dispatcher lets Java call the suspend function process by passing
        // the continuation by hand.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                new PingServerJob(server, 4, 4, null).process(continuation));
        // The server was built not accessible, so only process can have set this flag.
        assertTrue(server.isAccessible());
    }
}
