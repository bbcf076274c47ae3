/*
 * Base for CAD commands whose constructors each pass a name, an int code and two optional strings
 * to BaseCommand and fix a classId. classId 5 makes getSdkCommand return a new PlainCommand and 3
 * makes isEnabled return false; every other id defers to BaseCommand.
 */
package app.cad.command;

public abstract class CadCommand extends BaseCommand {
    public final int classId;

    public CadCommand(int i, int i2, String str, String str2, String str3) {
        super(str, i, str2, str3);
        this.classId = i2;
    }

    public CadCommand(String str, int i) {
        // With i = 2 the bit test is true and the second string is null; with i = 0 it is "^C^C".
        super(str, 114, (i & 2) != 0 ? null : "^C^C", null);
        this.classId = 2;
    }

    @Override // app.cad.command.BaseCommand
    public com.launchdarkly.sdk.android.x_2 getSdkCommand() {
        int i = this.classId;
        if (i != 5) {
            return super.getSdkCommand();
        }
        return new PlainCommand();
    }

    @Override // app.cad.command.BaseCommand
    public boolean isEnabled() {
        int i = this.classId;
        if (i != 3) {
            return super.isEnabled();
        }
        return false;
    }

    public CadCommand(String str, int i, byte b) {
        super(str, 126, null, null);
        this.classId = i;
    }

    public CadCommand(String str, String str2) {
        super(str, 118, null, str2);
        this.classId = 1;
    }

    public CadCommand(String str) {
        super("-XREF", 118, null, str);
        this.classId = 6;
    }
}
