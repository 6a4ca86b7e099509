/*
 * Tests PropertiesHandler's typed getters against the keys of the properties named proptest, each
 * with a default for keys that are absent.
 */
package com.calroza.imagepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class PropertiesHandlerTest {
	/**
	 * Logging is OFF, so lookups print nothing during the tests.
	 */
	private PropertiesHandler properties = new PropertiesHandler("proptest", new LoggingHandler("OFF"));

	@Test
	public void getStringGivesTheValueTheDefaultWhenMissingAndNullForNull() {
		assertEquals("hello", properties.getString("text", "default"));
		assertEquals("default", properties.getString("missing", "default"));
		// The key nothing yields null rather than the default, unlike the absent key above.
		assertNull(properties.getString("nothing", "default"));
	}

	@Test
	public void numbersAndColorsAreParsedOrDefaulted() {
		assertEquals(42, properties.getInteger("number", 7));
		assertEquals(7, properties.getInteger("missing", 7));
		assertEquals(1.5f, properties.getFloat("fraction", 0f), 0f);
		assertEquals(new Color(10, 20, 30), properties.getColor("color", Color.BLACK));
		assertEquals(Color.BLACK, properties.getColor("missing", Color.BLACK));
	}

	@Test
	public void getBooleanIsTrueOnlyForTrueInAnyCase() {
		assertTrue(properties.getBoolean("upper", false));
		// A present key whose value is not true in any case gives false even with default true;
		// only an absent key falls back to the default.
		assertFalse(properties.getBoolean("other", true));
		assertTrue(properties.getBoolean("missing", true));
	}
}
