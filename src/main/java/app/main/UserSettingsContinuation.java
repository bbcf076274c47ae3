/*
 * Holds the resume state for SettingsManager.syncRemoteSettings when it suspends. On resumption,
 * invokeSuspend records the result and calls syncRemoteSettings again, passing this same object.
 */
package app.main;

import com.evrinex.autocad.services.settings.model.UserSettings;

import continuations.Continuation;

public final class UserSettingsContinuation extends Continuation {
    public SettingsManager manager;
    public UserSettings userSettings;
    public Object result;
    public int label;
    public final SettingsManager owner;

    public UserSettingsContinuation(SettingsManager settingsManager, Continuation continuation) {
        super(continuation);
        this.owner = settingsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so that the resumed call can read it.
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.syncRemoteSettings(this);
    }
}
