/*
 * Answers a port meter aggregate request with simulated readings. The JSON message is parsed into
 * typed command args, and the port must exist in ServiceLayerDB. After that, time_aggregate is
 * validated and missing time bounds are filled in. The window is then walked in steps of the
 * requested interval, and each step becomes one reading with two random values. The readings go
 * back in a payload whose data unit is "bytes" with 8L.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.meter.DataUnit;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.MeterAggregatePayload;
import console.mw.sl.service.schema.MeterPortAggregateCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.TimeAggregate;
import console.mw.sl.service.schema.TimeUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeterPortAggregate extends AbstractMeterHandler {
    @Override
    public boolean accept(Request request) {
        return Command.METER_PORT_AGGREGATE == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<MeterPortAggregateCommandArgs>>() {
        }.getType();
        TemplateRequest<MeterPortAggregateCommandArgs> PortRequest = new Gson().fromJson(message, type);
        MeterPortAggregateCommandArgs commandArgs = PortRequest.getCommandArgs();
        Port Port = ServiceLayerDB.getPort(commandArgs.getPortId());
        if (Port == null) {
            // The port check comes before any time validation, so an unknown port is reported even
            // when time_aggregate is also bad.
            return createErrorResponse(request, "Bad request,Port is not exist");
        }
        Long timeStart = commandArgs.getTimeStart();
        Long timeEnd = commandArgs.getTimeEnd();
        TimeAggregate timeAggregate = commandArgs.getTime_aggregate();
        // The bucket size comes from the caller, so a missing, zero or negative interval, or a
        // missing unit, is rejected before any time defaults are applied.
        if (timeAggregate == null || timeAggregate.getInterval() == null || timeAggregate.getInterval() <= 0L || timeAggregate.getUnit() == null) {
            return createErrorResponse(request, "Bad request, a validate time_aggregate is required!");
        }
        // End is defaulted first because the start default is derived from it.
        if (timeEnd == null) {
            timeEnd = getMilliseconds();
        }
        if (timeStart == null) {
            // The default window is 86,400,000 ms, which is 24 hours before end: an end of
            // 90,000,000 gives a start of 3,600,000.
            timeStart = timeEnd - 86400000;
        }

        List<MeterAggregatePayload.Reading> readings = new ArrayList<>();
        // 根据时间和粒度， convert 时间到epoch seconds
        try {
            Date start = getDateTime(timeStart);
            Date end = getDateTime(timeEnd);
            Long interval = timeAggregate.getInterval();
            TimeUnit timeUnit = timeAggregate.getUnit();
            // No reading is produced when start is not before end, and the list stays empty. The
            // final step is clipped to end, so it can be shorter: with start 0, end 25 minutes and
            // 10-minute steps, the buckets are 0-10, 10-20 and 20-25.
            while (start.before(end)) {
                long from = getMilliseconds(start);
                start = getNextDateTime(start, interval, timeUnit);
                if (start.after(end)) {
                    start = end;
                }

                long to = getMilliseconds(start);
                // Dividing by 1000 drops the milliseconds, so 1,500 ms becomes 1 second.
                MeterAggregatePayload.Reading reading = new MeterAggregatePayload.Reading(
                        from / 1000,
                        to / 1000,
                        new MeterAggregatePayload.Data(getRandomBigInteger(), null, null),
                        new MeterAggregatePayload.Data(getRandomBigInteger(), null, null));
                readings.add(reading);
                LOG.info(reading);
            }

        } catch (Exception ex) {
            // An exception ends the loop, but the readings gathered so far are still returned in a
            // normal response.
            ex.printStackTrace();
        }
        MeterAggregatePayload.Meter meter = new MeterAggregatePayload.Meter(
                new DataUnit("bytes", 8L),
                readings
        );
        MeterAggregatePayload payload = new MeterAggregatePayload(meter);
        return createResponse(request, payload);
    }
}
