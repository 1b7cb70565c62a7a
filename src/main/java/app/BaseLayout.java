package app;

/**
 * Base of the laid-out screen parts (menus, dialogs, world objects).
 */
public abstract class BaseLayout {
}
