/*
 * Callback told which resource has a new event for which meter type.
 */
package console.mw.sl;

import console.mw.sl.model.meter.MeterType;

public interface StreamEventListener {
    public void onEvent(String resourceId, MeterType meterType);
}
