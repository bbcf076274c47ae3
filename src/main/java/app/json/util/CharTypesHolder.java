/*
 * Single shared cache of 128 escape tables, one slot per quote character, filled on demand.
 */
package app.json.util;

public final class CharTypesHolder {
  public static final CharTypesHolder instance;
  public int[][] tables;

  static{
    CharTypesHolder charTypesHolder = new CharTypesHolder();
    charTypesHolder.tables = new int[128][];
    instance = charTypesHolder;
  }
}
