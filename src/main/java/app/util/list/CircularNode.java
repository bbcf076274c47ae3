/*
 * Doubly linked ring node holding an Integer. A new node's previous and next both point to itself.
 */
package app.util.list;

import java.util.ArrayList;

public final class CircularNode {
   public ArrayList items;
   public final Object value;
   public CircularNode next;
   public CircularNode previous;

   public CircularNode(Integer value) {
      this.value = value;
      this.previous = this;
      this.next = this;
   }
}
