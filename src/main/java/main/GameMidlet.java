package main;

import javax.microedition.midlet.MIDlet;

import unnamed.DataProvider;
import unnamed.Engine;
import unnamed.GameCanvas;
import unnamed.GameState;
import unnamed.Static;

public class GameMidlet
  extends MIDlet {
  public static boolean initialized;
  public static int counter;
  public static String serverHost;
  public static int serverPort;
  public static GameMidlet instance;
  private static boolean loaded;
  public static String sessionToken;
  
  static { Static.regClass(102); cinitclone(); }
  
  // Assigns the default server address and port.
  public static void cinitclone() {
	serverHost = "203.0.113.23";
	serverPort = 14445;
	// The game.host / game.port properties point runs at another server (the stand-in).
	serverHost = System.getProperty("game.host", serverHost);
	serverPort = Integer.parseInt(System.getProperty("game.port", String.valueOf(serverPort)));
  }
  
  /**
   * Resets every static field, including the server address, so cinitclone must run again before
   * the address is used.
   */
  public static void clears() {
	initialized = false;
	counter = 0;
	serverHost = null;
	serverPort = 0;
	instance = null;
	loaded = false;
	sessionToken=null;
  }
  public GameMidlet()
  {
	  // Only the most recently constructed instance is kept.
	  instance = this;
  }
  
  public final void exit()
  {
	// Clears the running flag before notifyDestroyed so the controller loop can stop.
	GameCanvas.running = false;
    System.gc();
    notifyDestroyed();
  }
  
  /**
   * Called by the limit watcher once the handled-message count reaches its limit: counts the
   * round, starts the count again and frees memory.
   */
  public final void tick()
  {
    counter++;
    GameState.getInstance().count = 0;
    System.gc();
  }

  @Override
  protected void destroyApp(boolean paramBoolean) {
  }
  
  @Override
  protected void pauseApp() {}
  
  @Override
  public void startApp()
  {
	  
    // Guards against a second run of startup: the MIDlet lifecycle may call startApp again after
    // pauseApp, and without this flag another AppContext thread, Engine and controller start would
    // be created.
    if (!loaded)
    {
	    new Thread(new AppContext()).start();
        GameState.getInstance().data = DataProvider.create();
        GameState.active = false;
        Engine.init();
        AppContext.engine = new Engine();
        GameCanvas.start(instance);
      
      loaded = true;
    }
  }
  
}
