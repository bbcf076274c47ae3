/*
 * Builds the shared MIME Base64 configuration once, at class load, from the standard alphabet with
 * '=' and 76. It also builds a URL variant whose alphabet swaps '+' for '-' and '/' for '_',
 * passing false, a zero char and Integer.MAX_VALUE.
 */
package app.codec;

public abstract class Base642 {
	public static final Base64Config MIME;

	static {
		Base64Config base64Config = new Base64Config("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
		MIME = new Base64Config(base64Config);
		byte[] bArr = new byte[64];
		byte[] bArr2 = base64Config.encodingBytes;
		System.arraycopy(bArr2, 0, bArr, 0, bArr2.length);
		char[] cArr = new char[64];
		char[] cArr2 = base64Config.encodingChars;
		System.arraycopy(cArr2, 0, cArr, 0, cArr2.length);
		int[] iArr = new int[128];
		int[] iArr2 = base64Config.decodeTable;
		System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
		StringBuilder sb = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
		sb.setCharAt(sb.indexOf("+"), '-');
		sb.setCharAt(sb.indexOf("/"), '_');
		new Base64Config("MODIFIED-FOR-URL", sb.toString(), false, (char) 0, Integer.MAX_VALUE);
	}
}
