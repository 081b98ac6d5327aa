/*
 * Simulates raw traffic readings for one connection. Once the connection is found, a missing start
 * or end time defaults to the 24 hours ending now. The window is cut into slices whose length the
 * handler picks from the window size, and the last slice is clipped at the end. Each slice gets
 * two random numbers from the base meter handler, with bounds in seconds and the meter labelled in
 * bytes.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.meter.DataUnit;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.MeterConnectionReadingsCommandArgs;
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

public class MeterConnectionReadings extends AbstractMeterHandler {

    @Override
    public boolean accept(Request request) {
        return Command.METER_CONNECTION_READINGS == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<MeterConnectionReadingsCommandArgs>>(){}.getType();
        TemplateRequest<MeterConnectionReadingsCommandArgs> connectionRequest = new Gson().fromJson(message, type);
        MeterConnectionReadingsCommandArgs commandArgs = connectionRequest.getCommandArgs();
        
        Connection connection = ServiceLayerDB.getConnection(commandArgs.getConnectionId());
        if(connection == null){
            return createErrorResponse(request, "Bad request,connection is not exist");
        }
        
        Long timeStart = commandArgs.getTimeStart();
        Long timeEnd = commandArgs.getTimeEnd();
        
        if (timeEnd == null) timeEnd = getMilliseconds();
        if (timeStart == null) timeStart = timeEnd - 24L * 60L * 60L * 1000L;
        
        List<MeterReadingPayload.Reading> readings = new ArrayList<>();
        try {
        	Date start = getDateTime(timeStart);
            Date end = getDateTime(timeEnd);
            long minutes = getMinutes(start, end);
            // Windows over 10 minutes use a tenth of their length as the step, and shorter windows
            // use 10 minutes. Example: 1440 minutes gives 144-minute steps, 10 slices; 60 minutes
            // gives 6-minute steps, 10 slices; 11 minutes gives 1-minute steps; 5 minutes gives a
            // single clipped slice.
            TimeAggregate timeAggregate = new TimeAggregate(minutes > 10 ? minutes / 10 : 10, TimeUnit.minutes);
            Long interval = timeAggregate.getInterval();
            TimeUnit timeUnit  = timeAggregate.getUnit();
            while (start.before(end)) {
            	long from = getMilliseconds(start);
            	start = getNextDateTime(start, interval, timeUnit);
            	// Clipping to end makes the slices cover the window exactly, with no slice running
            	// past it.
            	if (start.after(end)) start = end;
            	long to = getMilliseconds(start);
            	
            	MeterReadingPayload.Reading reading = new MeterReadingPayload.Reading(from / 1000, to / 1000,
            	        getRandomBigInteger(), getRandomBigInteger());
            	readings.add(reading);
            	LOG.info(reading);
    		}
    	}
    	catch (Exception ex) {
    		ex.printStackTrace();
    	}
        
        MeterReadingPayload.Meter meter = new MeterReadingPayload.Meter(new DataUnit("bytes", 8L), readings);
        MeterReadingPayload payload = new MeterReadingPayload(meter);
        return createResponse(request, payload);
    }

}
