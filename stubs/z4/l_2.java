// androidx.preference's Preference.OnPreferenceClickListener under a short name (e is
// onPreferenceClick), handing on to the real listener type.
package z4;

import androidx.preference.Preference;

public interface l_2 extends Preference.OnPreferenceClickListener {
    boolean e(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        return e(preference);
    }
}
