/*
 * Static path-based file helpers, each kept through shrinking by @Keep; every method except
 * getRandomUUID catches exceptions and returns false or an empty string instead of throwing.
 */
package com.evrinex.autocad.crosscloudfs.core.pal;

import androidx.annotation.Keep;

import bo.l_2;

import app.util.HexByteFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

import mo.j;

public final class AndroidFileManager {

  @Keep
  public static final boolean copyFile(String source, String dest) {
    try {
      File file = new File(source);
      // Only a regular file proceeds; a missing path or a directory returns false without calling
      // j.I.
      if (file.isFile()) {
        j.I(file, new File(dest));
        return true;
      }
    } catch (Exception e) {
      // Any failure is reported as an unsuccessful copy.
    }
    return false;
  }

  @Keep
  public static final boolean createDirectory(String path) {
    try {
      File file = new File(path);
      // An existing path counts as success whatever its kind; otherwise mkdirs also creates any
      // missing parents and returns false if it cannot.
      if (file.exists()) {
        return true;
      }
      return file.mkdirs();
    } catch (Exception e) {
      return false;
    }
  }

  @Keep
  public static final boolean deleteItem(String path) {
    try {
      File f = new File(path);
      // An absent path counts as already deleted and returns true.
      if (f.exists()) {
        return j.J(f);
      }
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  // MD5 of the file's contents as lowercase hex; empty string on any failure.
  @Keep
  public static final String getHashForFile(String path) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      try (FileInputStream inputStream = new FileInputStream(new File(path))) {
        byte[] bytes= new byte[8192];
        int numRead = inputStream.read(bytes);
        // read returns -1 at end of stream, which ends the loop; an empty file leaves the digest
        // untouched and yields the MD5 of no bytes.
        while (numRead > 0) {
          digest.update(bytes, 0, numRead);
          numRead = inputStream.read(bytes);
        }
      }

      byte[] md5 = digest.digest();
      String hex = l_2.X(md5, HexByteFormatter.INSTANCE);
      // Locale.ROOT keeps the lowercase mapping independent of the device language.
      String lowerCase = hex.toLowerCase(Locale.ROOT);
      return lowerCase;
    } catch (Exception e) {
      return "";
    }
  }

  @Keep
  public static final String getRandomUUID() {
    String uuid = UUID.randomUUID().toString();
    return uuid;
  }
}
