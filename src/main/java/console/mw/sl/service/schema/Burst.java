/*
 * Pairs a burst size with its BurstUnit. Both fields are nullable wrappers, and the class has no
 * name annotations, so the JSON keys are "value" and "unit".
 */
package console.mw.sl.service.schema;

public class Burst {
    private Integer value;
    private BurstUnit unit;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public BurstUnit getUnit() {
        return unit;
    }

    public void setUnit(BurstUnit unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "Burst [value=" + value + ", unit=" + unit + "]";
    }

}
