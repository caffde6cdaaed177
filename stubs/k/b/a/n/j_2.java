// Stand-in for the VPN engine's package-change callback: drops the plugin manager's cache.
package k.b.a.n;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class j_2 extends Lambda implements Function0 {
    public final m_2 manager;

    public j_2(m_2 manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        synchronized (manager) {
            m_2.c = null;
            m_2.d_2 = null;
        }
        return Unit.INSTANCE;
    }
}
