package wang.tidy.wifi.toolx.libs;

import java.util.List;

public class LazyListAdapter extends ListSourceFactory {
    public LazyListAdapter(List list) {
        super(list);
    }

    @Override
    public ValueSource createDataSource() {
        return new GradientColorAnimation(items);
    }
}
