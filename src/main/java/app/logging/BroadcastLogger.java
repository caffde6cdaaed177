/*
 * Fans each logging call out to every logger in Logging.loggerArray, so one call reaches all
 * installed loggers; with none installed, each call does nothing. Logging.tag returns this
 * instance after setting the tag on each logger.
 */
package app.logging;

public final class BroadcastLogger extends Logger {
	/**
	 * Each level method forwards instead of calling prepareLog, so no path in this class leads
	 * here.
	 */
	@Override public void log(int priority, String tag, String message, Throwable t) {
		throw new AssertionError("Missing override for log method.");
	}

	@Override public void debug(String message, Object... args) {
		// The volatile array is read once per call, and plant replaces the array instead of
		// changing it, so this loop sees a stable set.
		for (Logger logger : Logging.loggerArray) {
			logger.debug(message, args);
		}
	}

	@Override public void debug(Throwable t) {
		for (Logger logger : Logging.loggerArray) {
			logger.debug(t);
		}
	}

	@Override public void error(String message, Object... args) {
		for (Logger logger : Logging.loggerArray) {
			logger.error(message, args);
		}
	}

	@Override public void info(String message, Object... args) {
		for (Logger logger : Logging.loggerArray) {
			logger.info(message, args);
		}
	}

	@Override public void verbose(String message, Object... args) {
		for (Logger logger : Logging.loggerArray) {
			logger.verbose(message, args);
		}
	}

	@Override public void warn(String message, Object... args) {
		for (Logger logger : Logging.loggerArray) {
			logger.warn(message, args);
		}
	}

	@Override
	public void warn(Throwable t) {
		for (Logger logger : Logging.loggerArray) {
			logger.warn(t);
		}
	}
}
