/*
 * Fetches point-of-presence and metro data over messaging and converts the reply payloads into
 * model objects. Each method builds a Request with a fresh random UUID id, a Command and its args,
 * then calls the inherited sendMessage with the Gson payload type and MonitorLevel.WARNING. Detail
 * replies are mapped field by field into PopImpl or Metro, and single-item lookups take only the
 * first list entry. A missing list, or an empty one for single lookups, ends in SLException with
 * NOT_FOUND; no response code is checked in this class, and each payload is read directly.
 */
package console.mw.sl.service.impl;

import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.monitor.model.MonitorLevel;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.model.pop.Feature;
import console.mw.sl.model.pop.Geo;
import console.mw.sl.model.pop.Metro;
import console.mw.sl.model.pop.Pop;
import console.mw.sl.model.pop.impl.PopImpl;
import console.mw.sl.service.PopService;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.CommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.schema.pop.GetAllMetroPayload;
import console.mw.sl.service.schema.pop.GetAllPopsCommandArgs;
import console.mw.sl.service.schema.pop.GetAllPopsPayload;
import console.mw.sl.service.schema.pop.GetMetroDetailCommandArgs;
import console.mw.sl.service.schema.pop.GetMetroDetailPayload;
import console.mw.sl.service.schema.pop.GetPopDetailCommandArgs;
import console.mw.sl.service.schema.pop.GetPopDetailPayload;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Package-private, so it can only be referenced by name from within console.mw.sl.service.impl.
 */
class PopServiceImpl extends MessageService implements PopService {
	
	/**
	 * Every debug call below is wrapped in isDebugEnabled, so its string concatenation runs only
	 * when debug output is on.
	 */
	private Logger log = Logger.getLogger(PopServiceImpl.class);
	
	
	
