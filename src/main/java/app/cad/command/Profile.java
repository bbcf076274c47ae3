/*
 * A first and last name with value equality and hashing over both fields. Neither field is
 * null-checked, so equals and hashCode throw NullPointerException when a name is null.
 */
package app.cad.command;

import strings.StringUtils;
import com.google.android.gms.internal.play_billing.j3_2;

public final class Profile {
    public final String firstName;
    public final String lastName;

    public Profile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) obj;
        if (!this.firstName.equals(profile.firstName)) {
            return false;
        }
        return this.lastName.equals(profile.lastName);
    }

    public final int hashCode() {
        // Starts from firstName's hash times 31, then combines lastName with the factor 961, which
        // is 31 squared.
        return j3_2.j(this.firstName.hashCode() * 31, this.lastName, 961);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Profile(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        // The tail ", country=, language=)" is fixed text: those two labels always print empty
        // because the class has no such fields.
        return StringUtils.appendStrings(sb, this.lastName, ", country=, language=)");
    }
}
