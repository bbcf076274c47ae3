/*
 * Wraps text so that its direction is marked explicitly at its edges inside a left-to-right or
 * right-to-left context. unicodeWrap takes the text's direction from
 * BidiDirections.FIRSTSTRONG_LTR, puts an embedding around the text when that direction differs
 * from the context, and adds a mark before and after the text. These marks depend on
 * getEntryDirection and getExitDirection, which walk the text with a BidiScanner and track
 * embedding depth through the explicit embedding and pop characters.
 */
package app.text.bidi;

import android.text.SpannableStringBuilder;

import direction.TextDirectionHeuristicCompat;

public final class BidiFormatter {
   public static final String LRM_STRING;
   public static final String RLM_STRING;
   public static final BidiFormatter LTR_INSTANCE;
   public static final BidiFormatter RTL_INSTANCE;
   public final boolean mIsRtlContext;

   static {
      TextDirectionHeuristicCompat defaultHeuristic = BidiDirections.FIRSTSTRONG_LTR;
      // U+200E and U+200F are the Unicode left-to-right and right-to-left marks, which unicodeWrap
      // adds before or after the text when needed.
      LRM_STRING = Character.toString('\u200e');
      RLM_STRING = Character.toString('\u200f');
      LTR_INSTANCE = new BidiFormatter(false);
      RTL_INSTANCE = new BidiFormatter(true);
   }

   public BidiFormatter(boolean isRtlContext) {
      TextDirectionHeuristicCompat defaultHeuristic = BidiDirections.PLAIN_LTR;
      this.mIsRtlContext = isRtlContext;
   }

   // Returns -1 for left-to-right, 1 for right-to-left and 0 if the direction is unknown.
   public static int getEntryDirection(CharSequence text) {
      // Reads forward until it finds a strong character at level 0, whose direction is returned at
      // once, or a first character at a deeper level, in which case the open embedding decides.
      // Example: U+202B then x opens level 1 with direction 1, x ends the loop at level 1, and the
      // result is 1.
      BidiScanner scanner = new BidiScanner(text);
      scanner.index = 0;
      int firstNonEmptyEmbeddingLevel = 0;
      int embeddingLevelDirection = 0;
      int embeddingLevel = 0;

      while(scanner.index < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
         int index = scanner.index;
         CharSequence chars = scanner.text;
         byte directionality;
         // A high surrogate starts a supplementary code point, so the scanner looks up the whole
         // code point and advances by its char count instead of by one.
         if(Character.isHighSurrogate(scanner.currentChar = chars.charAt(index))) {
            int codePoint = Character.codePointAt(chars, scanner.index);
            int current = scanner.index;
            scanner.index = Character.charCount(codePoint) + current;
            directionality = Character.getDirectionality(codePoint);
         } else {
            scanner.index++;
            char currentChar = scanner.currentChar;
            // Characters below U+0700 use BidiScanner's precomputed table, and all other
            // characters call Character.getDirectionality.
            if(currentChar < '\u0700') {
               directionality = BidiScanner.DIRECTIONALITY[currentChar];
            } else {
               directionality = Character.getDirectionality(currentChar);
            }
         }

         // These are Java's Character directionality constants: 0 is left-to-right, 1 and 2 are
         // right-to-left, 9 is a boundary neutral and is skipped, 14 and 15 open left-to-right, 16
         // and 17 open right-to-left, and 18 pops.
         if(directionality != 0) {
            if(directionality != 1 && directionality != 2) {
               if(directionality == 9) {
                  continue;
               }

               switch(directionality) {
               case 14:
               case 15:
                  ++embeddingLevel;
                  embeddingLevelDirection = -1;
                  continue;
               case 16:
               case 17:
                  ++embeddingLevel;
                  embeddingLevelDirection = 1;
                  continue;
               case 18:
                  --embeddingLevel;
                  embeddingLevelDirection = 0;
                  continue;
               default:
                  break;
               }
            } else if(embeddingLevel == 0) {
               return 1;
            }
         } else if(embeddingLevel == 0) {
            return -1;
         }

         firstNonEmptyEmbeddingLevel = embeddingLevel;
      }

      if(firstNonEmptyEmbeddingLevel != 0) {
         // The latest opening code sets this direction and a pop resets it to 0. In that case the
         // scanner walks back to the opening code that matches the recorded level.
         if(embeddingLevelDirection != 0) {
            return embeddingLevelDirection;
         }

         while(scanner.index > 0) {
            switch(scanner.previousDirectionality()) {
            case 14:
            case 15:
               if(firstNonEmptyEmbeddingLevel == embeddingLevel) {
                  return -1;
               }
               break;
            case 16:
            case 17:
               if(firstNonEmptyEmbeddingLevel == embeddingLevel) {
                  return 1;
               }
               break;
            case 18:
               ++embeddingLevel;
               continue;
            default:
               continue;
            }

            --embeddingLevel;
         }
      }

      return 0;
   }

