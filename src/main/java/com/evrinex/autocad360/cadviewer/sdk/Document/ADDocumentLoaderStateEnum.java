/*
 * Defines the document loader states, each paired with a fixed integer code, and maps a code back
 * to its state.
 */
package com.evrinex.autocad360.cadviewer.sdk.Document;

public enum ADDocumentLoaderStateEnum
{
   IN_USE(0), CLOSING(1), STARTED(2), ANOTHER_STARTED(3), CLOSED_BY_ANOTER(4), NOT_FOUND_OFFLINE(5), INVALID_STATE(6), INVALID_IDS(7), NEW_FILE_SYNC_FAILED(8);

   private int _code;

   private ADDocumentLoaderStateEnum(int code)
   {
      _code = code;
   }

   public final int getCode()
   {
      return _code;
   }

   /**
    * Scans values() in declaration order and returns null for any code outside 0 to 8, so callers
    * must handle a null result.
    */
   public static ADDocumentLoaderStateEnum getByCode(int code)
   {

      for (ADDocumentLoaderStateEnum x : ADDocumentLoaderStateEnum.values())
      {
         if (x.getCode() == code)
         {
            return x;
         }
      }

      return null;

   }
}
