/*
 * A timer task run by the permission result callback 2000 ms after the state becomes Connecting.
 * It reads the view model's selected server on the timer thread. The server must be set and have
 * host, port, password and method, or a null check throws before anything is saved. After saving,
 * it looks up profile 1 and stores the found id under "profileId" before calling Core.i().
 */
package app.ui.home;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.PrivateDatabase;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;

import java.util.Objects;
import java.util.TimerTask;

import k.b.a.l.n_2;
import k.b.a.l.t;
import k.b.a.l.v;

import kotlin.jvm.internal.Intrinsics;

public final class StartVpnTask extends TimerTask {
    public StartVpnTask(HomeActivity activity) {
        this.activity = activity;
    }

    // Stores the selected server as profile 1, makes it the active profile and starts the service.
    @Override
    public void run() {
        HomeActivity activity = this.activity;
        Server s = activity.getViewModel().selectedServer.getValue();
        // The object is built with defaults and then filled field by field from the server; its id
        // is fixed at 1.
        n_2 profile = new n_2(0L, null, null, 0, null, null, null, null, false, false, false, false, false, null, null, null, null, 0L, 0L, 0L, false, 2097151);
        profile.i = 1L;
        profile.j = s == null ? null : s.getTitle();
        String value = s == null ? null : s.getHost();
        // Each of host, port, password and method is checked non-null; a missing server or field
        // throws NullPointerException here and the database is left untouched.
        Intrinsics.checkNotNull(value);
        profile.e(value);
        Integer port = s == null ? null : s.getPort();
        Intrinsics.checkNotNull(port);
        profile.l = port;
        value = s == null ? null : s.getPwd();
        Intrinsics.checkNotNull(value);
        profile.h(value);
        value = s == null ? null : s.getMethod();
        Intrinsics.checkNotNull(value);
        profile.g(value);
        ((t) PrivateDatabase.Companion.a()).a(profile);
        Core core = Core.INSTANCE;
        Objects.requireNonNull(core);
        v profiles = v.a;
        n_2 current = profiles.b(1L);
        // If the lookup finds nothing, a default-built object is added instead and its id is the
        // one stored.
        if (current == null) {
            current = new n_2(0L, null, null, 0, null, null, null, null, false, false, false, false, false, null, null, null, null, 0L, 0L, 0L, false, 2097151);
            profiles.a(current);
        }

        // The stored id comes from the looked-up object, not from the constant 1 set above.
        k.b.a.o.b.b.putLong("profileId", current.i);
        core.i();
    }

    public final HomeActivity activity;
}
