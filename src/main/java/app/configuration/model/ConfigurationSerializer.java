/*
 * Converts Configuration to and from any kotlinx.serialization format as a flat structure of
 * fifteen required elements. A single INSTANCE and a static descriptor are built once at class
 * load, and the descriptor's element order fixes each field's index. serialize writes all fifteen
 * elements by index; deserialize reads elements in whatever order the decoder yields them and
 * records each in a bitmask, and the Configuration constructor then rejects the result unless
 * every bit is set. The indices in the descriptor, childSerializers, serialize, the decode switch
 * and the bit values must stay in step.
 */
package app.configuration.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ConfigurationSerializer implements GeneratedSerializer {

  public static final ConfigurationSerializer INSTANCE;

  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    // The serializer is created first because the descriptor constructor takes it; the count 15
    // must match the addElement calls below.
    ConfigurationSerializer serializer = new ConfigurationSerializer();
    INSTANCE = serializer;
    // The serial name is the structure's identity in descriptors and formats; it is independent of
    // the Java package, so changing it changes what formats see.
    PluginGeneratedSerialDescriptor serialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "com.evrinex.adp_mobile_sdk.configuration.data.model.Configuration", serializer, 15);

    // Each element is registered with isOptional false, so every field is required, and the order
    // of these calls assigns indices 0 to 14.
    serialDescriptor.addElement("oxygenEnv", false);
    serialDescriptor.addElement("configSvcURL", false);
    serialDescriptor.addElement("aseURL", false);
    serialDescriptor.addElement("userPrefUpdateIntervalHour", false);
    serialDescriptor.addElement("sessionTimeout", false);
    serialDescriptor.addElement("batchSize", false);
    serialDescriptor.addElement("isBatchUploadEnabled", false);
    serialDescriptor.addElement("batchUploadTimeout", false);
    serialDescriptor.addElement("maxDiskSpaceMB", false);
    serialDescriptor.addElement("eventCount", false);
    serialDescriptor.addElement("enablePerfAnalytics", false);
    serialDescriptor.addElement("enableStabilityAnalytics", false);
    serialDescriptor.addElement("enableUsageAnalytics", false);
    serialDescriptor.addElement("enableAssistantAnalytics", false);
    serialDescriptor.addElement("enableCpuMemoryAnalytics", false);

    descriptor = serialDescriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");

    PluginGeneratedSerialDescriptor blockingDescriptor = descriptor;
    // Elements are read through decoderInput, not decoder, until the matching endStructure below.
    CompositeDecoder decoderInput = decoder.beginStructure(blockingDescriptor);

    // One bit per decoded field, checked by the Configuration constructor
    int seen = 0;
    // These defaults are only placeholders: a field left at its default never reaches a
    // Configuration, because its bit stays clear and the constructor throws.
    String oxygenEnv = null;
    String configSvcURL = null;
    String aseURL = null;
    int userPrefUpdateIntervalHour = 0;
    long sessionTimeout = 0L;
    int batchSize = 0;
    boolean isBatchUploadEnabled = false;
    long batchUploadTimeout = 0L;
    int maxDiskSpaceMB = 0;
    long eventCount = 0L;
    boolean enablePerfAnalytics = false;
    boolean enableStabilityAnalytics = false;
    boolean enableUsageAnalytics = false;
    boolean enableAssistantAnalytics = false;
    boolean enableCpuMemoryAnalytics = false;

    boolean continueProcessing = true;

    while (continueProcessing) {
      // decodeElementIndex yields the next field's index in any order, or -1
      // (CompositeDecoder.DECODE_DONE) once the structure is exhausted.
      int deserializationFlags = decoderInput.decodeElementIndex(blockingDescriptor);

      // Case i sets bit 1 << i, so case 9 sets 0x200; a repeated index overwrites the earlier
      // value and leaves its bit set. Example: input holding only oxygenEnv and batchSize ends
      // with seen = 0x1 | 0x20 = 0x21, which fails the constructor's 0x7fff check.
      switch (deserializationFlags) {
        case -1:
          continueProcessing = false;
          break;

        case 0:
          oxygenEnv = decoderInput.decodeStringElement(blockingDescriptor, 0);
          seen |= 1;
          break;

        case 1:
          configSvcURL = decoderInput.decodeStringElement(blockingDescriptor, 1);
          seen |= 2;
          break;

        case 2:
          aseURL = decoderInput.decodeStringElement(blockingDescriptor, 2);
          seen |= 4;
          break;

        case 3:
          userPrefUpdateIntervalHour = decoderInput.decodeIntElement(blockingDescriptor, 3);
          seen |= 8;
          break;

        case 4:
          sessionTimeout = decoderInput.decodeLongElement(blockingDescriptor, 4);
          seen |= 0x10;
          break;

        case 5:
          batchSize = decoderInput.decodeIntElement(blockingDescriptor, 5);
          seen |= 0x20;
          break;

        case 6:
          isBatchUploadEnabled = decoderInput.decodeBooleanElement(blockingDescriptor, 6);
          seen |= 0x40;
          break;

        case 7:
          batchUploadTimeout = decoderInput.decodeLongElement(blockingDescriptor, 7);
          seen |= 0x80;
          break;

        case 8:
          maxDiskSpaceMB = decoderInput.decodeIntElement(blockingDescriptor, 8);
          seen |= 0x100;
          break;

        case 9:
          eventCount = decoderInput.decodeLongElement(blockingDescriptor, 9);
          seen |= 0x200;
          break;

        case 10:
          enablePerfAnalytics = decoderInput.decodeBooleanElement(blockingDescriptor, 10);
          seen |= 0x400;
          break;

        case 11:
          enableStabilityAnalytics = decoderInput.decodeBooleanElement(blockingDescriptor, 11);
          seen |= 0x800;
          break;

        case 12:
          enableUsageAnalytics = decoderInput.decodeBooleanElement(blockingDescriptor, 12);
          seen |= 0x1000;
          break;

        case 13:
          enableAssistantAnalytics = decoderInput.decodeBooleanElement(blockingDescriptor, 13);
          seen |= 0x2000;
          break;

        case 14:
          enableCpuMemoryAnalytics = decoderInput.decodeBooleanElement(blockingDescriptor, 14);
          seen |= 0x4000;
          break;

        default:
          // Any index outside 0 to 14 aborts decoding and reports that index.
          throw new UnknownFieldException(deserializationFlags);
      }
    }

    // The structure is closed before construction, so the constructor's missing-field check runs
    // only after the decoder has finished.
    decoderInput.endStructure(blockingDescriptor);

    return new Configuration(
        seen,
        oxygenEnv,
        configSvcURL,
        aseURL,
        userPrefUpdateIntervalHour,
        sessionTimeout,
        batchSize,
        isBatchUploadEnabled,
        batchUploadTimeout,
        maxDiskSpaceMB,
        eventCount,
        enablePerfAnalytics,
        enableStabilityAnalytics,
        enableUsageAnalytics,
        enableAssistantAnalytics,
        enableCpuMemoryAnalytics
    );
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Entry i is the serializer for element i and must match the type read at case i of
    // deserialize: index 4 is a long and index 6 a boolean, for instance.
    KSerializer[] childSerializers = new KSerializer[15];

    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    IntSerializer intSerializer = IntSerializer.INSTANCE;
    LongSerializer longSerializer = LongSerializer.INSTANCE;
    BooleanSerializer valueSerializer = BooleanSerializer.INSTANCE;

    childSerializers[0] = stringSerializer;
    childSerializers[1] = stringSerializer;
    childSerializers[2] = stringSerializer;
    childSerializers[3] = intSerializer;
    childSerializers[4] = longSerializer;
    childSerializers[5] = intSerializer;
    childSerializers[6] = valueSerializer;
    childSerializers[7] = longSerializer;
    childSerializers[8] = intSerializer;
    childSerializers[9] = longSerializer;
    childSerializers[10] = valueSerializer;
    childSerializers[11] = valueSerializer;
    childSerializers[12] = valueSerializer;
    childSerializers[13] = valueSerializer;
    childSerializers[14] = valueSerializer;

    return childSerializers;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    Configuration configValue = (Configuration) value;
    // A cast accepts null, so a null value reaches this check and throws; a value of another type
    // fails at the cast first with ClassCastException.
    Intrinsics.checkNotNullParameter(configValue, "value");

    PluginGeneratedSerialDescriptor blockingDescriptor = descriptor;
    CompositeEncoder encoderOutput = encoder.beginStructure(blockingDescriptor);

    // All fifteen elements are written unconditionally and in index order, so every value written
    // here carries each field that deserialize requires.
    encoderOutput.encodeStringElement(blockingDescriptor, 0, configValue.oxygenEnv);
    encoderOutput.encodeStringElement(blockingDescriptor, 1, configValue.configSvcURL);
    encoderOutput.encodeStringElement(blockingDescriptor, 2, configValue.aseURL);
    encoderOutput.encodeIntElement(blockingDescriptor, 3, configValue.userPrefUpdateIntervalHour);
    encoderOutput.encodeLongElement(blockingDescriptor, 4, configValue.sessionTimeout);
    encoderOutput.encodeIntElement(blockingDescriptor, 5, configValue.batchSize);
    encoderOutput.encodeBooleanElement(blockingDescriptor, 6, configValue.isBatchUploadEnabled);
    encoderOutput.encodeLongElement(blockingDescriptor, 7, configValue.batchUploadTimeout);
    encoderOutput.encodeIntElement(blockingDescriptor, 8, configValue.maxDiskSpaceMB);
    encoderOutput.encodeLongElement(blockingDescriptor, 9, configValue.eventCount);
    encoderOutput.encodeBooleanElement(blockingDescriptor, 10, configValue.enablePerfAnalytics);
    encoderOutput.encodeBooleanElement(blockingDescriptor, 11, configValue.enableStabilityAnalytics);
    encoderOutput.encodeBooleanElement(blockingDescriptor, 12, configValue.enableUsageAnalytics);
    encoderOutput.encodeBooleanElement(blockingDescriptor, 13, configValue.enableAssistantAnalytics);
    encoderOutput.encodeBooleanElement(blockingDescriptor, 14, configValue.enableCpuMemoryAnalytics);

    encoderOutput.endStructure(blockingDescriptor);
  }

  @Override
  public final KSerializer[] typeParametersSerializers() {
    // Configuration has no type parameters, so the shared empty array is returned.
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

}
