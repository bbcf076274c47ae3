/*
 * Holds three strings set once in the constructor. Nothing checks for null, so any of them may be
 * null.
 */
package app.analytics;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
