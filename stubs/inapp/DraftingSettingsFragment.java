// Stand-in for Mixpanel's in-app notification button (Mixpanel isn't in the
// build; no other file of the app shows in-app messages) under a short name: its JSON description, text, colours and link.
package inapp;

import org.json.JSONObject;

public final class DraftingSettingsFragment {
    public JSONObject json;
    public String text;
    public int textColor;
    public int backgroundColor;
    public int borderColor;
    public String link;
}
