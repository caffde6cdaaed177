/*
 * A timer task that opens the home screen from the loading screen and then finishes the loading
 * screen, so back navigation does not return to it.
 */
package app.ui;

import android.content.Intent;

import com.valtavo.rocket.proxy.app.ui.LoadingActivity;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;

import java.util.TimerTask;

public final class LaunchHomeTask extends TimerTask {
    public LaunchHomeTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs on the timer's own thread, not the main thread.
        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
        this.activity.finish();
    }

    public final LoadingActivity activity;
}
