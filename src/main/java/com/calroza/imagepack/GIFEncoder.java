package com.calroza.imagepack;

import java.awt.AWTException;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes an image to a stream as a GIF.
 * The encoding is handed on to the GIF writer of javax.imageio.
 */
class GIFEncoder {
	private BufferedImage image;

	/**
	 * @param image	The image we want to encode.
	 */
	GIFEncoder(BufferedImage image) throws AWTException {
		// The image is kept by reference, so later changes to it show in the GIF written.
		this.image = image;
	}

	/**
	 * Writes the image to the stream as a GIF.
	 * @param output	The stream the GIF is written to.
	 * @throws IOException
	 */
	void Write(OutputStream output) throws IOException {
		// The stream is left open; the caller owns and closes it.
		ImageIO.write(image, "gif", output);
	}
}
