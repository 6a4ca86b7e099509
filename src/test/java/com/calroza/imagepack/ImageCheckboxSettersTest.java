/*
 * Checks how ImageCheckbox setters change the written GIF, by drawing one image type into a
 * temporary folder and reading single pixels back against the colours of ImageCheckboxTest.
 */
package com.calroza.imagepack;

import static com.calroza.imagepack.ImageCheckboxTest.BACK;
import static com.calroza.imagepack.ImageCheckboxTest.CHECK;
import static com.calroza.imagepack.ImageCheckboxTest.FILL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The setters' effects on the images drawn. The box is 10x10 at (5,5) in a 20x20 image.
 */
public class ImageCheckboxSettersTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ImageCheckbox checkbox;

	@Before
	public void newCheckbox() {
		checkbox = ImageCheckboxTest.newCheckbox(folder.getRoot());
	}

	private BufferedImage draw(int imageType) throws IOException {
		checkbox.createImage(imageType, "image");
		return ImageCheckboxTest.read(folder.getRoot(), "image");
	}

	@Test
	public void alwaysCreateNewFalseKeepsAnExistingFileAndTrueWritesItAgain() throws IOException {
		File file = new File(folder.getRoot(), "kept.gif");
		Files.write(file.toPath(), "old".getBytes());
		// With alwaysCreateNew false the existing kept.gif keeps its three bytes; set to true, it
		// is replaced by a real GIF 20 pixels wide.
		checkbox.setAlwaysCreateNew(false);
		checkbox.createImage(checkbox.IMAGETYPE_UNCHECKED_NORMAL, "kept");
		assertEquals("old", new String(Files.readAllBytes(file.toPath())));

		checkbox.setAlwaysCreateNew(true);
		checkbox.createImage(checkbox.IMAGETYPE_UNCHECKED_NORMAL, "kept");
		assertEquals(20, ImageCheckboxTest.read(folder.getRoot(), "kept").getWidth());
	}

	@Test
	public void checkPaddingKeepsTheCheckAwayFromTheBoxCorners() throws IOException {
		// The box spans pixels 5 to 14; padding 2 starts the check at (7,7), so (6,6) stays
		// unchecked while (10,10), where the lines cross, is check colour.
		checkbox.setCheckPadding(2);
		BufferedImage image = draw(checkbox.IMAGETYPE_CHECKED_NORMAL);
		assertNotEquals(CHECK.getRGB(), image.getRGB(6, 6));
		assertEquals(CHECK.getRGB(), image.getRGB(7, 7));
		assertEquals(CHECK.getRGB(), image.getRGB(10, 10));
	}

	@Test
	public void raisedBoxHasADarkerRightEdge() throws IOException {
		// Column 14 is the box's right edge: plain fill at row 10 until raised, then
		// fill.darker().
		assertEquals(FILL.getRGB(), draw(checkbox.IMAGETYPE_UNCHECKED_NORMAL).getRGB(14, 10));
		checkbox.setRaised(true);
		assertEquals(FILL.darker().getRGB(), draw(checkbox.IMAGETYPE_UNCHECKED_NORMAL).getRGB(14, 10));
	}

	@Test
	public void roundedBoxIsFilledOnlyInsideItsOutline() throws IOException {
		// (6,6) is inside the square box but outside the rounded outline, so it keeps the back
		// colour.
		checkbox.setRounded(true);
		assertEquals(BACK.getRGB(), draw(checkbox.IMAGETYPE_UNCHECKED_NORMAL).getRGB(6, 6));
	}
}
