/*
 * Splits a list, keeping order, into consecutive sublists: 1200 elements give sublists of 500, 500
 * and 200.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListPartitioner {
  // Splits the list into chunks of at most 500 elements.
  public static ArrayList partition(ArrayList list) {
    ArrayList result = new ArrayList<>();
    List chunk = new ArrayList<>();
    int size = list.size();
    int count = 0;
    int index = 0;
    while (index < size) {
      Object next = list.get(index);
      index++;
      count++;
      chunk.add(next);
      if (count > 0 && count % 500 == 0) {
        result.add(chunk);
        chunk = new ArrayList<>();
      }
    }
    // Skipped when the size is a multiple of 500, so no empty sublist is appended; an empty list
    // gives an empty result.
    if (!chunk.isEmpty()) {
      result.add(chunk);
    }
    return result;
  }
}
