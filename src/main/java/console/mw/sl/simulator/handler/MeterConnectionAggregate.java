/*
 * Simulates aggregated traffic metering for one connection. The connection must exist, and the
 * request must carry a positive interval with a unit. A missing start or end time defaults to the
 * 24 hours ending now. The window is cut into consecutive slices of that interval, with the last
 * slice clipped at the end time, and each slice gets random values from the base meter handler,
 * reported in seconds under a bytes data unit.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.meter.DataUnit;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.MeterAggregatePayload;
import console.mw.sl.service.schema.MeterConnectionAggregateCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.TimeAggregate;
import console.mw.sl.service.schema.TimeUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeterConnectionAggregate extends AbstractMeterHandler {
    
    @Override
    public boolean accept(Request request) {
        return Command.METER_CONNECTION_AGGREGATE == request.getCommand();
    }
    
    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<MeterConnectionAggregateCommandArgs>>(){}.getType();
        TemplateRequest<MeterConnectionAggregateCommandArgs> connectionRequest = new Gson().fromJson(message, type);
        MeterConnectionAggregateCommandArgs commandArgs = connectionRequest.getCommandArgs();
        
        Connection connection = ServiceLayerDB.getConnection(commandArgs.getConnectionId());
        if(connection == null){
            return createErrorResponse(request, "Bad request,connection is not exist");
        }
        
        Long timeStart = commandArgs.getTimeStart();
        Long timeEnd = commandArgs.getTimeEnd();
        TimeAggregate timeAggregate = commandArgs.getTime_aggregate();
        // A null, zero or negative interval is refused before slicing, because the loop below
        // depends on each step moving start forward.
        if(timeAggregate == null||timeAggregate.getInterval() == null || timeAggregate.getInterval() <= 0L || timeAggregate.getUnit() == null){
        	return createErrorResponse(request, "Bad request, a validate time_aggregate is required!");
        }
    	
        if (timeEnd == null) timeEnd = getMilliseconds();
        // 24 × 60 × 60 × 1000 is 86,400,000 milliseconds, so the default start is one day before
        // timeEnd.
        if (timeStart == null) timeStart = timeEnd - 24L * 60L * 60L * 1000L;
        
        List<MeterAggregatePayload.Reading> readings = new ArrayList<>();
        try {
        	Date start = getDateTime(timeStart);
            Date end = getDateTime(timeEnd);
            Long interval = timeAggregate.getInterval();
            TimeUnit timeUnit  = timeAggregate.getUnit();
            // Example, if getNextDateTime advances by interval units: a start of 0, an end of 25
            // minutes and an interval of 10 minutes give slices 0–10, 10–20 and 20–25 minutes.
            // When start equals end, no readings are produced.
            while (start.before(end)) {
            	long from = getMilliseconds(start);
            	start = getNextDateTime(start, interval, timeUnit);
            	if (start.after(end)) start = end;
            	long to = getMilliseconds(start);
            	
            	// Dividing by 1000 turns the millisecond bounds into seconds. Each of the two Data
            	// values holds one random number, with its other fields null.
            	MeterAggregatePayload.Reading reading = new MeterAggregatePayload.Reading(from / 1000, to / 1000,
            	        new MeterAggregatePayload.Data(getRandomBigInteger(), null, null),
            	        new MeterAggregatePayload.Data(getRandomBigInteger(), null, null));
            	readings.add(reading);
            	LOG.info(reading);
    		}
    	}
    	catch (Exception ex) {
    		ex.printStackTrace();
    	}
        
        MeterAggregatePayload.Meter meter = new MeterAggregatePayload.Meter(new DataUnit("bytes", 8L), readings);
        MeterAggregatePayload payload = new MeterAggregatePayload(meter);
        return createResponse(request, payload);
    }

}
