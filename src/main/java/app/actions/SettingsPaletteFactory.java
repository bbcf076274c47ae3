/*
 * Creates a SysVarListFragment whose arguments carry its title under "TITLE" and its
 * system-variable key under "SYS_VAR".
 */
package app.actions;

import android.os.Bundle;

import app.cad.command.SysVarKey;

public final class SettingsPaletteFactory {
    public static SysVarListFragment newInstance(String title, SysVarKey sysVarKey) {
        SysVarListFragment sysVarListFragment = new SysVarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        // putParcelable accepts SysVarKey only because it implements Parcelable. The key strings
        // must match those used when the fragment reads its arguments.
        bundle.putParcelable("SYS_VAR", sysVarKey);
        sysVarListFragment.setArguments(bundle);
        return sysVarListFragment;
    }
}
