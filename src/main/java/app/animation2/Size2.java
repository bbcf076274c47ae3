/*
 * Mutable width and height pair that defaults to 1 by 1 and prints as width, "x", height, for
 * example "2.0x3.0".
 */
package app.animation2;

public final class Size2 {
   public float height;
   public float width;

   public Size2() {
      this(1.0F, 1.0F);
   }

   public Size2(float width, float height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.width);
      builder.append("x");
      builder.append(this.height);
      return builder.toString();
   }
}
