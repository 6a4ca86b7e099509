/*
 * Tests ImageCheckbox end to end: each test configures a checkbox, lets it write GIF files into a
 * temporary folder and reads them back to check sizes, names and single pixels. The colour
 * constants, suffixes and the two static helpers are shared with ImageCheckboxSettersTest, which
 * compares its pixels against the same colours.
 */
package com.calroza.imagepack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageCheckboxTest {
	static final Color BACK = Color.WHITE;
	static final Color OUTLINE = Color.BLACK;
	static final Color FILL = Color.GRAY;
	static final Color ROLLOVER = Color.BLUE;
	static final Color CHECK = Color.RED;
	/**
	 * Suffixes in image-type order, so indexes 0 to 3 match the types passed to createImage and
	 * getCompleteName.
	 */
	static final String[] SUFFIXES = {"unchecked_normal", "unchecked_rollover", "checked_normal", "checked_rollover"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A checkbox writing to the folder: a 10x10 box in a 20x20 image, so that the check's
	 * two lines cross at the pixel (10,10), drawn without antialias.
	 */
	static ImageCheckbox newCheckbox(File folder) {
		ImageCheckbox checkbox = new ImageCheckbox();
		checkbox.setImageFolderPath(folder.getPath());
		checkbox.setBackColor(BACK);
		checkbox.setBoxOutlineColor(OUTLINE);
		checkbox.setBoxFillColor(FILL);
		checkbox.setBoxFillRolloverColor(ROLLOVER);
		checkbox.setCheckColor(CHECK);
		checkbox.setImageWidth(20);
		checkbox.setImageHeight(20);
		checkbox.setBoxWidth(10);
		checkbox.setBoxHeight(10);
		checkbox.setAntialias(false);
		return checkbox;
	}

	/**
	 * Reads back the given name plus .gif; ImageIO.read returns null if the file holds no readable
	 * image.
	 */
	static BufferedImage read(File folder, String name) throws IOException {
		return ImageIO.read(new File(folder, name + ".gif"));
	}

	@Test
	public void createImageSetWritesTheFourStates() throws IOException {
		ImageCheckbox checkbox = newCheckbox(folder.getRoot());
		// Console output is captured so that the log line for each created image can be checked
		// below.
		String out = LoggingHandlerTest.console(() -> checkbox.createImageSet("box"));

		// Expected colour at the centre (10,10) for each type: fill, rollover fill, then the check
		// for both checked states.
		Color[] centre = {FILL, ROLLOVER, CHECK, CHECK};
		for (int type = 0; type < 4; type++) {
			String name = "box_" + SUFFIXES[type];
			assertEquals(name, checkbox.getCompleteName("box", type));
			BufferedImage image = read(folder.getRoot(), name);
			assertEquals(20, image.getWidth());
			assertEquals(20, image.getHeight());
			assertEquals(BACK.getRGB(), image.getRGB(0, 0));
			assertEquals(name, centre[type].getRGB(), image.getRGB(10, 10));
			assertTrue(out.contains("New Image created. Imagename=" + name));
		}
	}

	@Test
	public void createImageSetWithoutPrefixUsesTheDefaultPrefix() {
		// No prefix is given, so the four files take the default prefix dafaultCheckbox as it
		// stands.
		newCheckbox(folder.getRoot()).createImageSet();
		String[] files = folder.getRoot().list();
		Arrays.sort(files);
		assertArrayEquals(new String[] {"dafaultCheckbox_checked_normal.gif", "dafaultCheckbox_checked_rollover.gif",
				"dafaultCheckbox_unchecked_normal.gif", "dafaultCheckbox_unchecked_rollover.gif"}, files);
	}

	@Test
	public void settingsFileGivesTheDefaultValues() throws IOException {
		// Only the folder is set, so every colour comes from the settings the checkbox loads
		// itself.
		ImageCheckbox checkbox = new ImageCheckbox();
		checkbox.setImageFolderPath(folder.getRoot().getPath());
		checkbox.createImage(checkbox.IMAGETYPE_UNCHECKED_NORMAL, "fromSettings");
		BufferedImage image = read(folder.getRoot(), "fromSettings");
		assertEquals(new Color(0, 128, 0).getRGB(), image.getRGB(10, 10)); // boxFillColor of the test's imagepack.properties
		assertEquals(Color.WHITE.getRGB(), image.getRGB(0, 0)); // backColor is not in it
	}

	@Test
	public void alignmentPutsTheBoxAtTheImageEdges() throws IOException {
		ImageCheckbox checkbox = newCheckbox(folder.getRoot());
		checkbox.setHorisontalAlign("left");
		checkbox.setVerticalAlign("top");
		checkbox.createImage(checkbox.IMAGETYPE_UNCHECKED_NORMAL, "topLeft");
		BufferedImage image = read(folder.getRoot(), "topLeft");
		// Left and top put the outline at the corner pixel (0,0); right and bottom leave (0,0) as
		// background and put fill at (19,19).
		assertEquals(OUTLINE.getRGB(), image.getRGB(0, 0));
		assertEquals(BACK.getRGB(), image.getRGB(19, 19));

		checkbox.setHorisontalAlign("right");
		checkbox.setVerticalAlign("bottom");
		checkbox.createImage(checkbox.IMAGETYPE_UNCHECKED_NORMAL, "bottomRight");
		image = read(folder.getRoot(), "bottomRight");
		assertEquals(BACK.getRGB(), image.getRGB(0, 0));
		assertEquals(FILL.getRGB(), image.getRGB(19, 19));
	}

	@Test
	public void aFolderThatDoesNotExistWritesNoFile() {
		File missing = new File(folder.getRoot(), "missing");
		ImageCheckbox checkbox = newCheckbox(missing);
		// The missing folder is not created; the call must return without throwing and leave the
		// temporary folder empty.
		checkbox.createImageSet("box");
		assertEquals(0, folder.getRoot().list().length);
	}
}
