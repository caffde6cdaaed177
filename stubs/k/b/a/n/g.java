// Stand-in for the VPN engine's plugin list: each installed provider that names a plugin id in its
// meta-data, by that id.
package k.b.a.n;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.github.shadowsocks.Core;

import java.util.HashMap;
import java.util.Map;

import unnamed.PluginConfigGetter;

public final class g {
    public final Map<String, c> e = new HashMap<>();

    public g() {
        PackageManager pm = Core.INSTANCE.a().getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA)) {
            if (info.providers == null) continue;
            for (ProviderInfo provider : info.providers) {
                if (provider.metaData != null && provider.metaData.containsKey("com.github.shadowsocks.plugin.id")) {
                    a plugin = new a(provider);
                    e.put((String) new PluginConfigGetter(3, plugin).invoke(), plugin);
                }
            }
        }
    }
}
