package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import mapping.LineStyleMapper;

public final class XrefCommand extends GeneratedMessageLite {
    private static final XrefCommand DEFAULT_INSTANCE;
    public static final int COMMAND_FIELD_NUMBER = 1;
    public static final int COUNTER_FIELD_NUMBER = 2;
    public static final int LASTUPDATEMILLISECONDS_FIELD_NUMBER = 3;
    // Field names are looked up by name through the message info below.
    private int counter_;
    private String command_ = "";
    private long lastUpdateMilliseconds_;
    private static volatile Parser PARSER;

    public static void setCommand(XrefCommand xrefCommand, String str) {
        xrefCommand.getClass();
        str.getClass();
        xrefCommand.command_ = str;
    }

    public static void setCounter(XrefCommand xrefCommand, int i) {
        xrefCommand.counter_ = i;
    }

    public static void setLastUpdateMilliseconds(XrefCommand xrefCommand, long j) {
        xrefCommand.lastUpdateMilliseconds_ = j;
    }

    public static XrefCommandBuilder newBuilder() {
        return (XrefCommandBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getCommand() {
        return this.command_;
    }

    public final int getCounter() {
        return this.counter_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1);
    }

    // The method's number is its MethodToInvoke ordinal plus one.
    public final Object dynamicMethod(int i) {
        switch (LineStyleMapper.forNumber(i)) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0002", new Object[]{"command_", "counter_", "lastUpdateMilliseconds_"});
            case 3:
                return new XrefCommand();
            case 4:
                return new XrefCommandBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (XrefCommand.class) {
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
        XrefCommand xrefCommand = new XrefCommand();
        DEFAULT_INSTANCE = xrefCommand;
        GeneratedMessageLite.registerDefaultInstance(XrefCommand.class, xrefCommand);
    }
}
