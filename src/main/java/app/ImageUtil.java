package app;

import app.main.Constants;
import app.layout.Static;
import b.ResourcePaths;
import javax.microedition.lcdui.Image;

/**
 * Static helpers for loading images and resetting shared image and loading state; the class is
 * final and only holds static members.
 */
public final class ImageUtil {

    // 5 measures images by their height, any other code by their width
    public static int orientationCode;
    // the images and sizes last worked with
    public static Image cacheA;
    public static int cacheC;
    public static Image cacheD;
    public static int cacheE;

    static {
        Static.regClass(365);
        cinitclone();
    }

    public static void cinitclone() {
        orientationCode = 0;
    }

    // Orientation code 5 measures images by height, any other by width.
    public static int imageDimension(Image image){
        return orientationCode==5?image.getHeight():image.getWidth();
    }

    /**
     * Returns null when ImageStore.fetch throws, so callers must check for null.
     */
    public static Image loadImage(String name)
    {
        Image image = null;
        try
        {
            image = ImageStore.fetch(name);
        }
        catch(Exception ae) { }
        return image;
    }

    // Blocks, polling once a second, until loading has finished.
    public static void waitForReady()
    {
        // Returns at once if loading has already finished; an interrupt is printed and polling
        // continues.
        while(LoadingState.loading)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void setFlag(boolean val)
    {
        // Advances the secondary counter before the primary one on every call, whichever branch
        // follows.
        Counters.secondary().next();
        Counters.primary().next();

        if (LoadingState.pending){
            Progress.stop();
            Constants.showDialog(Texts.unavailableText, 8885);
        }
        else {
            if (Progress.counter != Progress.limit)
            {
                Progress.show(Resources.activeCount);
            }
            else Progress.stop();
            RenderState.rendering = false;
            if (val) {
                Progress.counter = 0;
            }
            Progress.stop();
        }
    }

    public static long currentTime()
    {
        return System.currentTimeMillis();
    }

    /**
     * Builds the path "/x" + ResourcePaths.prefix + name; any creation failure returns null
     * rather than throwing.
     */
    public static Image loadResource(String name)
    {
        String s = "/x" + ResourcePaths.prefix + name;
        Image image = null;
        try
        {
            image = Image.createImage(s);
        }
        catch(Exception exception) { }
        return image;
    }

    /**
     * Resets orientationCode to 0, so imageDimension measures by width until it is set again.
     */
    public static void clears(){
        cacheA = null;
        orientationCode = 0;
        cacheC=0;
        cacheD=null;
        cacheE=0;
    }

}
