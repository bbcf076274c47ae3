/*
 * SetVariableCommand for the THUMBSIZE key with the fixed value "1", recording SIZE_128 as its
 * size type.
 */
package app.cad.command;

public final class ThumbSizeCommand extends SetVariableCommand {

    public final ThumbSize sizeType;
    
    public ThumbSizeCommand() {
        // String.valueOf(1) yields "1"; no constructor argument can change it.
        super(String.valueOf(1), SysVarKey.THUMBSIZE);
        ThumbSize size              = ThumbSize.SIZE_128;
        this.sizeType              = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // sizeType is always SIZE_128, so any two instances are equal and share one hash.
            if (!(obj instanceof ThumbSizeCommand) || this.sizeType != ((ThumbSizeCommand) obj).sizeType) {
                return false;
            }
            else {
                return true;
            }
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.sizeType.hashCode();
    }

    @Override
    public final String toString() {
        return "THUMBSIZE(sizeType=" + this.sizeType + ")";
    }
}
