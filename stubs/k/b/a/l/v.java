// Stand-in for the VPN engine's profile manager, over PrivateDatabase's DAO.
package k.b.a.l;

import com.github.shadowsocks.database.PrivateDatabase;

import java.util.Collections;

public final class v {
    public static final v a = new v();

    /** The profile with this id, or null. */
    public n_2 b(long id) {
        return PrivateDatabase.Companion.a().profiles.get(id);
    }

    /** Stores profile as a new one, under the next free id. */
    public n_2 a(n_2 profile) {
        t dao = PrivateDatabase.Companion.a();
        synchronized (dao) {
            profile.i = dao.profiles.isEmpty() ? 1 : Collections.max(dao.profiles.keySet()) + 1;
            dao.a(profile);
        }
        return profile;
    }
}
