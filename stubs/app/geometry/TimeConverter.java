// Stand-in for Compose's position calculator under a given name: turns a stored screen position
// (a packed offset) back into a local one.
package app.geometry;

public interface TimeConverter {
    long convertCoordinate(long screenPosition);
}
