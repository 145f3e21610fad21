// Stand-in for the engine's growable array.
package r1;

import java.util.ArrayList;

public class a_2<T> {
    public int g;
    final ArrayList<T> items = new ArrayList<>();

    /** Adds item. */
    public void j(T item) {
        items.add(item);
        g = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }
}
