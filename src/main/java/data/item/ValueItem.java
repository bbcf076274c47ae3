package data.item;

import java.util.Locale;

/**
 * A survey answer. value is the answer as sent: the constant's words in title case, so
 * DRAW_AND_EDIT gives "Draw And Edit".
 */
public enum ValueItem {
  BEGINNER,
  INTERMEDIATE,
  EXPERIENCED,
  VIEW_DRAWINGS,
  DRAW_AND_EDIT,
  ADD_MARKUPS,
  COLLABORATE,
  LEARN_AUTOCAD,
  ONSITE,
  OTHERS;

  public final String value;

  ValueItem() {
    StringBuilder words = new StringBuilder();
    for (String word : name().split("_")) {
      if (words.length() > 0) {
        words.append(' ');
      }
      words.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
    }
    this.value = words.toString();
  }
}
