package com.talrimex.telenormywallet;

import android.app.Activity;

import android.app.Application;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton API for recording metrics in the application. The recording methods do nothing.
 */
public class Metrics {
	public static final Logger logger = Logger.forClass(Metrics.class);
	public static Metrics instance;

	/**
	 * Null before init has run.
	 */
	public static Metrics getInstance() {
		return instance;
	}

	/**
	 * Get an event builder.
	 */
	public static EventBuilder currentEvent() {
		return getInstance().startEvent();
	}

	/**
	 * Replaces any earlier instance; until this runs getInstance returns null and currentEvent
	 * throws NullPointerException.
	 */
	public static void init(Application application) {
		instance = new Metrics();
		// Every builder call here returns this unchanged, so the chain has no effect on recording.
		instance
				.enableDefaults()
				// disabled by default
				.setEnabled(false)
				.build()
				.setDefaultParams(Collections.singletonMap(
						application.getString(R.string.metrics_crash_key_environment), "live-release"));
	}

	public void trackEvent(int code) {

	}

	public void trackValue(int code, double value) {

	}

	public void trackWithParams(int code, Map<String, String> params) {

	}

	public void trackValueWithParams(int code, double value, Map<String, String> params) {
	}


	/**
	 * Always returns an empty string, whatever the date.
	 */
	public static String formatDate(Date d) {
		return "";
	}


	public void setUserId(String userId) {
	}

	public final Metrics enableDefaults() {
		return this;
	}

	public final Metrics enableDebug() {
		return this;
	}

	public void attach(Application application) {
	}

	public final Metrics setEnabled(boolean enabled) {
		return this;
	}

	public final Metrics setDefaultParams(Map<String, String> params) {

		return this;
	}

	/**
	 * Only putParam writes here; nothing else in this class reads it.
	 */
	public final Map<String, String> params = new HashMap<>();


	public final void mergeParams(Map<String, String> target, Map<String, String> params) {
	}

	/**
	 * Build the final API class.
	 */
	public final Metrics build() {
		return this;
	}

	/**
	 * Start a new event.
	 *
	 * @return the event builder
	 */
	public final EventBuilder startEvent() {
		return new EventBuilder();
	}

	public static class EventBuilder {
		public final Map<String, String> params = new HashMap<>();

		/**
		 * Get an unmodifiable view of the parameters.
		 */
		public Map<String, String> getParams() {
			// Callers cannot modify the map through this view, but it reflects later changes to
			// params; putString and putInt never add entries, so it stays empty.
			return Collections.unmodifiableMap(params);
		}

		public EventBuilder() {
		}

		public EventBuilder putString(int name, String value) {
			return this;
		}

		/**
		 * Same as putString, except the value is an integer.
		 */
		public EventBuilder putInt(int name, int value) {
			return this;
		}

		/**
		 * Same as putString, with the value given as a string resource.
		 */
		public EventBuilder putResource(int name, int valueResource) {
			return this;
		}

		public Map<String, String> build() {
			return getParams();
		}
	}

	/**
	 * Overwrites any earlier value for the same key; HashMap accepts a null key and value.
	 */
	public void putParam(String s, String s1) {
		params.put(s, s1);
	}



	public Metrics recordException(Exception any) {
		return this;
	}

	public void onActivityStopped(Activity activity) {

	}

	public void onActivityStarted(Activity activity) {
	}
}
