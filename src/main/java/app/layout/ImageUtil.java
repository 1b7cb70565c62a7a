package app.layout;

import javax.microedition.lcdui.Image;

import b.XorImageLoader;

// Static image helpers: loads the black background, builds scaled images, reads an image's
// width, and formats numbers and countdowns as text.
public final class ImageUtil {
	private static Image blackImage;
	public static String label;
	public static int initFlag;
	public static byte mode;
	public static byte kind;
	static
	{
		// Registers the class and loads the black image once, when the class is first used.
		Static.regClass(79);
		cinitclone();
	}
	
	
	public static void cinitclone(){
		blackImage = readImage("/mainImage/black.png");
		initFlag = 1;
	}
	
	/*
	 * Loads the image at the given path and wraps it with its width and its height divided
	 * by the entry's ratio (at least 1). Returns null when no image could be loaded.
	 */
	public static ScaledImage loadScaled(final String path) {
		ScaledImage scaled = null;

		final ImageEntry entry = ImageFactory.open(path, ImageFactory.cache);

		if (entry.image != null) {
			// A ratio that shrinks the height to zero is clamped to 1, so the scaled image is
			// never empty.
			final int h = entry.image.getHeight() / entry.ratio;

			scaled = new ScaledImage(entry.image, entry.image.getWidth(),
					(h <= 0) ? 1 : h);
		}

		return scaled;
	}
	
	
	public static int imageWidth(Image image) {
		
		
		if(initFlag == 5) {
			return image.getWidth();
		}
		
		final int imWidth = image.getWidth();

		return imWidth;
	}
	
	public static String formatCompact(long v)
    {
        String s = String.valueOf(v);
        boolean neg = false;
        try
        {
            String result;
            if(v < 0L)
            {
                neg = true;
                v = -v;
                s = String.valueOf(v);
            }
            
            // Negating Long.MIN_VALUE leaves it negative; it then shows as the plain number with a
            // leading minus.
            if(v < 0L || v < 1000L)
            {
            	if(neg)
            		return "-" + String.valueOf(s);
            	else 
            		return s;
            }
            
            String unit;
            int commaIdx;
            if(v >= 1000000000L)
            {
                unit = "b";
                // commaIdx is the number of digits before the unit; 12345678901 has 2 digits of
                // billions, so it shows as "12,34b".
                commaIdx = String.valueOf(v / 1000000000L).length();
            } else
            if(v >= 1000000L)
            {
                unit = "m";
                commaIdx = String.valueOf(v / 1000000L).length();
            } else
            {
                unit = "k";
                commaIdx = String.valueOf(v / 1000L).length();
            }
            // The two digits after the leading group become the decimal part; 1234567 gives group
            // "1", digits "23", shown as "1,23m".
            int nDigit = Integer.parseInt(s.substring(commaIdx, commaIdx + 2));
            if(nDigit == 0)
            {
                result = (new StringBuffer(String.valueOf(s.substring(0, commaIdx)))).append(unit).toString();
            } else
            if(nDigit % 10 == 0)
            {
                result = (new StringBuffer(String.valueOf(s.substring(0, commaIdx)))).append(",").append(s.substring(commaIdx, commaIdx + 1)).append(unit).toString();
            } else
            {
                result = (new StringBuffer(String.valueOf(s.substring(0, commaIdx)))).append(",").append(s.substring(commaIdx, commaIdx + 2)).append(unit).toString();
            }
            
            if(neg) result = "-" + result;
            
            return result;
        }
        catch(Exception e)
        {
            // Fall back to the plain number, keeping its sign
            if(neg)
                return "-" + s;
            return s;
        }
    }
	
	public static String secondsUntil(final long milliSec, final int offset) {
		
		final long now = System.currentTimeMillis();
		// The offset is in seconds and is added to the target before comparing with the current
		// time; the result is truncated to whole seconds.
		final long diffSec = ((milliSec + offset * 1000) - now) / 1000;

		// An empty string means the moment has already passed or is less than a second away.
		if (diffSec <= 0) {
			return "";
		}
		
		
		StringBuffer buffer = new StringBuffer(String.valueOf(diffSec));

		return buffer.toString();
	}

	/**
	 * Loads an image resource by its name, e.g. "/mainImage/black.png"; null when
	 * there is none.
	 */
	public static Image readImage(final String path) {
		return XorImageLoader.loadImage(path);
	}
}
