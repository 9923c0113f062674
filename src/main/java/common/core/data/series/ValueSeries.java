package common.core.data.series;

/**
 * The latest value of a series of readings; null while the series holds no value.
 */
public class ValueSeries<T> {

    private final T latest;

    public ValueSeries(T latest) {
        this.latest = latest;
    }

    public T orElse(T other) {
        return latest != null ? latest : other;
    }
}
