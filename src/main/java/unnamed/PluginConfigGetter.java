/*
 * Zero-argument getter whose id picks the result. Id 0 fills two static fields of m_2 when they
 * are null, under a lock on m_2.a_3, then looks up the captured string in plugins.e and returns
 * that entry's a(), or null when there is no entry. Ids 1 and 2 read the default-config metadata
 * value of a provider through m_2.a_3.e. Id 3 reads the id metadata value and requires it to be
 * non-null. Other ids throw NullPointerException.
 */
package unnamed;

import android.content.pm.ProviderInfo;

import com.github.shadowsocks.Core;

import k.b.a.n.j_2;
import k.b.a.n.m_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginConfigGetter extends Lambda implements Function0 {
    public final Object captured;
    public final int id;

    public PluginConfigGetter(int id, Object captured) {
        super(0);
        this.id = id;
        this.captured = captured;
    }

    @Override // Function0
    public final Object invoke() {
        int id = this.id;
        if (id == 0) {
            m_2 manager = m_2.a_3;
            k.b.a.n.g plugins;
            // Under the lock, the null checks and the creation of both fields happen once even
            // with concurrent callers, and the field is read only after it has been set.
            synchronized (manager) {
                if (m_2.c == null) {
                    m_2.c = k.b.a.q.l_2.d(Core.INSTANCE.a(), false, new j_2(manager), 1);
                }
                if (m_2.d_2 == null) {
                    m_2.d_2 = new k.b.a.n.g();
                }
                plugins = m_2.d_2;
                Intrinsics.checkNotNull(plugins);
            }
            k.b.a.n.c plugin = plugins.e.get((String) this.captured);
            if (plugin != null) {
                return plugin.a();
            }
            return null;
        } else if (id == 1) {
            m_2 manager = m_2.a_3;
            ProviderInfo providerInfo = (ProviderInfo) this.captured;
            Intrinsics.checkNotNullExpressionValue(providerInfo, "provider");
            return manager.e(providerInfo, "com.github.shadowsocks.plugin.default_config");
        } else if (id == 2) {
            return m_2.a_3.e(((k.b.a.n.a) this.captured).e(), "com.github.shadowsocks.plugin.default_config");
        } else {
            if (id == 3) {
                String pluginId = m_2.a_3.e(((k.b.a.n.a) this.captured).e(), "com.github.shadowsocks.plugin.id");
                // A missing id value throws here; ids 1 and 2 return whatever e gives without
                // checking it.
                Intrinsics.checkNotNull(pluginId);
                return pluginId;
            }
            throw null;
        }
    }
}
