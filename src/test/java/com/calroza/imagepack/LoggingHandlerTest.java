/*
 * Tests LoggingHandler's level filter and line format by capturing what it prints to System.out.
 */
package com.calroza.imagepack;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;

import org.junit.Test;

public class LoggingHandlerTest {

	/**
	 * Runs the code and returns what it printed to the console.
	 */
	static String console(Runnable code) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer; the finally restores System.out even if
		// the code throws.
		System.setOut(new PrintStream(out, true));
		try {
			code.run();
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void printsMessagesAtOrAboveItsLevelOnly() {
		LoggingHandler logger = new LoggingHandler("INFO");
		// The later setLogLevel wins over the constructor's INFO, so only the SEVERE and WARNING
		// lines appear, each as WebPack,LEVEL: message.
		logger.setLogLevel("WARNING");
		String out = console(() -> {
			logger.log(Level.SEVERE, "broken");
			logger.log(Level.WARNING, "odd");
			logger.log(Level.INFO, "fine");
		});
		String n = System.lineSeparator();
		assertEquals("WebPack,SEVERE: broken" + n + "WebPack,WARNING: odd" + n, out);
	}
}
