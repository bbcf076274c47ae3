/*
 * Keeps the suspended state of SettingsClient.updateSettings. Resuming stores the result, flags
 * the label and calls updateSettings again with this object and a null first argument. An
 * UpdateSettingsException from that call propagates out of invokeSuspend.
 */
package app.settings;

import com.evrinex.autocad.services.settings.AcadSettingsException;
import com.evrinex.autocad.services.settings.SettingsClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteSettingsContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final SettingsClient settings;

  public WriteSettingsContinuation(SettingsClient settings, ContinuationImpl completion) {
    super(completion);
    this.settings = settings;
  }

  @Override
  public final Object invokeSuspend(Object result) throws AcadSettingsException.UpdateSettingsException {
    this.result = result;
    // sign bit marks this continuation as being resumed
    this.label |= Integer.MIN_VALUE;
    return this.settings.updateSettings(null, this);
  }
}
