/*
 * Starts a background thread that, once per round, publishes a random meter reading for every port
 * id and every connection id held in ServiceLayerDB, as JSON on the port and connection response
 * queues. Each reading covers the last SLEEP milliseconds, given in seconds. A single response and
 * payload pair is reused for every entity in a round. Only the entity and the id change between
 * messages, and each message is serialised before the next change.
 */
package console.mw.sl.simulator;

import com.google.gson.Gson;

import console.mw.sl.ActiveMQ;
import console.mw.sl.model.meter.DataUnit;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.simulator.handler.AbstractMeterHandler;
import console.mw.sl.simulator.handler.ServiceLayerDB;
import console.mw.sl.simulator.schema.MeterStreamPayload;

import java.util.UUID;

import org.apache.log4j.Logger;

public class MeterStreamingImpl {
  private ActiveMQ activeMQ;
  private String portRes;
  private String connectionRes;
  /**
   * Serves as both the reading window and the pause between rounds; for example, to=120000 ms
   * gives from=60000 ms, so the reading spans 60 to 120 seconds.
   */
  public static final long SLEEP = 60000;
  private static final Logger LOG = Logger.getLogger(MeterStreamingImpl.class);

  public MeterStreamingImpl(ActiveMQ activeMQ, String portRes, String connectionRes) {
    this.activeMQ = activeMQ;
    this.portRes = portRes;
    this.connectionRes = connectionRes;
  }

  public void start() {
    LOG.info("start metering streaming...");
    new Thread() {
      public void run() {
        while (true) {
          MeterStreamPayload.Reading reading;
          long to = System.currentTimeMillis();
          long from = to - SLEEP;
          reading =
              new MeterStreamPayload.Reading(from / 1000, to / 1000,
                  AbstractMeterHandler.getRandomBigInteger(),
                  AbstractMeterHandler.getRandomBigInteger());
          from = to;
          MeterStreamPayload payload = new MeterStreamPayload();
          // Every reading is labelled with the same "bytes" unit and 8L value.
          payload.setUnit(new DataUnit("bytes", 8L));
          payload.setReading(reading);
          TemplateResponse<MeterStreamPayload> response =
              new TemplateResponse<MeterStreamPayload>();
          response.setId(UUID.randomUUID().toString());
          response.setPayload(payload);
          for (String id : ServiceLayerDB.ID2PORT.keySet()) {
            payload.setEntity(id);
            response.setId(UUID.randomUUID().toString());
            // The JSON is built right here, so the message carries the entity set just above,
            // despite the later mutation of the shared payload.
            activeMQ.sendMessage(portRes, new Gson().toJson(response), 0);
          }
          for (String id : ServiceLayerDB.ID2CONNECTION.keySet()) {
            payload.setEntity(id);
            response.setId(UUID.randomUUID().toString());
            activeMQ.sendMessage(connectionRes, new Gson().toJson(response), 0);
          }
          // An interrupt is only printed and the loop keeps running, so interrupting this thread
          // does not stop it.
          try {
            Thread.sleep(SLEEP);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      };
    }.start();
  }
}
