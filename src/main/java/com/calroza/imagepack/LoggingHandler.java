package com.calroza.imagepack;

import java.util.logging.Level;

/**
 * This is a very simple logger that writes messages to the console.
 * The log() method needs to be changed if the logging should appear in a file instead of the console.
 *
 */
class LoggingHandler {
    private Level logLevel;

    /**
     * @param levelString	Name of the log level to use
     */
    LoggingHandler(String levelString){
        super();
        logLevel = parseLevelString(levelString);
    }

    void setLogLevel(String newLevelString){
        logLevel = parseLevelString(newLevelString);
    }
    
    private Level parseLevelString(String levelString){
    	// This accepts a level name such as "FINE" or an integer; anything else throws
    	// IllegalArgumentException.
    	return Level.parse(levelString);
    }

    /**
     * Writes a log message to the console if its level is at least the used log level.
     * @param level		The log level 
     * @param message	The message that we want in the log
     */
    void log(Level level, String message){
    	// Levels compare by numeric value, so with FINE (500) set, INFO (800) and WARNING (900)
    	// messages print while FINER and FINEST do not.
    	if (level.intValue() >= logLevel.intValue()){
        	System.out.println("WebPack,"+ level.toString() + ": " + message);
    	}
    }
}
