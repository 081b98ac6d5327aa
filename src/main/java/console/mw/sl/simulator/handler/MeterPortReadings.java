/*
 * Returns simulated raw meter readings for an existing port. Unlike the aggregate handler, the
 * caller gives no interval here. The step is derived from the length of the window so that the
 * result holds about ten readings. Each reading carries two random values and bounds in epoch
 * seconds.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.meter.DataUnit;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.MeterPortReadingsCommandArgs;
import console.mw.sl.service.schema.MeterReadingPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.TimeAggregate;
import console.mw.sl.service.schema.TimeUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeterPortReadings extends AbstractMeterHandler {
    @Override
    public boolean accept(Request request) {
        return Command.METER_PORT_READINGS == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<MeterPortReadingsCommandArgs>>() {
        }.getType();
        TemplateRequest<MeterPortReadingsCommandArgs> PortRequest = new Gson().fromJson(message, type);
        MeterPortReadingsCommandArgs commandArgs = PortRequest.getCommandArgs();
        Port Port = ServiceLayerDB.getPort(commandArgs.getPortId());
        if (Port == null) {
            return createErrorResponse(request, "Bad request,Port is not exist");
        }

        Long timeStart = commandArgs.getTimeStart();
        Long timeEnd = commandArgs.getTimeEnd();
        // A missing end is filled before the start default because the start is computed from it.
        if (timeEnd == null) {
            timeEnd = getMilliseconds();
        }
        if (timeStart == null) {
            // Without a start, the window is the 24 hours (86,400,000 ms) before end.
            timeStart = timeEnd - 86400000;
        }
        List<MeterReadingPayload.Reading> readings = new ArrayList<>();
        try {
            Date start = getDateTime(timeStart);
            Date end = getDateTime(timeEnd);
            long minutes = getMinutes(start, end);
            // Windows longer than 10 minutes are split into minutes/10-minute steps using integer
            // division. A 1440-minute window gives 144-minute steps and 10 readings. An 11-minute
            // window gives 1-minute steps and 11 readings. Windows of 10 minutes or less use a
            // single 10-minute step, which is clipped to end, so a 5-minute window yields one
            // reading.
            TimeAggregate timeAggregate = new TimeAggregate(minutes > 10 ? (minutes/10) : 10, TimeUnit.minutes);
            Long interval = timeAggregate.getInterval();
            TimeUnit timeUnit = timeAggregate.getUnit();
            while (start.before(end)) {
                long from = getMilliseconds(start);
                start = getNextDateTime(start, interval, timeUnit);
                if (start.after(end)) {
                    start = end;
                }

                long to = getMilliseconds(start);
                // The two random values go in directly, not inside Data wrappers as in the
                // aggregate payload.
                MeterReadingPayload.Reading reading = new MeterReadingPayload.Reading(
                        from / 1000,
                        to / 1000,
                        getRandomBigInteger(),
                        getRandomBigInteger());
                readings.add(reading);
                LOG.info(reading);
            }

        } catch (Exception ex) {
            // A failure keeps whatever readings were already built and still returns a success
            // response.
            ex.printStackTrace();
        }
        MeterReadingPayload.Meter meter = new MeterReadingPayload.Meter(
                new DataUnit("bytes", 8L),
                readings
        );
        MeterReadingPayload payload = new MeterReadingPayload(meter);
        return createResponse(request, payload);
    }

}
