/*
 * A one-argument Kotlin lambda that formats a Number's low byte as two lowercase hex digits; %x
 * prints negative bytes unsigned, so -1 gives "ff" and 300 (byte 44) gives "2c".
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda implements Function1 {
  public static final HexByteFormatter INSTANCE = new HexByteFormatter(1);

  @Override
  public final Object invoke(Object value) {
    String hex = String.format("%02x", Arrays.copyOf(new Object[] { ((Number) value).byteValue() }, 1));

    return hex;
  }

  public HexByteFormatter(int arity) {
    super(arity);
  }
}
