/*
 * Loads per-environment settings from an Android raw resource into a Properties object and wraps
 * it, together with the environment's name, in a Config. loadConfig maps the Environment to a
 * resource name, readRawProperties opens and parses that resource, and withEnvironment builds the
 * Config on top of fromProperties. Every setter and getter reads or writes that same Properties
 * instance. createSettings passes the instance on to a PropertiesSettings.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.util.Log;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.ErrorMapper;
import com.talrimex.telenormywallet.PropertiesSettings;
import com.talrimex.telenormywallet.SettingsStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Config {

	public Properties properties;

	public String environmentName;

	public static final String TRACE_LEVEL = "trace";

	public static final String DEBUG_LEVEL = "debug";

	public static final String INFO_LEVEL = "info";

	public static final String WARNING_LEVEL = "warning";

	public static final String ERROR_LEVEL = "error";

	public static final String NONE_LEVEL = "none";

	public static final String LOG_LEVEL_KEY = "LogLevel";

    public enum Environment {
		LIVE,
		INTEGRATION,
		DEVELOPMENT,
		JASAMARGA_DEV,
		LIVE_FINNET,
		METRANET_INTEGRATION
	}

	/**
	 * Any IOException from reading or parsing is turned into the SDK's exception by ErrorMapper.
	 * The stored environment name is the enum constant's name, for example LIVE.
	 */
	public static Config loadConfig(Context context, Environment environment) throws AppSdkException {
		String configFile = getConfigResourceName(environment);
		try {
			return withEnvironment(readRawProperties(context, configFile), environment.name());
		} catch (IOException ex) {
			throw ErrorMapper.fromException(context, ex);
		}
	}

	public static Config fromProperties(Properties properties) {
		Config config = new Config();
		config.properties = properties;
		config.environmentName = null;
		return config;
	}

	/**
	 * fromProperties leaves the name null, so only a Config built here or by loadConfig carries a
	 * name.
	 */
	public static Config withEnvironment(Properties properties, String envName) {
		Config config = fromProperties(properties);
		config.environmentName = envName;
		return config;
	}

	public static String getConfigResourceName(Environment environment) {
		switch (environment) {
		case LIVE:
			return "config_live";
		case INTEGRATION:
			return "config_integration";
		case JASAMARGA_DEV:
			return "config_jasa_marga_dev";
		case LIVE_FINNET:
			return "config_live_finnet";
		case METRANET_INTEGRATION:
			return "config_metranet_integration";
		// DEVELOPMENT, and any constant not listed above, falls through to the development file.
		default:
			return "config_development";
		}
	}

	public static Properties readRawProperties(Context context, String resourceName) throws IOException {
	    // getIdentifier returns 0 when no raw resource has this name. openRawResource then throws
	    // Resources.NotFoundException, a runtime exception that the IOException handler in
	    // loadConfig does not catch.
	    int resId = context
	    	.getResources()
	    	.getIdentifier(resourceName, "raw", context.getPackageName());
		InputStream stream = context.getResources().openRawResource(resId);
		try {
			Properties properties = new Properties();
			properties.load(stream);
			return properties;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					Log.w(Config.class.getName(), "Could not close input stream", e);
				}
			}
		}
	}

	public String getEnvironmentName() {
		return environmentName;
	}

	public void setApplicationTypeId(String id) {
		properties.setProperty("ApplicationTypeId", id);
	}

	public void setDebugLogging(boolean debug) {
		// Turning debug off sets the level to error rather than removing the key.
		if (debug)
			properties.setProperty(LOG_LEVEL_KEY, DEBUG_LEVEL);
		else
			properties.setProperty(LOG_LEVEL_KEY, ERROR_LEVEL);
	}

	public void setNotificationTypeId(String id) {
		properties.setProperty("NotificationTypeId", id);
	}

	public boolean isDebugLogging() {
		// A missing key counts as none, and only the exact value debug gives true. So trace,
		// though more verbose, reports false.
		return DEBUG_LEVEL.equals(properties.getProperty(LOG_LEVEL_KEY,
				NONE_LEVEL));
	}

	public String getSmsAddress() {
		return properties.getProperty("SmsAddress");
	}

	public void setSenderId(String id) {
		properties.setProperty("SenderId", id);
	}

	public SettingsStore createSettings() {
		return new PropertiesSettings(properties);
	}

	public String getApplicationTypeId() {
		return properties.getProperty("ApplicationTypeId", null);
	}

	public String getNotificationTypeId() {
		return properties.getProperty("NotificationTypeId", null);
	}
}
