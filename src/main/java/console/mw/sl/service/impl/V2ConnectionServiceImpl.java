/*
 * Creates layer-2 connections through the inherited message exchange, in two variants: a plain end
 * with one customer tag, and a QinQ end with customer tag ranges plus a service tag. Each create
 * builds a Request with a fresh UUID id and validates its JSON against the request schema. It then
 * sends the request with sendMessage, checks the reply against the response schema, and rebuilds
 * both ends from the returned payload. The two private helpers turn the payload's loosely typed
 * tag values, which are either an Integer or a list of Integers and TagRange objects, into one tag
 * or a list of Vlan.TagRange.
 */
package console.mw.sl.service.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.QinQConnectionEnd;
import console.mw.sl.model.connection.Vlan;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Rate;
import console.mw.sl.service.schema.RateUnit;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.schema.v2.CreateConnectionCommandArgs;
import console.mw.sl.service.schema.v2.CreateConnectionPayload;
import console.mw.sl.toolkit.SchemaValidator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

class V2ConnectionServiceImpl extends ConnectionServiceImpl {
    private Logger log = Logger.getLogger(V2ConnectionServiceImpl.class);

	public V2ConnectionServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err,
			long timeout, long timeToLive) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive);
	}
	
	public V2ConnectionServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err,
			long timeout, long timeToLive, Monitor monitor) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive, monitor);
	}


	/**
	 * Each Integer becomes a one-tag range, and each schema TagRange keeps its start and end.
	 * Anything else is logged and dropped, so [7, TagRange(100,200), "x"] yields [7-7, 100-200].
	 * An empty input gives an empty list.
	 */
	private List<Vlan.TagRange> schemaVlan2Vlan(List<Object> tags){
		List<Vlan.TagRange> result = new ArrayList<Vlan.TagRange>();
		for( Object tag : tags ){
			if( tag instanceof Integer ){
				Integer from = (Integer)tag;
				Integer to = (Integer)tag;
				result.add(new Vlan.TagRange(from, to));
			} else if( tag instanceof CreateConnectionCommandArgs.TagRange ){
            	CreateConnectionCommandArgs.TagRange range = (CreateConnectionCommandArgs.TagRange)tag;
            	result.add(new Vlan.TagRange(range.getStart(), range.getEnd()));
			} else {
				log.error("unknown tags>>>" + tag);
			}
		}
		return result;
	}
	
	/**
	 * Reduces a tag value to one Integer. An Integer is returned as is, and an ArrayList yields
	 * its first element, or that element's range start, so [TagRange(100,200), 300] gives 100. An
	 * empty list, an unknown first element or any other type gives null.
	 */
	private Integer parseTag(Object tags){
		Integer tag = null;
		if( tags instanceof Integer){
			tag = (Integer) tags;
		} else if ( tags instanceof ArrayList ){
			@SuppressWarnings("unchecked")
			ArrayList<Object> array = (ArrayList<Object>) tags;
			if( !array.isEmpty() ){
				if( array.get(0) instanceof Integer ){
					tag = (Integer)array.get(0);
				}else if( array.get(0) instanceof CreateConnectionCommandArgs.TagRange ){
					CreateConnectionCommandArgs.TagRange range = (CreateConnectionCommandArgs.TagRange)array.get(0);
					tag = range.getStart();
				}
			}
		}
		return tag;
	}
	
    @Override
    public Connection create(ConnectionEnd from, ConnectionEnd to, Long kbps) throws SLException {
        // 1. compose request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        request.setCommand(Command.CONNECTION_CREATE);
        CreateConnectionCommandArgs commandArgs = new CreateConnectionCommandArgs();
        // The plain variant carries one customer tag per end and passes null for the service tag.
        CreateConnectionCommandArgs.End source = new CreateConnectionCommandArgs.End( from.getPort(), 
        		from.getCustomer(), from.getTagged(), 
        		new CreateConnectionCommandArgs.Vlan( new CreateConnectionCommandArgs.CTag(from.getTag()), null));
        CreateConnectionCommandArgs.End dest = new CreateConnectionCommandArgs.End( to.getPort(),
        		to.getCustomer(), to.getTagged(), 
        		new CreateConnectionCommandArgs.Vlan(new CreateConnectionCommandArgs.CTag(to.getTag()), null));
        commandArgs.setSource(source);
        commandArgs.setDestination(dest);
        // Without kbps no rate is set, so the request carries no bandwidth.
        if(kbps != null) {
            Rate rate = new Rate();
            rate.setValue(kbps);
            rate.setUnit(RateUnit.kbps);
            commandArgs.setRate(rate);
        }
        request.setCommandArgs(commandArgs);
        if( log.isDebugEnabled() ){
        	// The debug JSON comes from a Gson without the tag adapters, so it may not match the
        	// JSON that is validated and sent.
        	log.debug("[create][request]" + new Gson().toJson(request));
        }
        
        // This Gson, with the CTag and STag adapters, is handed to both the schema validator and
        // sendMessage, so both serialize tags the same way.
        final Gson gson = new GsonBuilder().registerTypeAdapter(CreateConnectionCommandArgs.CTag.class, new CreateConnectionCommandArgs.CTagAdapter())
				.registerTypeAdapter(CreateConnectionCommandArgs.STag.class, new CreateConnectionCommandArgs.STagAdapter()).create();
		// The TypeToken keeps the generic type, so the reply can be parsed as
		// TemplateResponse<CreateConnectionPayload>.
		Type type = new TypeToken<TemplateResponse<CreateConnectionPayload>>() {}.getType();
		try {
			SchemaValidator.validateSchema(SchemaValidator.loadResource("schema/L2/connection/create/request.json"),
					gson.toJson(request));
		} catch (Exception e) {
			// A request that fails the schema is never sent. The failure becomes an SLException
			// with the BAD_REQUEST code and the validator's message, carrying the request and a
			// Response with the same id.
			e.printStackTrace();
			Response response = new Response();
			response.setCode(Code.BAD_REQUEST.getCode());
			response.setError(e.getMessage());
			response.setId(request.getId());
			throw new SLException(response.getError(), response.getCode(), request, response, null);
		}

		TemplateResponse<CreateConnectionPayload> response = this.sendMessage(request, type, gson);
		CreateConnectionPayload payload = response.getPayload();

		try {
			SchemaValidator.validateSchema(SchemaValidator.loadResource("schema/L2/connection/create/response.json"),
					gson.toJson(response));
		} catch (Exception e) {
			// A response that fails its schema is only printed, and the method still builds the
			// connection from the payload.
			e.printStackTrace();
		}
        // The ends are taken from copy() and filled with the tagging the service actually
        // assigned, which may differ from what was requested.
        from = from.copy();
        from.setTagged(payload.getSource().getTagged());
        from.setTag(this.parseTag(payload.getSource().getVlan().getCustomer().getTags()));
        to = to.copy();
        to.setTagged(payload.getDestination().getTagged());
        to.setTag(this.parseTag(payload.getDestination().getVlan().getCustomer().getTags()));
		// A new connection is reported as ENABLED and keyed by the UUID from the payload.
		Connection connection = new Connection(payload.getConnectionUuid(), from, to, ConnectionStatus.ENABLED);
        if( log.isDebugEnabled() ){
        	log.debug("[create][response]" + connection);
        }
        return connection;
    }
    
    /**
     * In the QinQ variant the customer tags are an optional list of ranges, and a service tag
     * object is sent for every end.
     */
    @Override
    public Connection create(QinQConnectionEnd from, QinQConnectionEnd to, Long kbps) throws SLException {
        // 1. compose request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        request.setCommand(Command.CONNECTION_CREATE);
        CreateConnectionCommandArgs commandArgs = new CreateConnectionCommandArgs();
        CreateConnectionCommandArgs.End source = new CreateConnectionCommandArgs.End(from.getPort(), 
        		from.getCustomer(), from.getTagged(), 
        		new CreateConnectionCommandArgs.Vlan(from.getcTags()==null ? null : new CreateConnectionCommandArgs.CTag(from.getcTags()), 
        				new CreateConnectionCommandArgs.STag(from.getsTag())));
        CreateConnectionCommandArgs.End dest = new CreateConnectionCommandArgs.End(to.getPort(), 
        		to.getCustomer(), to.getTagged(), 
        		new CreateConnectionCommandArgs.Vlan(to.getcTags()==null?null:new CreateConnectionCommandArgs.CTag(to.getcTags()), 
        				new CreateConnectionCommandArgs.STag(to.getsTag())));
        commandArgs.setSource(source);
        commandArgs.setDestination(dest);
        if(kbps != null) {
            Rate rate = new Rate();
            rate.setValue(kbps);
            rate.setUnit(RateUnit.kbps);
            commandArgs.setRate(rate);
        }
        request.setCommandArgs(commandArgs);
        if( log.isDebugEnabled() ){
        	log.debug("[create][request]" + new Gson().toJson(request));
        }
        
        final Gson gson = new GsonBuilder().registerTypeAdapter(CreateConnectionCommandArgs.CTag.class, new CreateConnectionCommandArgs.CTagAdapter())
				.registerTypeAdapter(CreateConnectionCommandArgs.STag.class, new CreateConnectionCommandArgs.STagAdapter()).create();
		Type type = new com.google.gson.reflect.TypeToken<TemplateResponse<CreateConnectionPayload>>() {}.getType();
		try {
			SchemaValidator.validateSchema(SchemaValidator.loadResource("schema/L2/connection/create/request.json"),
					gson.toJson(request));
		} catch (Exception e) {
			e.printStackTrace();
			Response response = new Response();
			response.setCode(Code.BAD_REQUEST.getCode());
			response.setError(e.getMessage());
			response.setId(request.getId());
			throw new SLException(response.getError(), response.getCode(), request, response, null);
		}

		TemplateResponse<CreateConnectionPayload> response = this.sendMessage(request, type, gson);
		CreateConnectionPayload payload = response.getPayload();

		try {
			SchemaValidator.validateSchema(SchemaValidator.loadResource("schema/L2/connection/create/response.json"),
					gson.toJson(response));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        from = (QinQConnectionEnd)from.copy();
        from.setTagged(payload.getSource().getTagged());
        CreateConnectionCommandArgs.End sourceEnd = payload.getSource();
        // A missing service or customer section in the reply clears the matching field rather than
        // keeping the requested value.
        if( sourceEnd.getVlan().getService() != null ){
        	from.setsTag(sourceEnd.getVlan().getService().getTag());
        } else {
        	from.setsTag(null);
        }
        if( sourceEnd.getVlan().getCustomer() != null ) {
        	Object tags = sourceEnd.getVlan().getCustomer().getTags();
        	// Customer tags may come back as one Integer, wrapped here as a single range (300
        	// becomes 300-300), or as a list passed to schemaVlan2Vlan.
        	if( tags instanceof Integer ){
        		List<Vlan.TagRange> ranges = new ArrayList<Vlan.TagRange>();
        		Integer tag = (Integer) tags;
				ranges.add(new Vlan.TagRange(tag, tag));
				from.setcTags(ranges);
        	} else {
        		from.setcTags(schemaVlan2Vlan((List<Object>) tags));
        	}
        } else {
        	from.setcTags(null);
        }
        
        // The destination end is rebuilt by the same rules as the source.
        to = (QinQConnectionEnd)to.copy();
        to.setTagged(payload.getDestination().getTagged());
        CreateConnectionCommandArgs.End destEnd = payload.getDestination();
        if( destEnd.getVlan().getService() != null ){
        	to.setsTag(destEnd.getVlan().getService().getTag());
        } else {
        	to.setsTag(null);
        }
        if( destEnd.getVlan().getCustomer() != null ){
        	Object tags = destEnd.getVlan().getCustomer().getTags();
        	if( tags instanceof Integer ){
        		List<Vlan.TagRange> ranges = new ArrayList<Vlan.TagRange>();
        		Integer tag = (Integer) tags;
				ranges.add(new Vlan.TagRange(tag, tag));
				to.setcTags(ranges);
        	} else {
        		to.setcTags(schemaVlan2Vlan((List<Object>) tags));
        	}
        } else {
        	to.setcTags(null);
        }

		Connection connection = new Connection(payload.getConnectionUuid(), from, to, ConnectionStatus.ENABLED);
        if( log.isDebugEnabled() ){
        	log.debug("[create][response]" + connection);
        }
        return connection;
    }
}