	public PopServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err, long timeout, long timeToLive) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive);
	}
	
	public PopServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err, long timeout, long timeToLive, Monitor monitor) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive, monitor);
	}



	/**
	 * Returns the pop id list from the POP_GET_ALL reply for one metro exactly as received. The
	 * result can therefore be null or empty, and no NOT_FOUND is raised here.
	 */
	@Override
	public List<String> getPopIds(String metroId) throws SLException {
		if(log.isDebugEnabled()){
			log.debug("[getPops]metroId="+metroId);
		}
		
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.POP_GET_ALL);
		GetAllPopsCommandArgs commandArgs = new GetAllPopsCommandArgs();
		commandArgs.setMetro(metroId);
		request.setCommandArgs(commandArgs);
		
		Type type = new TypeToken<TemplateResponse<GetAllPopsPayload>>(){}.getType();
		TemplateResponse<GetAllPopsPayload> response = sendMessage(request, type, MonitorLevel.WARNING);
		GetAllPopsPayload payload = response.getPayload();
		List<String> pops = payload.getPops();
		if(log.isDebugEnabled()){
			log.debug("[getPops]"+pops);
		}
		return pops;
	}

	/**
	 * Looks up one pop by metro and pop id and uses only the first pop in the reply. A null or
	 * empty list throws NOT_FOUND, and unlike getPops, features are not copied onto the result.
	 */
	@Override
	public Pop getPop(String metroId, String popId) throws SLException {
		if(log.isDebugEnabled()){
			log.debug("[getPop]metroId="+metroId+",popId="+popId);
		}
		
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.POP_GET_DETAIL);
		GetPopDetailCommandArgs commandArgs = new GetPopDetailCommandArgs();
		commandArgs.setMetro(metroId);
		commandArgs.setPop(popId);
		request.setCommandArgs(commandArgs);
		
		Type type = new TypeToken<TemplateResponse<GetPopDetailPayload>>(){}.getType();
		TemplateResponse<GetPopDetailPayload> response = sendMessage(request, type, MonitorLevel.WARNING);
		GetPopDetailPayload payload = response.getPayload();
		List<GetPopDetailPayload.Pop> pops = payload.getPops();
		
		if(pops != null && !pops.isEmpty()){
			GetPopDetailPayload.Pop pop = pops.get(0);
			PopImpl p = new PopImpl();
			p.setId(pop.getPopUuid());
			p.setAddress(pop.getAddress());
			p.setCampus(pop.getCampus());
			p.setCity(pop.getCity());
			p.setCountry(pop.getCountry());
			p.setFacilityName(pop.getFacilityName());
			p.setFacilityOperator(pop.getFacilityOperator());
			GetPopDetailPayload.GeoLocation geo = pop.getLatlng();
			// A missing latlng means setGeo is never called on this PopImpl; the pop is still
			// returned, and only a warning is logged.
			if(geo != null){
				p.setGeo(new Geo(geo.getLat(), geo.getLng()));
			}else{
				// The warning names the pop by getId, a different getter from the getPopUuid value
				// stored as the id.
				log.warn("Pop("+pop.getId()+") has no latlng data");
			}
			p.setOnNet(pop.getOnNet());
			p.setOperator(pop.getOperator());
			p.setMetroId(pop.getMetro());
			
			if(log.isDebugEnabled()){
				log.debug("[getPop]"+p);
			}
			
			return p;
		}else{
			throw new SLException(Code.NOT_FOUND);
		}
	}

	/**
	 * Lists metro ids with METRO_LIST, which takes no specific args, so a plain CommandArgs is
	 * sent. The list is returned as received, possibly null, and the debug line logs only its
	 * size.
	 */
	@Override
	public List<String> getMetroIds() throws SLException {
		if(log.isDebugEnabled()){
			log.debug("[getMetroIds]");
		}
		
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.METRO_LIST);
		CommandArgs defaultCommandArgs = new CommandArgs();
		request.setCommandArgs(defaultCommandArgs);
		
		Type type = new TypeToken<TemplateResponse<GetAllMetroPayload>>(){}.getType();
		TemplateResponse<GetAllMetroPayload> response = sendMessage(request, type, MonitorLevel.WARNING);
		GetAllMetroPayload payload = response.getPayload();
		
		List<String> metros = payload.getMetros();
		if(log.isDebugEnabled()){
			log.debug("[getMetros]"+(metros == null ? null : metros.size()));
		}
		return metros;
	}

	/**
	 * Fetches one metro by id with METRO_GET and maps only the first entry, with uuid as the id
	 * and label as the name. A null or empty list throws NOT_FOUND.
	 */
	@Override
	public Metro getMetro(String id) throws SLException {
		if(log.isDebugEnabled()){
			log.debug("[getMetro]id="+id);
		}
		
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.METRO_GET);
		GetMetroDetailCommandArgs defaultCommandArgs = new GetMetroDetailCommandArgs();
		defaultCommandArgs.setMetro(id);
		request.setCommandArgs(defaultCommandArgs);
		
		Type type = new TypeToken<TemplateResponse<GetMetroDetailPayload>>(){}.getType();
		TemplateResponse<GetMetroDetailPayload> response = sendMessage(request, type, MonitorLevel.WARNING);
		GetMetroDetailPayload payload = response.getPayload();
		
		List<GetMetroDetailPayload.Metro> metros = payload.getMetros();
		if(metros != null && !metros.isEmpty()){
			
			Metro metro = new Metro();
			metro.setId(metros.get(0).getUuid());
			metro.setName(metros.get(0).getLabel());
			if(log.isDebugEnabled()){
				log.debug("[getMetro]"+metro);
			}
			return metro;
		}else{
			throw new SLException(Code.NOT_FOUND);
		}
	}


	/**
	 * Sends POP_GET_DETAIL with empty args, unlike getPop, which sets metro and pop, and maps
	 * every pop in the reply. A null list throws NOT_FOUND, while an empty list yields an empty
	 * result.
	 */
	@Override
	public List<Pop> getPops() throws SLException {
		if(log.isDebugEnabled()){
			log.debug("[getPops]");
		}
		
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.POP_GET_DETAIL);
		GetPopDetailCommandArgs commandArgs = new GetPopDetailCommandArgs();
		request.setCommandArgs(commandArgs);
		
		Type type = new TypeToken<TemplateResponse<GetPopDetailPayload>>(){}.getType();
		TemplateResponse<GetPopDetailPayload> response = sendMessage(request, type, MonitorLevel.WARNING);
		GetPopDetailPayload payload = response.getPayload();
		List<Pop> result = new ArrayList<Pop>();
		List<GetPopDetailPayload.Pop> pops = payload.getPops();
		
		if(pops != null){
			for(GetPopDetailPayload.Pop pop:pops){
				PopImpl p = new PopImpl();
				p.setId(pop.getPopUuid());
				p.setAddress(pop.getAddress());
				p.setCampus(pop.getCampus());
				p.setCity(pop.getCity());
				p.setCountry(pop.getCountry());
				p.setFacilityName(pop.getFacilityName());
				p.setFacilityOperator(pop.getFacilityOperator());
				GetPopDetailPayload.GeoLocation geo = pop.getLatlng();
				if(geo != null){
					p.setGeo(new Geo(geo.getLat(), geo.getLng()));
				}else{
					log.warn("Pop("+pop.getId()+") has no latlng data");
				}
				p.setOnNet(pop.getOnNet());
				p.setOperator(pop.getOperator());
				p.setMetroId(pop.getMetro());
				
				// Each feature string goes through Feature.parse, and strings it returns null for
				// are dropped; for example, ["a","b"] where only "a" parses gives one Feature. A
				// null list gives an empty feature list, so setFeatures never receives null.
				List<String> featureStrs = pop.getFeatures();
				List<Feature> features = new ArrayList<Feature>();
				if(featureStrs != null){
					for(String f:featureStrs){
						Feature feature = Feature.parse(f);
						if(feature != null){
							features.add(feature);
						}
					}
				}
				p.setFeatures(features);
				
				
				result.add(p);
			}
		}else{
			throw new SLException(Code.NOT_FOUND);
		}
		if(log.isDebugEnabled()){
			log.debug("[getPops]"+result.size());
		}
		return result;
	}

	

	/**
	 * Sends METRO_GET with no metro set, the same command getMetro uses with an id, and converts
	 * every entry. A null list throws NOT_FOUND, while an empty one returns an empty list.
	 */
	@Override
	public List<Metro> getMetros() throws SLException {
		if(log.isDebugEnabled()){
			log.debug("[getMetros]");
		}
		
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.METRO_GET);
		GetMetroDetailCommandArgs defaultCommandArgs = new GetMetroDetailCommandArgs();
		request.setCommandArgs(defaultCommandArgs);
		
		Type type = new TypeToken<TemplateResponse<GetMetroDetailPayload>>(){}.getType();
		TemplateResponse<GetMetroDetailPayload> response = sendMessage(request, type, MonitorLevel.WARNING);
		GetMetroDetailPayload payload = response.getPayload();
		
		List<GetMetroDetailPayload.Metro> metros = payload.getMetros();
		if(metros != null){
			List<Metro> result = new ArrayList<Metro>();
			for(GetMetroDetailPayload.Metro m:metros){
				Metro metro = new Metro();
				metro.setId(m.getUuid());
				metro.setName(m.getLabel());
				result.add(metro);
			}
			if(log.isDebugEnabled()){
				log.debug("[getMetros]"+result.size());
			}
			return result;
		}else{
			throw new SLException(Code.NOT_FOUND);
		}
	}

	
	
}