   // Scans backwards; returns -1 for left-to-right, 1 for right-to-left and 0 if unknown.
   public static int getExitDirection(CharSequence text) {
      // Walks backward from the end. A pop counts as entering an embedding and an opening code as
      // leaving one, so the opening code at the level of the last non-empty character decides.
      // Example: for U+202B, "abc", U+202C, the pop raises the level to 1, c restarts the outer
      // loop with lastNonEmptyEmbeddingLevel 1, and U+202B at that level returns 1.
      BidiScanner scanner = new BidiScanner(text);
      scanner.index = scanner.length;
      int embeddingLevel = 0;

      outer:
      while(true) {
         int lastNonEmptyEmbeddingLevel = embeddingLevel;
         while(scanner.index > 0) {
            byte directionality = scanner.previousDirectionality();
            if(directionality != 0) {
               if(directionality != 1 && directionality != 2) {
                  if(directionality != 9) {
                     switch(directionality) {
                     case 14:
                     case 15:
                        if(lastNonEmptyEmbeddingLevel == embeddingLevel) {
                           return -1;
                        }
                        break;
                     case 16:
                     case 17:
                        if(lastNonEmptyEmbeddingLevel == embeddingLevel) {
                           return 1;
                        }
                        break;
                     case 18:
                        ++embeddingLevel;
                        continue;
                     default:
                        // Until a non-empty level has been recorded, such a character restarts the
                        // outer loop, and the restart records the current level.
                        if(lastNonEmptyEmbeddingLevel == 0) {
                           continue outer;
                        }
                        continue;
                     }

                     --embeddingLevel;
                  }
                  continue;
               }

               if(embeddingLevel != 0) {
                  if(lastNonEmptyEmbeddingLevel == 0) {
                     continue outer;
                  }
                  continue;
               }

               return 1;
            }

            if(embeddingLevel == 0) {
               return -1;
            }

            if(lastNonEmptyEmbeddingLevel == 0) {
               continue outer;
            }
         }

         return 0;
      }
   }

   public final SpannableStringBuilder unicodeWrap(CharSequence text) {
      TextDirectionHeuristicCompat heuristic = BidiDirections.FIRSTSTRONG_LTR;
      if(text == null) {
         return null;
      } else {
         boolean isRtl = heuristic.isRtl(text, text.length());
         SpannableStringBuilder builder = new SpannableStringBuilder();
         boolean isRtlBefore = (isRtl ? BidiDirections.PLAIN_RTL : BidiDirections.PLAIN_LTR).isRtl(text, text.length());
         String markAfter = "";
         String rlm = RLM_STRING;
         String lrm = LRM_STRING;
         boolean isRtlContext = this.mIsRtlContext;
         // The leading mark is LRM in a left-to-right context when isRtlBefore is true or the text
         // enters as 1. It is RLM in a right-to-left context when isRtlBefore is false or the text
         // enters as -1, and otherwise it is empty.
         builder.append(!isRtlContext && (isRtlBefore || getEntryDirection(text) == 1) ? lrm
               : isRtlContext && (!isRtlBefore || getEntryDirection(text) == -1) ? rlm : "");
         // When the text's direction differs from the context, the text is enclosed in U+202B or
         // U+202A and closed with the pop U+202C.
         if(isRtl != isRtlContext) {
            builder.append(isRtl ? '\u202b' : '\u202a');
            builder.append(text);
            builder.append('\u202c');
         } else {
            builder.append(text);
         }

         boolean isRtlAfter = (isRtl ? BidiDirections.PLAIN_RTL : BidiDirections.PLAIN_LTR).isRtl(text, text.length());
         // The trailing mark mirrors the leading one but uses getExitDirection, so it follows how
         // the text ends.
         if(!isRtlContext && (isRtlAfter || getExitDirection(text) == 1)) {
            markAfter = lrm;
         } else if(isRtlContext && (!isRtlAfter || getExitDirection(text) == -1)) {
            markAfter = rlm;
         }

         builder.append(markAfter);
         return builder;
      }
   }
}
