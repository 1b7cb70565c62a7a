package app;

import java.util.ArrayList;

import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.app.util.MIDletResourceLoader;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;

/** Test support: MicroEmulator's default device without a MIDlet, for the images and fonts the game screen loads. */
public final class TestDevice {

    /**
     * The lock and the null check make the device set up once per JVM; later calls return at once.
     */
    public static synchronized void init() throws Exception {
        if (DeviceFactory.getDevice() == null) {
            Headless headless = new Headless();
            // The emulator field is private, so reflection reaches it to set up the device without
            // starting a MIDlet.
            java.lang.reflect.Field field = Headless.class.getDeclaredField("emulator");
            field.setAccessible(true);
            ((Common) field.get(headless)).initParams(new ArrayList(),
                    new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
            // Resources then load through this class loader, that is, from the test classpath.
            MIDletResourceLoader.classLoader = TestDevice.class.getClassLoader();
        }
    }
}
