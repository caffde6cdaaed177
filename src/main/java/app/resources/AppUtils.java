/*
 * Static bridges that let Java call Kotlin's result and comparator helpers, plus a short toast and
 * a mipmap lookup by name, both through the Application that Core.a() returns.
 */
package app.resources;

import android.content.Context;
import android.widget.Toast;

import com.github.shadowsocks.Core;

import java.util.Comparator;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Shared helpers: the result and comparison calls that the Java code uses, toasts and server
 * icons.
 */
public abstract class AppUtils {
    /** Rethrows the failure that a coroutine's resumed result carries, if any. */
    public static void throwOnFailure(Object result) {
        // A plain value passes through untouched; only a boxed failure makes this throw that
        // failure's exception.
        ResultKt.throwOnFailure(result);
    }

    /** Orders by the first selector, then by the next ones for ties. */
    public static <T> Comparator<T> compareBy(Function1<? super T, ? extends Comparable<?>>... selectors) {
        // Selectors are tried left to right, and a null key sorts before any non-null one.
        return ComparisonsKt.compareBy(selectors);
    }

    public static void showToast(String msg) {
        Toast.makeText(Core.INSTANCE.a(), msg, Toast.LENGTH_SHORT).show();
    }

    /** The image resource named by a server's icon, such as "icon_usa"; 0 when there is none. */
    public static int iconResource(String icon) {
        Context app = Core.INSTANCE.a();
        // String.valueOf keeps a null icon from failing, because the name "null" is looked up
        // instead.
        return app.getResources().getIdentifier(String.valueOf(icon), "mipmap", app.getPackageName());
    }
}
