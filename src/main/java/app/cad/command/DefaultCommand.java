package app.cad.command;

public final class DefaultCommand extends BaseCommand {
    public static final DefaultCommand INSTANCE = new DefaultCommand("\u0003", 110, null, null);

    public DefaultCommand(String fabricCommand, int flags, String prefix, String suffix) {
        super(fabricCommand, flags, prefix, suffix);
    }
}
