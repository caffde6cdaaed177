/*
 * A timer task that calls the home screen's VPN launcher with no input, starting the connect flow
 * after the delay it was scheduled with.
 */
package app.ui.home;

import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;

import java.util.TimerTask;

public final class ConnectTask extends TimerTask {
    @Override
    public void run() {
        this.activity.vpnLauncher.launch(null);
    }

    public ConnectTask(HomeActivity activity) {
        this.activity = activity;
    }

    public final HomeActivity activity;
}
