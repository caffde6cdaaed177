/*
 * Redraws the home screen's connect button, loading view and status label whenever the connection
 * state changes. Text color and the trailing dot are set first for every value: the main color and
 * green dot for Connected, white for anything else. The switch then picks the button background,
 * loading visibility and label text per state. Connecting and Disconnecting share the running
 * background and the visible loading view, and differ only in their text.
 */
package app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.valtavo.rocket.proxy.app.R;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import com.valtavo.rocket.proxy.app.ui.widget.LoadingView;
import app.ping.ConnectState;

import kotlin.jvm.internal.Intrinsics;

public final class StatusObserver implements Observer {
    public StatusObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        HomeActivity activity = this.activity;
        ConnectState c = (ConnectState) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ((TextView) activity.findViewById(R.id.rocket_status)).setTextColor(activity.getColor(c == ConnectState.Connected ? R.color.color_main : R.color.white));
        ((TextView) activity.findViewById(R.id.rocket_status)).setCompoundDrawablesWithIntrinsicBounds(0, 0, c == ConnectState.Connected ? R.drawable.dot_green : R.drawable.dot_white, 0);
        // A null state still gets the white color and dot, then leaves the background, loading
        // view and label text as they were.
        if (c == null) {
            return;
        }
        switch (c) {
            // Default and Connected hide the loading view; only the two in-progress states show
            // it.
            case Default: {
                ((ConstraintLayout) activity.findViewById(R.id.rocket_go)).setBackgroundResource(R.mipmap.home_rocket_go);
                ((LoadingView) activity.findViewById(R.id.home_loading)).setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.rocket_status)).setText(activity.getString(R.string.tap_to_connect));
                break;
            }
            case Connecting: {
                ((ConstraintLayout) activity.findViewById(R.id.rocket_go)).setBackgroundResource(R.mipmap.home_rocket_going);
                ((LoadingView) activity.findViewById(R.id.home_loading)).setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.rocket_status)).setText(activity.getString(R.string.rocket_connecting));
                break;
            }
            case Disconnecting: {
                ((ConstraintLayout) activity.findViewById(R.id.rocket_go)).setBackgroundResource(R.mipmap.home_rocket_going);
                ((LoadingView) activity.findViewById(R.id.home_loading)).setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.rocket_status)).setText(activity.getString(R.string.rocket_disconnecting));
                break;
            }
            // Connected uses its own background and the connected label, with the loading view
            // hidden.
            case Connected: {
                ((ConstraintLayout) activity.findViewById(R.id.rocket_go)).setBackgroundResource(R.mipmap.home_rocket_off);
                ((LoadingView) activity.findViewById(R.id.home_loading)).setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.rocket_status)).setText(activity.getString(R.string.rocket_connected));
            }
        }

    }

    public final HomeActivity activity;
}
