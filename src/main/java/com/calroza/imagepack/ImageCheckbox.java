package com.calroza.imagepack;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;

public class ImageCheckbox {
    
    private final String DEFAULT_LOG_LEVEL = "FINE";   
    /**
     * The four image types are 0 to 3 so that createImageSet can loop over them by index.
     */
    public final int IMAGETYPE_UNCHECKED_NORMAL 	= 0;
    public final int IMAGETYPE_UNCHECKED_ROLLOVER 	= 1;
    public final int IMAGETYPE_CHECKED_NORMAL 		= 2;
    public final int IMAGETYPE_CHECKED_ROLLOVER 	= 3;
     
    
    //Properties
	private Color boxOutlineColor;
	private Color boxFillColor;
	private Color boxFillRolloverColor;
	private Color backColor;
	private Color checkColor;
	
	private int imageWidth;
	private int imageHeight;
	private int boxWidth;
	private int boxHeight;
	private int roundedDiameter;
	private int checkPadding;
	
	private String verticalAlign; 
	private String horisontalAlign;

	private boolean alwaysCreateNew;
	private boolean antialias;
	private boolean rounded;
	private boolean raised;
 
	private LoggingHandler logger;
	private PropertiesHandler propertiesHandler;
	private String imageFolderPath;

    
    
    
    public ImageCheckbox(){
        super();
        init();
    }
    
    
    
    
    /**
     * Creates the logger and applies the default settings.
     *
     */
    private void init(){
		// The logger is built before the properties handler because every lookup logs through it.
		// It starts at FINE and is then reset from the "logLevel" property, so the lookup of that
		// property is itself logged at FINE.
		logger = new LoggingHandler(DEFAULT_LOG_LEVEL);
		propertiesHandler = new PropertiesHandler(PropertiesHandler.DEFAULT_PROP_PREFIX, logger);
		logger.setLogLevel(propertiesHandler.getString("logLevel", DEFAULT_LOG_LEVEL));
		// This runs after the level is set, so these lookups obey the configured level. rounded
		// and raised are not read here and stay false until their setters are called.
		setDefaultValues();
    }

    
    private void setDefaultValues(){
		boxOutlineColor 	= propertiesHandler.getColor("boxOutlineColor", Color.BLACK);
		boxFillColor		= propertiesHandler.getColor("boxFillColor", Color.LIGHT_GRAY);
		boxFillRolloverColor 	= propertiesHandler.getColor("boxFillRolloverColor", Color.BLUE);
		backColor			= propertiesHandler.getColor("backColor", Color.WHITE);
		checkColor			= propertiesHandler.getColor("checkColor", Color.RED);
		
		imageWidth			= propertiesHandler.getInteger("imageWidth", 20);
		imageHeight			= propertiesHandler.getInteger("imageHeight", 20);
		boxWidth			= propertiesHandler.getInteger("boxWidth", 15);
		boxHeight			= propertiesHandler.getInteger("boxHeight", 15);
		verticalAlign		= propertiesHandler.getString("verticalAlign", "middle"); 
		horisontalAlign		= propertiesHandler.getString("horisontalAlign", "center");

		alwaysCreateNew		= propertiesHandler.getBoolean("alwaysCreateNew", true);
		antialias			= propertiesHandler.getBoolean("antialias", true);
		roundedDiameter		= propertiesHandler.getInteger("roundedDiameter", 10);
		checkPadding		= propertiesHandler.getInteger("checkPadding", 3);
    }
    
    
    /**
     * Creates a set of four images which is used for an image checkbox, using a default prefix name; 
     * The following sufixes are added to the prefix name:
     *  _unchecked_normal
     *  _unchecked_rollover
     *  _checked_normal
     *  _checked_rollover
     */
    public void createImageSet(){
    	for (int i = 0; i < 4; i++){
    		createImage(i, this.getCompleteName("dafaultCheckbox", i));
    	}
    }
    
    /**
     * Creates a set of four images which is used for an image checkbox. 
     * The following sufixes are added to the parameter string:
     *  _unchecked_normal
     *  _unchecked_rollover
     *  _checked_normal
     *  _checked_rollover
     * @param checkboxPrefix	Prefix to name used for the four images.
     */
    public void createImageSet(String checkboxPrefix){
    	for (int i = 0; i < 4; i++){
    		createImage(i, this.getCompleteName(checkboxPrefix, i));
    	}
    }
    
    
    
    /**
     * Builds the name of one of the four checkbox images by adding
     * one of the following strings to the prefix, depending on the image type:
     *  _unchecked_normal
     *  _unchecked_rollover
     *  _checked_normal
     *  _checked_rollover
     * @param checkboxPrefix
     * @param imageType
     */
    public String getCompleteName(String checkboxPrefix, int imageType){
    	String tmp = null;
    	
    	switch (imageType) {
			case IMAGETYPE_UNCHECKED_NORMAL : tmp = "unchecked_normal";break;
			case IMAGETYPE_UNCHECKED_ROLLOVER : tmp = "unchecked_rollover";break;
			case IMAGETYPE_CHECKED_NORMAL : tmp = "checked_normal";break;
			case IMAGETYPE_CHECKED_ROLLOVER : tmp = "checked_rollover";break;
			default: break;
    	}
		// String.valueOf turns a null prefix into "null". Example: ("box", 2) gives
		// "box_checked_normal".
		return new StringBuffer(String.valueOf(checkboxPrefix)).append("_").append(tmp).toString();
    }
    
    
	public void createImage(int imageType, String checkboxName){
		// With alwaysCreateNew false, an existing file is kept. This path must match the one
		// encodeGif writes to, or the check never finds the file.
		if (alwaysCreateNew || !new File(imageFolderPath + File.separator + checkboxName + ".gif").exists())
			createImageFile(imageType, checkboxName);
	}
	
