import com.calroza.imagepack.ImageCheckbox;

/**
 * Draws the four images of an image checkbox into a folder.
 * Usage: java -cp target/classes example/CheckboxExample.java <folder> [prefix]
 */
public class CheckboxExample {
	public static void main(String[] args) {
		ImageCheckbox checkbox = new ImageCheckbox();
		// The folder argument is required; a second argument, if given, becomes the prefix.
		checkbox.setImageFolderPath(args[0]);
		if (args.length > 1)
			checkbox.createImageSet(args[1]);
		else
			checkbox.createImageSet();
	}
}
