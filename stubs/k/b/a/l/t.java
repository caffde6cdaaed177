// Stand-in for the VPN engine's profile DAO: profiles kept in memory by id.
package k.b.a.l;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class t {
    final Map<Long, n_2> profiles = new ConcurrentHashMap<>();

    /** Stores the profile under its id, in place of any profile with that id. */
    public void a(n_2 profile) {
        profiles.put(profile.i, profile);
    }
}
