/*
 * Declares reads of a connection's meter data over a from-to range, with or without an Aggregate,
 * plus adding and removing listeners for streamed meter events. The two read overloads differ only
 * in whether an Aggregate is given.
 */
package console.mw.sl.service;

import console.mw.sl.StreamEventListener;
import console.mw.sl.model.meter.Aggregate;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.MeterType;
import console.mw.sl.service.schema.SLException;

public interface MeteringService {
  public MeterResponse read(String connectionId, Long from, Long to, MeterType meterType) throws SLException;
  public MeterResponse read(String connectionId, Long from, Long to, Aggregate aggregate, MeterType meterType) throws SLException;
  public void registerStreamListener(StreamEventListener listener);
  public void removeStreamListener(StreamEventListener listener);
}
