package app;

/**
 * Base of copy A's laid-out screen parts (menus, dialogs, world objects).
 */
public abstract class BaseLayout {
}
