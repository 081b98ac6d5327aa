/*
 * Declares reading meter data for a resource between a start and end time, optionally aggregated.
 * It also registers listeners that are told of streamed meter events by resource and meter type.
 */
package console.mw.sl;

import console.mw.sl.model.meter.Aggregate;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.MeterType;

public interface MeteringManager extends SLManager {
    MeterResponse read(String resourceId, Long timeStart, Long timeEnd, MeterType meterType);
    MeterResponse read(String resourceId, Long timeStart, Long timeEnd, Aggregate aggregate, MeterType meterType);
    public void registerStreamListener(StreamEventListener listener);
    public void unregisterStreamListener(StreamEventListener listener);
}
