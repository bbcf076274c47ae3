/*
 * Value object for opening or closing a drawer. It is compared by isOpen only, and a fixed end
 * gravity appears in both hashCode and toString.
 */
package app.cloud2;

public final class DrawerOperation {
    public final boolean isOpen;

    public DrawerOperation(boolean start) {
        this.isOpen = start;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DrawerOperation) {
            DrawerOperation drawerOperation = (DrawerOperation) obj;
            if (this.isOpen == drawerOperation.isOpen) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Open gives 31 + 8388613 = 8388644 and closed gives 8388613, so the two states always
        // hash differently.
        int i = this.isOpen ? 1 : 0;
        // 8388613 is Gravity.END
        return Integer.hashCode(8388613) + (i * 31);
    }

    @Override
    public String toString() {
        StringBuilder u3 = new StringBuilder("DrawerOperation(isOpen=");
        u3.append(this.isOpen);
        u3.append(", gravity=8388613)");
        return u3.toString();
    }
}
