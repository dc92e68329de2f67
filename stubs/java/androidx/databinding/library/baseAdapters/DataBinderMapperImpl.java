// Stand-in for the data-binding library's own mapper: it has no layouts and no sub-mappers.
package androidx.databinding.library.baseAdapters;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends d.k.a_2 {
    @Override
    public List<d.k.a_2> a() {
        return Collections.emptyList();
    }
}
