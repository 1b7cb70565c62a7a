/*
 * Carries two or three int values; the two-argument constructor leaves third at its default of 0.
 */
package unnamed;

public final class Sizes {
    public int first;
    public int second;
    public int third;

    public Sizes(int _first, int _second) {
        first = _first;
        second = _second;
    }

    public Sizes(int _first, int _second, int _third) {
        first = _first;
        second = _second;
        third = _third;
    }
}
