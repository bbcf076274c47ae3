// Stand-in for Mixpanel's "clear stored data" message under the short name MixpanelAgent uses.
package gm;

public final class AcadDMProviderCompanion {
    public final String token;

    public AcadDMProviderCompanion(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "clear " + token;
    }
}
