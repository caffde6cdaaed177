// Stand-in for the VPN engine's plugin resolved from an installed content provider.
package k.b.a.n;

import android.content.pm.ProviderInfo;

import unnamed.PluginConfigGetter;

public final class a extends c {
    public final ProviderInfo provider;

    public a(ProviderInfo provider) {
        this.provider = provider;
    }

    public ProviderInfo e() {
        return provider;
    }

    @Override
    public String a() {
        return (String) new PluginConfigGetter(2, this).invoke();
    }
}
