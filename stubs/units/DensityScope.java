// Stand-in for Compose's Density under a given name: pixels per dp.
package units;

public interface DensityScope {
    float density();
}
