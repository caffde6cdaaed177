// Stand-in for the VPN engine's plugin manager: the cached list of installed plugins and their
// providers' meta-data.
package k.b.a.n;

import android.content.BroadcastReceiver;
import android.content.pm.ProviderInfo;

public final class m_2 {
    public static final m_2 a_3 = new m_2();
    /** The package-change receiver that drops the cached list. */
    public static BroadcastReceiver c;
    /** The cached plugin list. */
    public static g d_2;

    /** The provider's meta-data string under key, or null. */
    public String e(ProviderInfo provider, String key) {
        return provider.metaData == null ? null : provider.metaData.getString(key);
    }
}
