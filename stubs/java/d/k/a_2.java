// Stand-in for the data-binding mapper base under its shrunk name: a mapper lists its sub-mappers.
package d.k;

import java.util.List;

public abstract class a_2 {
    public abstract List<a_2> a();
}
