/*
 * Reacts to a new selected server on the home screen by showing its icon and title. When the
 * activity's checkChanged flag is set, it stops the service if the state is Connected. It then
 * schedules the connect task 200 ms later and clears the flag, so each flagged change leads to one
 * reconnect.
 */
package app.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.shadowsocks.Core;
import com.valtavo.rocket.proxy.app.R;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import app.resources.AppUtils;
import app.ping.ConnectState;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class ServerChangeObserver implements Observer {
    public ServerChangeObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        HomeActivity activity = this.activity;
        Server s = (Server) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ((ImageView) activity.findViewById(R.id.iv_servers)).setImageResource(AppUtils.iconResource(s.getIcon()));
        ((TextView) activity.findViewById(R.id.tv_servers)).setText(s.getTitle());
        // The flag is set by the VPN result callback; without it a selection change only updates
        // the icon and title.
        if (activity.checkChanged) {
            if (activity.getViewModel().state.getValue() == ConnectState.Connected) {
                Core.INSTANCE.j();
            }

            Timer timer = new Timer();
            timer.schedule(new ConnectTask(activity), 200L);
            // Runs next on the same thread and ends it once the task is done.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                }
            }, 200L);
            // Cleared right after scheduling, so a second change before the task runs does not
            // schedule another connect.
            activity.checkChanged = false;
        }

    }

    public final HomeActivity activity;
}
