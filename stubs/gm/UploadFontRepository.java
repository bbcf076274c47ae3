// Stand-in for Mixpanel's "distinct id changed" message under the short name MixpanelAgent uses.
package gm;

public final class UploadFontRepository {
    public final String distinctId;
    public final String token;

    public UploadFontRepository(String distinctId, String token) {
        this.distinctId = distinctId;
        this.token = token;
    }

    @Override
    public String toString() {
        return "distinct id " + distinctId;
    }
}
