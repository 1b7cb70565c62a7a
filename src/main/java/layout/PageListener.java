package layout;

/**
 * Interface that enables layout listen to events about the page.
 */
public interface PageListener {
	/**
	 * Overloaded; the two-argument form passes which field changed and its value.
	 */
	void update();
	void update(String field, String value);
}
