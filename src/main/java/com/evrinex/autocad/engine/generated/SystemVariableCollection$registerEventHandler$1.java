/*
 * Receives engine events for the system variable collection and accepts only
 * ObservedVariablesChanged. It passes that event's decoded list of changes to the callback held in
 * SystemVariableCollection, if one is set.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.MapsKt;

import strings.StringUtils;

public final class SystemVariableCollection$registerEventHandler$1 implements EventCallback
{
  public SystemVariableCollection$registerEventHandler$1() {
  }
  @Override
  public void onEvent(String name, String args) {
    // only ObservedVariablesChanged events are handled here
    if (!StringUtils.checkEventMatches(name, "name", args, "args", "ObservedVariablesChanged")) {
      // An event the matcher rejects fails with its name instead of being dropped silently.
      throw new IllegalArgumentException("SystemVariableCollection unhandled event - " + name);
    }
    // The payload is a JSON object mapping strings to lists of change records. Only its obj entry
    // is used below, and a payload without obj throws.
    Map<String, List<SystemVariableChangedEventArgs>> eventArgs = (Map<String, List<SystemVariableChangedEventArgs>>) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(SystemVariableChangedEventArgs.Companion.serializer())));
    // The field is read once into a local, so clearing it after the check cannot affect this call.
    // With no callback set, the decoded event is discarded.
    Function1  callback = SystemVariableCollection.observedVariablesChangedCallback;
    if ((callback)!=null){
      callback.invoke(MapsKt.getValue(eventArgs, "obj"));
    }
  }
}
