package parts.analytics;

import static org.junit.Assert.assertEquals;

import app.analytics.values.AttachedDevice;
import app.analytics.values.ConnectivityState;
import data.value.ItemList;
import data.value.NamedValue;
import data.value.ValueBox;
import data.item.ValueItem;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import userattributes.LicenseAttribute;
import userattributes.UserInfoAttribute;

/** The user and super properties: each attribute's name, and the value sent for it. */
public class UserPropertiesTest {
    /** The license flags are named by their attribute id; an unknown id names "Is Education". */
    @Test
    public void licenseFlagsAreNamedByTheirId() {
        assertEquals("Is Legacy", new LicenseAttribute(true, 9).key);
        assertEquals("Is Mobile Store Sub", new LicenseAttribute(true, 10).key);
        assertEquals("Is Subscription", new LicenseAttribute(true, 11).key);
        assertEquals("Is Trial", new LicenseAttribute(false, 12).key);
        assertEquals("Is Education", new LicenseAttribute(true, 13).key);
        // A List argument is "Subscriptions", an ArrayList "Licensing Model".
        assertEquals("Subscriptions", new LicenseAttribute((java.util.List) new ArrayList<>()).key);
        assertEquals("Licensing Model", new LicenseAttribute(new ArrayList<>()).key);
    }

    /** Values are sent as their display value: enums by name shown, lists by their items' values, boxes unwrapped. */
    @Test
    public void valuesResolveToWhatIsSent() {
        NamedValue connectivity = new UserInfoAttribute(ConnectivityState.OFFLINE);
        assertEquals("Connectivity", connectivity.key);
        assertEquals("Offline", connectivity.resolveValue());
        NamedValue device = new UserInfoAttribute(AttachedDevice.KEYBOARD);
        assertEquals("Attached Devices", device.key);
        assertEquals("Keyboard", device.resolveValue());

        ItemList answers = new ItemList(new ArrayList<>(Arrays.asList(ValueItem.BEGINNER, ValueItem.DRAW_AND_EDIT)));
        assertEquals(Arrays.asList("Beginner", "Draw And Edit"), new NamedValue("Responses", answers).resolveValue());
        assertEquals(42, new NamedValue("Count", new ValueBox(42), 0).resolveValue());
        assertEquals("plain", new NamedValue("Text", "plain").resolveValue());
    }
}
