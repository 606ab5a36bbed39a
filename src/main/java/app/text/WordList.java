/*
 * A string list with chainable appends that store floats through string concatenation. toString
 * puts a space before every entry, so [a, 1.5] prints " a 1.5".
 */
package app.text;

import java.util.ArrayList;

public class WordList extends ArrayList<String> {
  public WordList appendFloat(float f) {
    add(""+f);
    return this;
  }
  public WordList appendWord(String word) {
    add(word);
    return this;
  }
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (String s : this) {
      sb.append(" ");
      sb.append(s);
    }
    return sb.toString();
  }

}
