package app.proto;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedInputStreamReader;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Protobuf;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Schema;
import com.google.protobuf.UninitializedMessageException;

import java.io.FileInputStream;
import java.io.IOException;

import app.util.LineStyleMapper;

public final class XrefUsages extends GeneratedMessageLite {
    private static final XrefUsages DEFAULT_INSTANCE;
    public static final int USAGES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    // Field name is looked up by name through the message info below.
    private Internal.ProtobufList usages_ = ProtobufArrayList.EMPTY_LIST;

    public static void setUsages(XrefUsages xrefUsages, int i, XrefCommand xrefCommand) {
        xrefUsages.getClass();
        Internal.ProtobufList protobufList = xrefUsages.usages_;
        if (!((AbstractProtobufList) protobufList).isMutable) {
            xrefUsages.usages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        xrefUsages.usages_.set(i, xrefCommand);
    }

    public static void addUsages(XrefUsages xrefUsages, XrefCommand xrefCommand) {
        xrefUsages.getClass();
        Internal.ProtobufList protobufList = xrefUsages.usages_;
        if (!((AbstractProtobufList) protobufList).isMutable) {
            xrefUsages.usages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        xrefUsages.usages_.add(xrefCommand);
    }

    public static void clearUsages(XrefUsages xrefUsages) {
        xrefUsages.getClass();
        xrefUsages.usages_ = ProtobufArrayList.EMPTY_LIST;
    }

    public final Internal.ProtobufList getUsagesList() {
        return this.usages_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (LineStyleMapper.forNumber(i)) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"usages_", XrefCommand.class});
            case 3:
                return new XrefUsages();
            case 4:
                return new XrefUsagesBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (XrefUsages.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
            case 0:
                return (byte) 1;
        }
    }

    static {
        XrefUsages xrefUsages = new XrefUsages();
        DEFAULT_INSTANCE = xrefUsages;
        GeneratedMessageLite.registerDefaultInstance(XrefUsages.class, xrefUsages);
    }

    public static XrefUsages getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static XrefUsages parseFrom(FileInputStream fileInputStream) {
        try {
            XrefUsages xrefUsages = DEFAULT_INSTANCE;
            CodedInputStream.StreamDecoder cIStream = new CodedInputStream.StreamDecoder(fileInputStream);
            ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.getEmptyRegistry();
            GeneratedMessageLite xrefUsages2 = xrefUsages.newMutableInstance();
            try {
                Schema schemaFor = Protobuf.INSTANCE.schemaFor(xrefUsages2.getClass());
                CodedInputStreamReader reader = (CodedInputStreamReader) cIStream.wrapper;
                schemaFor.mergeFrom(xrefUsages2, reader == null ? new CodedInputStreamReader(cIStream) : reader, emptyRegistry);
                schemaFor.makeImmutable(xrefUsages2);
            } catch (InvalidProtocolBufferException e) {
                throw e.wasThrownFromInputStream ? new InvalidProtocolBufferException(e.getMessage(), e) : e;
            } catch (UninitializedMessageException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            } catch (IOException e2) {
                if (e2.getCause() instanceof InvalidProtocolBufferException) {
                    throw ((InvalidProtocolBufferException) e2.getCause());
                }
                throw new InvalidProtocolBufferException(e2.getMessage(), e2);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw ((InvalidProtocolBufferException) e.getCause());
                }
                throw e;
            }
            if (!GeneratedMessageLite.isInitialized(xrefUsages2, true)) {
                UninitializedMessageException e = new UninitializedMessageException();
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return (XrefUsages) xrefUsages2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
