/*
 * Drives the home screen's main button end to end. A checked server is stored, the button is
 * tapped, the VPN permission answer is fed back through Robolectric, and then the view model's
 * state and the status text are checked. Core reports each state by posting it to the main looper,
 * so every check on state runs inside Wait.until. Between tests the @After step stops the VPN so
 * that the next test starts from Stopped.
 */
package com.valtavo.rocket.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import app.ping.ConnectState;
import app.ping.ServerStorage;
import com.github.shadowsocks.Core;
import com.google.gson.Gson;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.ConfirmDialog;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import java.util.Collections;
import k.b.a.l.v;
import k.b.a.o.b;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The main button connects and disconnects through the VPN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private HomeActivity home;

    private void openHome() {
        // The last true marks the server as checked, so the home screen has a selection and a tap
        // can connect.
        ServerStorage.saveString("server_list", new Gson().toJson(Collections.singletonList(
                new Server("icon_it", "Italy", "127.0.0.1", "pwd", 8388, "aes-256-gcm", 99999L, true, true))));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private ConnectState state() {
        // This is read straight from the LiveData, so it changes only after the looper has
        // delivered Core's posted reports.
        return home.getViewModel().state.getValue();
    }

    private String status() {
        return ((TextView) home.findViewById(R.id.rocket_status)).getText().toString();
    }

    /** Taps the main button and answers the VPN permission request with resultCode. */
    private void tapAndAnswer(int resultCode) {
        home.findViewById(R.id.rocket_go).performClick();
        // Robolectric records the permission intent instead of showing it. This helper needs the
        // tap to have started an activity for a result, because request is used without a check.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The answer is given for the same intent, so Robolectric can match it to the pending
        // request code.
        shadowOf(home).receiveResult(request.intent, resultCode, null);
    }

    private void connect() throws Exception {
        openHome();
        tapAndAnswer(Activity.RESULT_OK);
        // Core.i posts Connecting and then Connected, so Connected appears only after both have
        // been delivered.
        Wait.until(() -> state() == ConnectState.Connected);
    }

    private ConfirmDialog openDisconnectDialog() throws Exception {
        home.findViewById(R.id.rocket_go).performClick();
        // Tapping while connected opens a dialog. A fragment commit runs later on the looper, so
        // the list is polled.
        Wait.until(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        // get(0) takes the first fragment, so this relies on the dialog being the first one added.
        return (ConfirmDialog) home.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void stopVpn() throws Exception {
        // Core is a Kotlin object, so its state can outlive a test. Wait.until with a condition
        // that is always true runs the looper once for 20 ms, which delivers the posted Stopping
        // and Stopped.
        Core.INSTANCE.j();
        Wait.until(() -> true);
    }

    @Test
    public void connectsWithPermissionGranted() throws Exception {
        connect();
        assertEquals("Connected", status());
        // Both lookups go by id, so connecting must have stored the server's title and host under
        // the profileId that Core.i reads.
        assertEquals("Italy", v.a.b(b.b.getLong("profileId", 0L)).j);
        assertEquals("127.0.0.1", v.a.b(1L).host);
    }

    @Test
    public void refusedPermissionShowsToastAndStaysIdle() throws Exception {
        openHome();
        tapAndAnswer(Activity.RESULT_CANCELED);
        // A refusal must show the permission-denied text and leave the state at Default, never
        // reaching Connecting.
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals(home.getString(R.string.tips_permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(ConnectState.Default, state());
    }

    @Test
    public void withNoServerSelectedOnlyAToastShows() throws Exception {
        // Created only: the servers are not pinged yet, so none is selected.
        ServerStorage.saveString("server_list", new Gson().toJson(Collections.singletonList(
                new Server("icon_it", "Italy", "127.0.0.1"))));
        // Only create() runs, while setup() would also start and resume the activity.
        home = Robolectric.buildActivity(HomeActivity.class).create().get();
        home.findViewById(R.id.rocket_go).performClick();
        Wait.until(() -> true);

        assertEquals(home.getString(R.string.tips_connect_exception), ShadowToast.getTextOfLatestToast());
        // Null here means the tap never asked for the VPN permission.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void dialogLeftButtonDisconnects() throws Exception {
        connect();
        // The status is checked before the looper runs, so the click itself must set
        // "Disconnecting…".
        openDisconnectDialog().requireView().findViewById(R.id.btn_left).performClick();
        assertEquals("Disconnecting…", status());
        // This waits for the posted Stopping and Stopped reports that Core.j sends.
        Wait.until(() -> state() == ConnectState.Default);
        assertEquals("Tap to connect", status());
    }

    @Test
    public void dialogRightButtonOnlyCloses() throws Exception {
        connect();
        openDisconnectDialog().requireView().findViewById(R.id.btn_right).performClick();
        // The right button only dismisses the dialog, so the wait ends when the fragment is
        // removed, and the state must still be Connected.
        Wait.until(() -> home.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(ConnectState.Connected, state());
    }
}
