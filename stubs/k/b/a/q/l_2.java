// Stand-in for the VPN engine's package-change listener.
package k.b.a.q;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;

public final class l_2 {
    /**
     * Calls callback whenever a package is added, removed or replaced; a one-time receiver then
     * unregisters itself. Bit 1 of defaults leaves oneTime at its default, true.
     */
    public static BroadcastReceiver d(Context context, boolean oneTime, Function0 callback, int defaults) {
        boolean once = (defaults & 1) != 0 || oneTime;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (once) {
                    context.unregisterReceiver(this);
                }
                callback.invoke();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        return receiver;
    }
}
