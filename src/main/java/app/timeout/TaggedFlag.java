/*
 * Holds a kind code, a label and a boolean; only kind 0 has its own text form, other kinds use
 * Object's toString.
 */
package app.timeout;

public final class TaggedFlag {
    public final int kind;
    public final String label;
    public final boolean flag;

    public TaggedFlag(int category, String category2, boolean flag) {
       this.kind = category;
       this.label = category2;
       this.flag = flag;
    }
    @Override
    public String toString() {
       switch (this.kind) {
          case 0:
             String text = this.label;
             boolean value = this.flag;
             // Capacity is only a size hint; label "a" with flag true gives "{a}true", a null
             // label prints "null".
             StringBuilder builder = new StringBuilder(7 + String.valueOf(text).length());
             return builder.append("{").append(text).append("}").append(value).toString();
          default:
             return super.toString();
       }
    }
 }