	/**
	 * Creates an image and stores it in the named file.
	 * @param imageType	A number between 0 and 3 depending on the state the image should represent
	 * @param imageName	Name of the file
	 */
	private void createImageFile(int imageType, String imageName){
		// The AWT frame is placed off screen, shown only while the image is drawn and encoded, and
		// disposed afterwards. Constructing it needs a display and throws HeadlessException in
		// headless mode.
		Frame f = new Frame("ImageCheckbox hidden frame");
		f.setBounds(-1000,-1000,200,20);
		f.setVisible(true);
		
		// TYPE_INT_RGB has no alpha, so backColor fills every pixel the box does not cover.
		BufferedImage bi = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		
	    //Enable or disable anti-aliasing
		if (antialias){
		    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_ON);
		} else {
		    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_OFF);
		}

	    g.setColor(backColor);
		g.fillRect(0,0,imageWidth,imageHeight);

		
		//Block for deciding where in the image to put the box
		int x = 0;
		int y = 0;
		if (horisontalAlign.equalsIgnoreCase("left"))
			x = 0;
		else if (horisontalAlign.equalsIgnoreCase("right"))
			x = imageWidth - boxWidth;
		else 
			x = (imageWidth - boxWidth) / 2; //we put the box in the center as default
		if (verticalAlign.equalsIgnoreCase("top"))
			y = 0;
		else if (verticalAlign.equalsIgnoreCase("bottom"))
			y = imageHeight - boxHeight;
		else 
			y = (imageHeight - boxHeight) / 2; //we put the box in the center as default
		
		
		
		
		//We decide what color to use for the box
		if ((imageType == this.IMAGETYPE_UNCHECKED_ROLLOVER) | (imageType == this.IMAGETYPE_CHECKED_ROLLOVER)){
			 g.setColor(boxFillRolloverColor);
		} else
			g.setColor(boxFillColor);
		
		//draw the box
		if(rounded)
			g.fillRoundRect(x,y,boxWidth,boxHeight,roundedDiameter,roundedDiameter);
		else if(raised)
			g.fill3DRect(x,y,boxWidth,boxHeight,true);
		else
			g.fillRect(x,y,boxWidth,boxHeight);

		//draw the box outline
		g.setColor(boxOutlineColor);
		// drawRect and drawRoundRect cover width + 1 by height + 1 pixels, so the outline reaches
		// one pixel past the filled area on the right and bottom.
		if(rounded)
			g.drawRoundRect(x,y,boxWidth,boxHeight,roundedDiameter,roundedDiameter);
		else
			g.drawRect(x,y,boxWidth,boxHeight);
		
		//draw the check mark, if the box is checked
		if ((imageType == this.IMAGETYPE_CHECKED_NORMAL) | (imageType == this.IMAGETYPE_CHECKED_ROLLOVER)){
			g.setColor(checkColor);
			// The mark is two diagonals forming an X, inset by checkPadding. With a box of 15 and
			// padding 3, this line runs from (x+3, y+3) to (x+12, y+12).
			g.drawLine(x+checkPadding, y+checkPadding, x+boxWidth-checkPadding, y+boxHeight-checkPadding);
			g.drawLine(x+checkPadding, y+boxHeight-checkPadding, x+boxWidth-checkPadding, y+checkPadding);
		}

		encodeGif(bi, imageName);
	
		f.setVisible(false);
		f.dispose();
		
		
		logger.log(Level.INFO, "New Image created. Imagename="+ imageName);
	}
	
	
	
	/**
	 * Stores an image to a named file.
	 * @param bi	The image we want to store.
	 * @param imageName	Name of the file we want the image to be stored in.
	 */
	private void encodeGif(BufferedImage bi, String imageName){
	    // Encode as a GIF
		try {
		    GIFEncoder  encode = new GIFEncoder (bi);
		    File folder = new File(this.imageFolderPath);
		    String filePath = this.imageFolderPath + File.separator + imageName + ".gif";
		    OutputStream output = new BufferedOutputStream(new FileOutputStream(filePath));
		    encode.Write(output);
		    output.close();
		} catch (AWTException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch ( IOException e ) {
			e.printStackTrace();
		}
	}

	
	public void setAlwaysCreateNew(boolean alwaysCreateNew){this.alwaysCreateNew = alwaysCreateNew;}
	public void setAntialias(boolean antialias){this.antialias = antialias;}
	public void setBackColor(Color backColor){	this.backColor = backColor;}
	public void setBoxFillColor(Color boxFillColor){this.boxFillColor = boxFillColor;}
	public void setBoxFillRolloverColor(Color boxFillRolloverColor){this.boxFillRolloverColor = boxFillRolloverColor;}
	public void setBoxHeight(int boxHeight){	this.boxHeight = boxHeight;}
	public void setBoxOutlineColor(Color boxOutlineColor){this.boxOutlineColor = boxOutlineColor;}
	public void setBoxWidth(int boxWidth){this.boxWidth = boxWidth;}
	public void setCheckColor(Color checkColor){this.checkColor = checkColor;}
	public void setHorisontalAlign(String horisontalAlign){this.horisontalAlign = horisontalAlign;}
	public void setImageFolderPath(String imageFolderPath){this.imageFolderPath = imageFolderPath;}
	public void setImageHeight(int imageHeight){this.imageHeight = imageHeight;}
	public void setImageWidth(int imageWidth){	this.imageWidth = imageWidth;}
	public void setVerticalAlign(String verticalAlign){this.verticalAlign = verticalAlign;}
	public void setRaised(boolean raised){	this.raised = raised;}
	public void setRounded(boolean roundedCorners){rounded = roundedCorners;}
	public void setCheckPadding(int checkPadding){this.checkPadding = checkPadding;}



}
