/*
 * Plain JUnit checks, with no Robolectric runner, of small function objects: getters for URL
 * parts, a lambda that finds the first of several chars or strings, and a lambda that logs with a
 * tag through the static Logging registry.
 */
package com.valtavo.rocket.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Log;
import app.logging.Logging;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import kotlin.Pair;
import org.junit.Test;
import unnamed.FindAnyOfLambda;
import unnamed.TaggedLogLambda;
import unnamed.UrlPartGetter;

public class HelpersTest {
    @Test
    public void urlParts() throws Exception {
        URL url = new URL("https://example.org/a?b=1");
        assertEquals("example.org", UrlPartGetter.HOST_GETTER.invoke(url));
        // getPort gives -1 when the URL names no port, even for https.
        assertEquals(-1, UrlPartGetter.PORT_GETTER.invoke(url));
        // getFile is the path plus the query, without the host.
        assertEquals("/a?b=1", UrlPartGetter.FILE_GETTER.invoke(url));
        assertEquals("https", UrlPartGetter.PROTOCOL_GETTER.invoke(url));
    }

    @Test
    public void findAnyOfChars() {
        FindAnyOfLambda chars = new FindAnyOfLambda(0, new char[] {'/', '?'}, false);
        // In "a.b.c/d?e", searching from 2, '/' at 5 comes before '?' at 7, so the result is index
        // 5 and length 1.
        assertEquals(new Pair<>(5, 1), chars.invoke("a.b.c/d?e", 2));
        assertNull(chars.invoke("abc", 0));
    }

    @Test
    public void findAnyOfStringsTakesTheFirstListedMatchAtTheFirstPosition() {
        FindAnyOfLambda strings = new FindAnyOfLambda(1, Arrays.asList("a", "ab"), false);
        // At index 1 both "a" and "ab" match, and the list's first entry, "a", wins, which gives a
        // length of 1 rather than 2.
        assertEquals(new Pair<>(1, 1), strings.invoke("xab", -3));
        assertEquals(new Pair<>(1, 1), strings.invoke(new StringBuilder("xab"), 0));
        // With true as the third argument, "AB" matches "ab" regardless of case. Searching from 1,
        // the first match is at 3, with length 2.
        assertEquals(new Pair<>(3, 2), new FindAnyOfLambda(1, Collections.singletonList("AB"), true).invoke("ab ab", 1));
        assertEquals(new Pair<>(3, 2), new FindAnyOfLambda(1, Collections.singletonList("ab"), false).invoke("ab ab", 1));
        assertNull(strings.invoke("xyz", 0));
    }

    @Test
    public void taggedLogReachesAPlantedLogger() {
        // Logging's registry is static, so it is emptied here; otherwise loggers planted by other
        // tests would also receive these calls.
        Logging.LOGGERS.clear();
        Logging.loggerArray = Logging.EMPTY_LOGGERS;
        LoggingTest.Recorder recorder = new LoggingTest.Recorder();
        Logging.plant(recorder);
        // The expected lines show that 0 logs at ERROR and 1 at VERBOSE, each under the tag given
        // as the second argument.
        new TaggedLogLambda(0, "vpn").invoke("down 100%");
        new TaggedLogLambda(1, "ui").invoke("tap");
        assertEquals(Arrays.asList(Log.ERROR + " vpn down 100%", Log.VERBOSE + " ui tap"), recorder.lines);
    }
}
