/*
 * A coroutine body that reads a ping run's output line by line, takes the whole-millisecond
 * average round-trip time from the summary line, stores it on the run's server and hands that
 * server to an optional callback. The invoke method builds a fresh copy bound to the given
 * continuation and runs its body at once. The create method builds a copy for the coroutine
 * machinery. The invokeSuspend method does the reading. The stream and reader are closed in a
 * finally block.
 */
package app.ping;

import android.text.TextUtils;

import com.valtavo.rocket.proxy.app.persistence.Server;
import app.resources.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.valtavo.rocket.proxy.app.tools.PingReader$start$1", f = "PingReader.kt", l = {}, m = "invokeSuspend")
public final class PingReadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PingProcess process;
    // May be null, in which case only the ping time on the server is updated.
    public final Function1<Server, Unit> callback;

    public PingReadJob(PingProcess process, Function1<? super Server, Unit> callback, Continuation<? super PingReadJob> continuation) {
        super(2, (Continuation) continuation);
        this.process = process;
        this.callback = (Function1<Server, Unit>) callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation cont = (Continuation) continuation;
        PingReadJob job = new PingReadJob(this.process, this.callback, cont);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously here, so invoke returns only after the whole stream has been
        // read and closed.
        job.invokeSuspend(unit);
        return unit;
    }

    // Reads ping output and stores the average round-trip time on the server.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, before any reading starts.
        AppUtils.throwOnFailure(result);
        PingProcess process = this.process;
        Function1<Server, Unit> callback = this.callback;
        Objects.requireNonNull(process);

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(process.stream));

            String line;
            while ((line = reader.readLine()) != null) {
                if (StringsKt.contains(line, "avg", false)) {
                    // The search starts at index 20 to pass the slashes in the label part. For
                    // "rtt min/avg/max/mdev = 10.123/20.456/30.789/1.2 ms" the first slash at or
                    // after 20 is at 29, and the next dot after it ends the slice, giving "20".
                    int index = StringsKt.indexOf(line, "/", 20, false);
                    String subStr = line.substring(index + 1, StringsKt.indexOf(line, ".", index, false));
                    // Only digit-only text is parsed, so the fractional part of the average is
                    // dropped and other lines that mention avg are skipped.
                    if (TextUtils.isDigitsOnly(subStr)) {
                        long x = Long.parseLong(subStr);
                        process.server.setPingTime(x);
                        // The ping time is stored on the server whether or not a callback was
                        // supplied.
                        if (callback != null) {
                            callback.invoke(process.server);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Both the raw stream and the reader are closed; a failure while closing is
                // printed and not rethrown.
                InputStream stream = process.stream;
                if (stream != null) {
                    stream.close();
                }

                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PingReadJob(this.process, this.callback, (Continuation) continuation);
    }
}
