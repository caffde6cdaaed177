/*
 * Logs the given string under the captured tag, at error level for id 0 and verbose level for id
 * 1; any other id throws NullPointerException.
 */
package unnamed;

import app.logging.Logging;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaggedLogLambda extends Lambda implements Function1 {
    public final Object captured;
    public final int id;

    public TaggedLogLambda(int id, Object captured) {
        super(1);
        this.id = id;
        this.captured = captured;
    }

    @Override // Function1
    public final Object invoke(Object message) {
        int id = this.id;
        if (id == 0) {
            String text = (String) message;
            Intrinsics.checkNotNullParameter(text, "it");
            // Logging.tag sets the tag on each installed logger for this thread only, and each
            // logger clears it when it logs. No format arguments are passed, so a '%' in the text
            // is logged unformatted.
            Logging.tag((String) this.captured).error(text);
            return Unit.INSTANCE;
        } else if (id == 1) {
            String text = (String) message;
            Intrinsics.checkNotNullParameter(text, "it");
            Logging.tag((String) this.captured).verbose(text);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
