package app.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Logger {
	/**
	 * Per thread, so a tag set on one thread only applies to that thread's next call.
	 */
	public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

	public void verbose(String message, Object... args) {
		prepareLog(Log.VERBOSE, null, message, args);
	}

	public void debug(String message, Object... args) {
		prepareLog(Log.DEBUG, null, message, args);
	}

	public void debug(Throwable t) {
		prepareLog(Log.DEBUG, t, null);
	}

	public void info(String message, Object... args) {
		prepareLog(Log.INFO, null, message, args);
	}

	public void warn(String message, Object... args) {
		prepareLog(Log.WARN, null, message, args);
	}

	public void warn(Throwable t) {
		prepareLog(Log.WARN, t, null);
	}

	public void error(String message, Object... args) {
		prepareLog(Log.ERROR, null, message, args);
	}

	/**
	 * Holds the full trace of t, including causes, as printStackTrace writes it.
	 */
	public final String getStackTraceString(Throwable t) {
		StringWriter sw = new StringWriter(256);
		PrintWriter pw = new PrintWriter(sw, false);
		t.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/** Return the manually set tag, if one was set. */
	public String consumeTag() {
		String tag = explicitTag.get();
		// Removed after one read, so a tag applies to a single call only.
		if (tag != null) explicitTag.remove();
		return tag;
	}

	/**
	 * Write a log message to its destination. Called for all level-specific methods by default.
	 *
	 * @param priority Log level. See {@link Log} for constants.
	 * @param tag Explicit tag. May be {@code null}.
	 * @param message Formatted log message.
	 * @param t Accompanying exception. May be {@code null}.
	 */
	public abstract void log(int priority, String tag, String message, Throwable t);

	public final void prepareLog(int priority, Throwable t, String message, Object... args) {

		// Consume the tag even when nothing gets logged so that the next message is correctly tagged.
		String tag = consumeTag();
		// An empty message is treated as null, so it falls back to the stack trace or is dropped.
		if (message != null && message.length() == 0) {
			message = null;
		}
		if (message == null) {
			if (t == null) {
				return; // Swallow message if it's null and there's no throwable.
			}
			message = getStackTraceString(t);
		} else {
			// The message is formatted only when arguments are given. For example, warn("50%")
			// logs "50%" as is and never reaches String.format.
			if (args != null && args.length > 0) {
				message = String.format(message, args);
			}
			if (t != null) {
				message += "\n" + getStackTraceString(t);
			}
		}
		// t is still passed, even though its trace is already in message.
		log(priority, tag, message, t);
	}
}
