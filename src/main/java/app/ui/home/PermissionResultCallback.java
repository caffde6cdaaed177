/*
 * Handles a boolean activity result for the home screen. A true result shows the permission-denied
 * toast and changes nothing else. A false result sets the state to Connecting and, 2000 ms later
 * on a timer thread, runs the task that writes the selected server into a profile and starts the
 * service.
 */
package app.ui.home;

import androidx.activity.result.ActivityResultCallback;

import com.valtavo.rocket.proxy.app.R;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import app.resources.AppUtils;
import app.ping.ConnectState;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {
    public PermissionResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Boolean it = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            String msg = activity.getString(R.string.tips_permission_denied);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.tips_permission_denied)");
            AppUtils.showToast(msg);
        } else {
            // The state is set before the timer starts, so the status observer shows Connecting
            // during the wait.
            activity.getViewModel().state.setValue(ConnectState.Connecting);
            Timer timer = new Timer();
            // Both tasks share the 2000 ms delay and the cancel task is queued second, so it
            // follows the start task.
            timer.schedule(new StartVpnTask(activity), 2000L);
            // Runs next on the same thread and ends it once the task is done.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                }
            }, 2000L);
        }
    }

    public final HomeActivity activity;
}
