/*
 * Plain JUnit tests of the static Logging registry. Before each test the registry is emptied and
 * two Recorders are planted, so every call must show up in both with its level, its tag and the
 * final text.
 */
package com.valtavo.rocket.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.logging.Logger;
import app.logging.Logging;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class LoggingTest {
    /** Keeps each logged line as "priority tag message". */
    static final class Recorder extends Logger {
        final List<String> lines = new ArrayList<>();

        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            // Concatenation writes a null tag as "null", which the expected lines rely on.
            lines.add(priority + " " + tag + " " + message);
        }
    }

    private final Recorder first = new Recorder();
    private final Recorder second = new Recorder();

    @Before
    public void plantTwoLoggers() {
        // The registry is static and shared with HelpersTest, so it is reset before each test.
        Logging.LOGGERS.clear();
        Logging.loggerArray = Logging.EMPTY_LOGGERS;
        Logging.plant(first);
        Logging.plant(second);
    }

    @Test
    public void tagHoldsForOneCallAndEveryLoggerGetsEachCall() {
        // The tag applies to the next call only, so the following call through ALL_LOGGERS logs
        // with a null tag.
        Logging.tag("net").info("up");
        Logging.ALL_LOGGERS.info("down");
        assertEquals(Arrays.asList(Log.INFO + " net up", Log.INFO + " null down"), first.lines);
        assertEquals(first.lines, second.lines);
    }

    @Test
    public void formatsOnlyWhenArgumentsAreGiven() {
        Logging.ALL_LOGGERS.warn("50%");
        // With arguments the message is used as a format, so "%d%%" with 50 gives "50%". Without
        // arguments, "50%" is kept as it is.
        Logging.ALL_LOGGERS.warn("%d%%", 50);
        assertEquals(Arrays.asList(Log.WARN + " null 50%", Log.WARN + " null 50%"), first.lines);
    }

    @Test
    public void emptyMessageTurnsIntoTheTraceOrIsDropped() {
        // The empty error adds no line, prepareLog adds one line to first only, and w adds one
        // line to each logger, so the total is 0 + 1 + 2 = 3.
        Logging.ALL_LOGGERS.error("");
        first.prepareLog(Log.ERROR, new IllegalStateException("boom"), "");
        Logging.w(new IllegalArgumentException("bad"));
        assertEquals(3, first.lines.size() + second.lines.size());
        // The empty message is replaced by the stack trace, which begins with the exception's
        // toString.
        assertTrue(first.lines.get(0).startsWith(Log.ERROR + " null java.lang.IllegalStateException: boom"));
        // second's first line is the warning, because prepareLog went to first alone.
        assertTrue(second.lines.get(0).startsWith(Log.WARN + " null java.lang.IllegalArgumentException: bad"));
    }
}
