// Stand-in for Mixpanel's session metadata under the short name MixpanelAgent uses.
package g1;

public final class SessionState {
    public Object d;
    public long a;
}
