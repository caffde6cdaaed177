package app.resources;

import android.content.Context;
import android.widget.Toast;

import com.github.shadowsocks.Core;

import java.util.Comparator;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Shared helpers: coroutine and comparison calls in the forms the Java code uses, toasts and
 * server icons.
 */
public abstract class AppUtils {
    /** Rethrows the failure that a coroutine's resumed result carries, if any. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Orders by the first selector, then by the next ones for ties. */
    public static <T> Comparator<T> compareBy(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /** launch in Kotlin's default-argument form: mask bit 2 leaves out start. */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, 0);
    }

    /** Kotlin's default-argument form: mask bit 2 leaves out duration (short). */
    public static void showToast(String msg, int duration, int mask) {
        Toast.makeText(Core.INSTANCE.a(), msg, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }

    /** The image resource named by a server's icon, such as "icon_usa"; 0 when there is none. */
    public static int iconResource(String icon) {
        Context app = Core.INSTANCE.a();
        return app.getResources().getIdentifier(String.valueOf(icon), "mipmap", app.getPackageName());
    }
}
