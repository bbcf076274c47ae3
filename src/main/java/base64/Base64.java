/*
 * Fills the standard Base64 alphabet once at class load: A–Z, then a–z, then 0–9, then '+' and
 * '/'. It then builds a reverse table from that alphabet, and both arrays are shared static state.
 */
package base64;

public abstract class Base64 {
    public static final char[] alphabet = new char[64];
    // Reverse lookup from character to alphabet index, -1 for characters outside the alphabet.
    public static final byte[] decodeTable;

    static {
        int index = 0;
        for (char ch = 'A'; ch <= 'Z'; ch++) {
            alphabet[index] = ch;
            index++;
        }
        for (char ch = 'a'; ch <= 'z'; ch++) {
            alphabet[index] = ch;
            index++;
        }
        for (char ch = '0'; ch <= '9'; ch++) {
            alphabet[index] = ch;
            index++;
        }
        alphabet[index] = '+';
        alphabet[index + 1] = '/';
        decodeTable = new byte[128];
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        // Only the 64 alphabet characters get a non-negative entry. For example, 'a' sits at index
        // 26 after the 26 capitals, so decodeTable['a'] is 26. Every alphabet character is below
        // 128, so the indexing stays in range.
        for (int i = 0; i < 64; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }
    }
}
