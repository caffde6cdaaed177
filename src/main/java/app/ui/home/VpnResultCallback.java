/*
 * Handles the result of the VPN launcher on the home screen. A RESULT_FIRST_USER result sets
 * checkChanged and asks the view model to select the checked server without the extra option,
 * passed as false. The server change observer then reads the flag when the selected server
 * changes.
 */
package app.ui.home;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import com.valtavo.rocket.proxy.app.ui.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VpnResultCallback implements ActivityResultCallback {
    public VpnResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        HomeActivity activity = this.activity;
        ActivityResult it = (ActivityResult) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Only RESULT_FIRST_USER marks a change and reselects the checked server; other results
        // are ignored.
        if (it.getResultCode() == Activity.RESULT_FIRST_USER) {
            // The flag is set before reselection, since the observer checks it when the selected
            // server value changes.
            activity.checkChanged = true;
            HomeViewModel.Companion.selectCheckedServer(activity.getViewModel(), false);
        }
    }

    public final HomeActivity activity;
}
