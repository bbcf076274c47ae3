package app.model;

/**
 * One entry of a dropdown: the key it is picked by and the label shown for it.
 */
public final class DropdownItem {
    public final String key;
    public final String label;

    public DropdownItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DropdownItem)) {
            return false;
        }
        DropdownItem item = (DropdownItem) other;
        return key.equals(item.key) && label.equals(item.label);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + label.hashCode();
    }

    @Override
    public String toString() {
        return "DropdownItem(key=" + key + ", label=" + label + ")";
    }
}
