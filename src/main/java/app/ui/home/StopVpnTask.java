/*
 * A timer task that calls Core.j() on the timer's thread when it runs.
 */
package app.ui.home;

import com.github.shadowsocks.Core;

import java.util.TimerTask;

public final class StopVpnTask extends TimerTask {
    @Override
    public void run() {
        Core.INSTANCE.j();
    }
}
