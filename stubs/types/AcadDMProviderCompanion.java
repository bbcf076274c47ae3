// Stand-in for the laser distance meter SDK's command type (the SDK is not served): the key a
// command is registered under, known by its name.
package types;

public final class AcadDMProviderCompanion {
    public final String name;

    public AcadDMProviderCompanion(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
