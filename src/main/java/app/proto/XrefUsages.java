package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.FileInputStream;

import mapping.LineStyleMapper;

public final class XrefUsages extends GeneratedMessageLite {
    private static final XrefUsages DEFAULT_INSTANCE;
    public static final int USAGES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    // Field name is looked up by name through the message info below.
    private Internal.ProtobufList usages_ = GeneratedMessageLite.emptyProtobufList();

    public static void setUsages(XrefUsages xrefUsages, int i, XrefCommand xrefCommand) {
        xrefUsages.getClass();
        Internal.ProtobufList protobufList = xrefUsages.usages_;
        if (!protobufList.isModifiable()) {
            xrefUsages.usages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        xrefUsages.usages_.set(i, xrefCommand);
    }

    public static void addUsages(XrefUsages xrefUsages, XrefCommand xrefCommand) {
        xrefUsages.getClass();
        Internal.ProtobufList protobufList = xrefUsages.usages_;
        if (!protobufList.isModifiable()) {
            xrefUsages.usages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        xrefUsages.usages_.add(xrefCommand);
    }

    public static void clearUsages(XrefUsages xrefUsages) {
        xrefUsages.getClass();
        xrefUsages.usages_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final Internal.ProtobufList getUsagesList() {
        return this.usages_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1);
    }

    // The method's number is its MethodToInvoke ordinal plus one.
    public final Object dynamicMethod(int i) {
        switch (LineStyleMapper.forNumber(i)) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"usages_", XrefCommand.class});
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
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
            return (XrefUsages) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
