package com.calroza.imagepack;

import java.awt.Color;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Level;

class PropertiesHandler {
    private final String DEFAULT_PROP_PATH = "properties";
    final static String DEFAULT_PROP_PREFIX = "imagepack";
    private final String DEFAULT_PROP_SUFFIX = ".properties";
    private Properties properties;
    private LoggingHandler logger;


    
	PropertiesHandler(String propPath, LoggingHandler aLogger){
		logger = aLogger;
		try {
			properties = loadParams(propPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    
	/**
	 * Loads a named set of parameters.
	 * @param file Name of the property file found in the classpath.
	 * @return Properties that was read from the parameter file.
	 * @throws IOException
	 */
	static Properties loadParams(String file) throws IOException{
	    Properties prop = new Properties();
	    // The name is a base name looked up on the classpath, so "imagepack" resolves to
	    // imagepack.properties. A missing bundle throws MissingResourceException, which the
	    // constructor does not catch.
	    ResourceBundle bundle = ResourceBundle.getBundle(file);
	    Enumeration keys = bundle.getKeys();
	    String key = null;
	    while (keys.hasMoreElements()) {
		key = (String) keys.nextElement();
		prop.put(key, bundle.getObject(key));
	    }
	    return prop;
	}

	
	/**
	 * Looks up a property and logs whether it was found.
	 * @param propName
	 * @param defaultStringValue
	 * @return the raw value, or null if the property is missing
	 */
	private String loadString(String propName, String defaultStringValue){ 
		String tmpValue = properties.getProperty(propName);
		if(tmpValue != null)
			logger.log(Level.FINE,"Property "+propName+" found, value = "+tmpValue);
		else
			logger.log(Level.FINE,"Property "+propName+" not found, using default value instead: "+defaultStringValue);
		// The default is only used for the log message; callers apply it themselves when null
		// comes back.
		return tmpValue;
	}


	/**
	 * Retrieve a string value given a key
	 * 
	 * @param propName
	 * @param defaultStringValue
	 * @return the value, the default if missing, or null if the value is "null". 
	 */
	String getString(String propName, String defaultStringValue){
		String tmpStr = loadString(propName, defaultStringValue);
		String tmpStr2 = defaultStringValue;
		if (tmpStr != null)
		{
			// "null" in any case maps to null, so a property can blank out a non-null default.
			if (tmpStr.equalsIgnoreCase("null"))
				tmpStr2 = null;
			else
				tmpStr2 = tmpStr;
		}
		return tmpStr2;
	}

	/**
	 * Retrieve a number given a key
	 * @param propName
	 * @param defaultFloatValue
	 * @return float 
	 */
	float getFloat(String propName, float defaultFloatValue){
		float tmpFloat = defaultFloatValue;
		String tmpStr = loadString(propName, String.valueOf(defaultFloatValue));
		if (tmpStr != null)
			tmpFloat = Float.parseFloat(tmpStr);
		return tmpFloat;
	}

	/**
	 * Retrieve an integer given a key
	 * @param propName
	 * @param defaultIntegerValue
	 * @return int 
	 */
	int getInteger(String propName, int defaultIntegerValue){
		String tmpStr = loadString(propName, String.valueOf(defaultIntegerValue));
		int tmpInt = defaultIntegerValue;
		if (tmpStr != null)
			tmpInt = Integer.parseInt(tmpStr);
		return tmpInt;
	}

	/**
	 * Retrieve a boolean given a key
	 * @param propName
	 * @param defaultBooleanValue
	 * @return Boolean 
	 */
	boolean getBoolean(String propName, boolean defaultBooleanValue){
		String tmpStr = loadString(propName, String.valueOf(defaultBooleanValue));
		boolean tmpBoolean = defaultBooleanValue;
		if (tmpStr != null)
			try {
				// Any value other than "true", in any case, gives false even when the default is
				// true. For example, "yes" gives false.
				tmpBoolean = tmpStr.equalsIgnoreCase("true");
			} catch (Exception e) {
				logger.log(Level.WARNING, "Exception: " + propName + " " + defaultBooleanValue);
			}
		return tmpBoolean;
	}

	/**
	 * Retrieve a color given a key
	 * @param propName
	 * @param defaultColor
	 * @return Color 
	 */
	Color getColor(String propName, Color defaultColor){
		// This string is built only for the log line; Color.LIGHT_GRAY gives "192,192,192".
		String defaultColorString = "" + defaultColor.getRed()+","+defaultColor.getGreen()+","+defaultColor.getBlue();
		String tmpStr = loadString(propName, defaultColorString);
		Color retVal = defaultColor;

	      if (tmpStr != null)
	   	   {
	         // This expects decimal "r,g,b", e.g. "255,0,0". Spaces around a token make parseInt
	         // throw, fewer than three tokens throws NoSuchElementException, tokens after the
	         // third are ignored, and components outside 0 to 255 make Color throw
	         // IllegalArgumentException.
	         StringTokenizer st = new StringTokenizer(tmpStr,",");
	         int r = Integer.parseInt(st.nextToken());
	         int g = Integer.parseInt(st.nextToken());
	         int b = Integer.parseInt(st.nextToken());
	         retVal = new Color(r, g, b);
	        }
		return retVal;
	}
}
