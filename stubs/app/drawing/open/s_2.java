// Stand-in for a Compose value holder under a short name: v(value) sets the value its readers see.
package app.drawing.open;

public class s_2 {
    public volatile Object value;

    public void v(Object newValue) {
        this.value = newValue;
    }
}
