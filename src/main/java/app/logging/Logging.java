package app.logging;

import java.util.ArrayList;
import java.util.List;

public abstract class Logging {

	/** Logger that forwards every call to each logger in {@link #loggerArray}. */
	public static final Logger ALL_LOGGERS = new BroadcastLogger();
	public static final Logger[] EMPTY_LOGGERS = new Logger[0];
	public static final List<Logger> LOGGERS = new ArrayList<>();

	/** Set a one-time tag for use on the next logging call. */
	public static Logger tag(String tag) {
		// This sets the tag only for the current thread and only on loggers installed now.
		for (Logger logger : loggerArray) {
			logger.explicitTag.set(tag);
		}
		return ALL_LOGGERS;
	}

	/**
	 * It is read without locking. Being volatile, readers see a newly assigned array.
	 */
	public static volatile Logger[] loggerArray = EMPTY_LOGGERS;

	/** Installs a logger; loggerArray is replaced by a fresh copy of LOGGERS. */
	public static void plant(Logger logger) {
		synchronized (LOGGERS) {
			LOGGERS.add(logger);
			loggerArray = LOGGERS.toArray(EMPTY_LOGGERS);
		}
	}

	/** Logs t at warn level through every installed logger. */
	public static void w(Throwable t) {
		ALL_LOGGERS.warn(t);
	}

}
