package com.normetix.framework.util;

import java.util.ResourceBundle;

/**
 * Stand-in for the framework's PropertiesKit, which no registry serves: reads a key from a
 * properties bundle on the class path through java.util.ResourceBundle.
 */
public class PropertiesKit {
	public static String getBundleProperties(String bundle, String key) {
		return ResourceBundle.getBundle(bundle).getString(key);
	}
}
