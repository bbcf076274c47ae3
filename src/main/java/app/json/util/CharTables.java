/*
 * Builds fixed lookup tables, indexed by character code, that classify characters for parsing and
 * escaping text. The tables cover control and special characters, UTF-8 lead-byte lengths,
 * characters allowed in names, escape letters and hex digit values. Everything is filled once in
 * the static block. The hex getters return copies, while getEscapeCodes returns shared arrays and
 * caches one variant per quote character in CharTypesHolder.
 */
package app.json.util;

import java.util.Arrays;

public abstract class CharTables {
  public static final byte[] HEX_LOWER_BYTES;
  public static final byte[] HEX_UPPER_BYTES;
  public static final char[] HEX_LOWER_CHARS;
  public static final char[] HEX_UPPER_CHARS;
  public static final int[] digitValues;
  public static final int[] asciiCodes;
  public static final int[] identifierCodes;
  public static final int[] utf8Codes;
  public static final int[] identifierCodesUtf8;
  public static final int[] commentCodes;
  public static final int[] escapeCodes;

  static {
    char[] upperChars = "0123456789ABCDEF".toCharArray();
    HEX_UPPER_CHARS = upperChars;
    char[] lowerChars = "0123456789abcdef".toCharArray();
    HEX_LOWER_CHARS = lowerChars;
    int length = upperChars.length;
    HEX_UPPER_BYTES = new byte[length];
    HEX_LOWER_BYTES = new byte[length];
    for (int i = 0; i < length; i++) {
      HEX_UPPER_BYTES[i] = (byte) HEX_UPPER_CHARS[i];
      HEX_LOWER_BYTES[i] = (byte) HEX_LOWER_CHARS[i];
    }
    int[] ascii = new int[256];
    // Codes below 32 are marked -1, the two special codes 34 and 92 are marked 1, and the rest
    // stay 0.
    for (int c = 0; c < 32; c++) {
      ascii[c] = -1;
    }
    ascii[34] = 1;
    ascii[92] = 1;
    asciiCodes = ascii;
    int[] utf8 = new int[ascii.length];
    System.arraycopy(ascii, 0, utf8, 0, ascii.length);
    // Upper half holds the length of the UTF-8 sequence started by that lead byte
    for (int c = 128; c < 256; c++) {
      // For example, 195 gives 2, 226 gives 3, 240 gives 4, and continuation bytes such as 128
      // give -1.
      utf8[c] = (c & 224) == 192 ? 2 : (c & 240) == 224 ? 3 : (c & 248) == 240 ? 4 : -1;
    }
    utf8Codes = utf8;
    int[] identifier = new int[256];
    // Every entry starts as -1; codes from 33 up that Java accepts inside identifiers become 0,
    // plus the five extra codes set below.
    Arrays.fill(identifier, -1);
    for (int c = 33; c < 256; c++) {
      if (Character.isJavaIdentifierPart((char) c)) {
        identifier[c] = 0;
      }
    }
    identifier[64] = 0;
    identifier[35] = 0;
    identifier[42] = 0;
    identifier[45] = 0;
    identifier[43] = 0;
    identifierCodes = identifier;
    int[] identifierUtf8 = new int[256];
    System.arraycopy(identifier, 0, identifierUtf8, 0, 256);
    // Same as identifierCodes, except that every code from 128 up is allowed.
    Arrays.fill(identifierUtf8, 128, 256, 0);
    identifierCodesUtf8 = identifierUtf8;
    int[] comment = new int[256];
    System.arraycopy(utf8, 128, comment, 128, 128);
    // The upper half keeps the UTF-8 lengths; control codes are -1 except 9, which is 0, while 10,
    // 13 and 42 map to themselves.
    Arrays.fill(comment, 0, 32, -1);
    comment[9] = 0;
    comment[10] = 10;
    comment[13] = 13;
    comment[42] = 42;
    commentCodes = comment;
    int[] whitespace = new int[256];
    System.arraycopy(utf8, 128, whitespace, 128, 128);
    Arrays.fill(whitespace, 0, 32, -1);
    whitespace[32] = 1;
    whitespace[9] = 1;
    whitespace[10] = 10;
    whitespace[13] = 13;
    whitespace[47] = 47;
    whitespace[35] = 35;
    // Escape letter for each control char, quote and backslash; -1 means a unicode escape
    int[] escapes = new int[128];
    for (int c = 0; c < 32; c++) {
      escapes[c] = -1;
    }
    escapes[34] = 34;
    escapes[92] = 92;
    escapes[8] = 98;
    escapes[9] = 116;
    escapes[12] = 102;
    escapes[10] = 110;
    escapes[13] = 114;
    escapeCodes = escapes;
    int[] digits = new int[256];
    digitValues = digits;
    Arrays.fill(digits, -1);
    // Codes 48..57 map to 0..9, and both 65..70 and 97..102 map to 10..15 (for example, 66 gives
    // 11); all others stay -1.
    for (int i = 0; i < 10; i++) {
      digitValues[i + 48] = i;
    }
    for (int i = 0; i < 6; i++) {
      digitValues[i + 97] = i + 10;
      digitValues[i + 65] = i + 10;
    }
  }

  public static byte[] getHexBytes(boolean upperCase) {
    // Returns a clone, so callers cannot change the shared table.
    return (byte[]) (upperCase ? HEX_UPPER_BYTES : HEX_LOWER_BYTES).clone();
  }

  public static char[] getHexChars(boolean upperCase) {
    return (char[]) (upperCase ? HEX_UPPER_CHARS : HEX_LOWER_CHARS).clone();
  }

  public static int[] getEscapeCodes(int quoteChar) {
    // The default table for quote 34 is returned as is and shared by all callers, so it must not
    // be modified.
    int[] escapes = escapeCodes;
    if (quoteChar == 34) {
      return escapes;
    }
    // quoteChar must be below 128, because both the cache and the copied table have 128 slots.
    CharTypesHolder charTypesHolder = CharTypesHolder.instance;
    int[][] tables = charTypesHolder.tables;
    int[] cached = tables[quoteChar];
    if (cached != null) {
      return cached;
    }
    int[] copy = Arrays.copyOf(escapes, 128);
    // Only a character with no escape yet is marked -1: quoteChar 39 turns slot 39 from 0 to -1,
    // while 92 keeps its entry.
    if (copy[quoteChar] == 0) {
      copy[quoteChar] = -1;
    }
    tables[quoteChar] = copy;
    return copy;
  }
}
