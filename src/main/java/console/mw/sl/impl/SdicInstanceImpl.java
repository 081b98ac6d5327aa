/*
 * Wraps one sdic, addressed by its id, and turns each lifecycle, peer, bandwidth, password and
 * port operation into a command sent through the SdiService it was built with. Every remote call
 * follows the same path. It fills a command-args object with this instance's id (or a peer or port
 * id), calls the service and maps the response code through CodeToolkit. When the code is not ok,
 * it throws SLRuntimeException carrying the code, its description and the whole response. A
 * checked SLException from the service is rewrapped as SLRuntimeException too, so callers see only
 * unchecked exceptions. Peers come back as Peer objects whose source is this instance.
 */
package console.mw.sl.impl;

import console.mw.sl.SdicInstance;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.model.sdic.Peer;
import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.model.sdic.SdicStatus;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.SdiService;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.PeersPayload;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.sdi.schema.AddPeerCommandArgs;
import console.mw.sl.service.sdi.schema.AddPeerPayload;
import console.mw.sl.service.sdi.schema.AddPortCommandArgs;
import console.mw.sl.service.sdi.schema.GetStatusPayload;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;
import console.mw.sl.service.sdi.schema.SetBandwidthCommandArgs;
import console.mw.sl.service.sdi.schema.UpdatePasswordCommandArgs;
import console.mw.sl.service.sdi.schema.UpdatePeerCommandArgs;
import console.mw.sl.toolkit.ObjectToolkit;

import java.util.ArrayList;
import java.util.List;

public class SdicInstanceImpl implements SdicInstance {
	private SdiService service;
	/**
	 * Set once in the constructor from sdic.getId(); setSdic does not touch it, so every command
	 * keeps targeting this id even after a different Sdic is set.
	 */
	private String id;
	private Sdic sdic;

	/**
	 * 
	 * @param sdic the sdic object
	 * @param service the api point
	 */
	public SdicInstanceImpl(Sdic sdic, SdiService service) {
		// Both arguments are required, so a null fails here with IllegalArgumentException instead
		// of a NullPointerException on the first command.
		if (sdic == null || service == null)
			throw new IllegalArgumentException();
		this.sdic = sdic;
		this.id = sdic.getId();
		this.service = service;
	}
	/**
	 * Create an sdic instance just for operation,
	 * not for read it's properties
	 * @param id the sdic id
	 * @param service the api point
	 */
	public SdicInstanceImpl(String id,SdiService service){
		// Builds a Sdic from the id alone so the main constructor can read the id back from it;
		// getSdic then returns that bare object.
		this(new Sdic(id),service);
	}

	/**
	 * Replaces only the object returned by getSdic; the id used in commands stays as the
	 * constructor set it.
	 */
	public void setSdic(Sdic sdic){
		this.sdic=sdic;
	}

	@Override
	public void start() {
		// start, stop, provision, deallocate and destory each send only this sdic's uuid and
		// differ only in the service method they call.
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		commandArgs.setUuid(id);
		try {
			Response response = service.start(commandArgs);
			// CodeToolkit maps the raw response code to a Code; any code whose isOk is false
			// becomes an exception that keeps the response for diagnosis.
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			// Checked service failures are rewrapped so the SdicInstance methods need no throws
			// clause.
			throw new SLRuntimeException(e);
		}
	}
	@Override
	public void stop() {
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		commandArgs.setUuid(id);
		try {
			Response response = service.stop(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public void provision() {
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		commandArgs.setUuid(id);
		try {
			Response response = service.provision(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public void deallocate() {
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		commandArgs.setUuid(id);
		try {
			Response response = service.deallocate(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public void destory() {
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		commandArgs.setUuid(id);
		try {
			Response response = service.destroy(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}
	@Override
	public Peer addPeer(SdicInstance sdic) {
		// Delegates with a null bandwidth, which leaves the traffic-control part of the command
		// unset.
		return addPeer(sdic, null);
	}
	
	@Override
	public Peer addPeer(SdicInstance sdic, Bandwidth bandwidth) {
		// Rejects a null target and any target whose id equals this instance's id, so a sdic is
		// never peered with itself.
		if (sdic == null||sdic.getId().equals(id))
			throw new IllegalArgumentException("can't peer to itself");
		AddPeerCommandArgs commandArgs = new AddPeerCommandArgs();
		// This sdic is sent as the router and the other as the peer; the returned Peer's source
		// and target follow the same order.
		commandArgs.setRouter(id);
		commandArgs.setPeer(sdic.getId());
		if(bandwidth!=null){
			// Traffic control is attached only when a bandwidth is given, converted to a rate by
			// SdiManagerImpl.convertBW2Rate.
			commandArgs.setTc(new AddPeerCommandArgs.TrafficControl(SdiManagerImpl.convertBW2Rate(bandwidth)));
		}
		try {
			TemplateResponse<AddPeerPayload> response = service
					.addPeer(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
			AddPeerPayload payload = response.getPayload();
			// The new link's id comes from the uuid in the response payload, not from either sdic
			// id.
			Peer peer = new Peer(payload.getUuid());
			peer.setSource(this);
			peer.setTarget(sdic);
			return peer;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public void updatePeer(Peer peer, Bandwidth bandwidth) {
		// Only the peer id is sent, so a Peer with a null or empty id is rejected before any
		// remote call.
		if (peer == null || ObjectToolkit.oneIsNullOrEmpty(peer.getId()))
			throw new IllegalArgumentException("peer.id is required,peer="
					+ peer);
		UpdatePeerCommandArgs commandArgs = new UpdatePeerCommandArgs();
		commandArgs.setUuid(peer.getId());
		// The link is addressed by the peer id alone; this sdic's id is not part of the update
		// command.
		commandArgs.setRate(SdiManagerImpl.convertBW2Rate(bandwidth));
		try {
			Response response = service.updatePeer(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}
	
	@Override
	public void removePeer(Peer peer) {
		if (peer == null || ObjectToolkit.oneIsNullOrEmpty(peer.getId()))
			throw new IllegalArgumentException("peer.id is required,peer="
					+ peer);
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		// The command uuid is the peer link's id, and this instance's id is not sent at all.
		commandArgs.setUuid(peer.getId());
		try {
			Response response = service.removePeer(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public List<Peer> listPeers() {
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		commandArgs.setUuid(id);
		try {
			TemplateResponse<PeersPayload> response = service
					.listPeers(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
			// The payload holds only peer ids, so each Peer gets this instance as source and no
			// target; an empty id list yields an empty result list.
			List<String> peerIds = response.getPayload().getPeers();
			List<Peer> peers = new ArrayList<Peer>();
			for (String peerId : peerIds) {
				Peer peer = new Peer(peerId);
				peer.setSource(this);
				peers.add(peer);
			}
			return peers;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public SdicStatus getStatus() {
		SdicCommandArgs commandArgs = new SdicCommandArgs();
		commandArgs.setUuid(id);
		try {
			TemplateResponse<GetStatusPayload> response = service
					.getStatus(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
			GetStatusPayload payload = response.getPayload();
			// The status string from the payload is mapped to an SdicStatus by SdicStatus.parse.
			return SdicStatus.parse(payload.getStatus());
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public Sdic getSdic() {
		// Returns the Sdic given to the constructor or to setSdic; with the id-only constructor it
		// is the bare Sdic built from the id.
		return sdic;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void disable(Peer peer) {
		// Always throws UnsupportedOperationException, whatever peer is passed.
		throw new UnsupportedOperationException();
	}

	@Override
	public void enable(Peer peer) {
		// Always throws UnsupportedOperationException, like disable.
		throw new UnsupportedOperationException();
	}

	@Override
	public void updatePassword(String password) {
		UpdatePasswordCommandArgs commandArgs = new UpdatePasswordCommandArgs();
		// Addresses this sdic as the router and passes the password as given, with no null or
		// empty check here.
		commandArgs.setRouter(id);
		commandArgs.setPassword(password);
		try {
			Response response = service.updatePassword(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}
	@Override
	public void setBandwidth(Bandwidth bandwidth) {
		SetBandwidthCommandArgs commandArgs = new SetBandwidthCommandArgs();
		commandArgs.setUuid(id);
		// The bandwidth goes through the same SdiManagerImpl.convertBW2Rate used for peer links,
		// so both paths share one conversion.
		commandArgs.setBandwidth(SdiManagerImpl.convertBW2Rate(bandwidth));
		try {
			Response response = service.setBandwidth(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}
	
	@Override
	public void addPort(Port port) {
		// The port must have a non-empty id because only that id is sent, together with this
		// sdic's id, to attach the port.
		if (port == null || ObjectToolkit.oneIsNullOrEmpty(port.getId()))
			throw new IllegalArgumentException("a valid port is required,port="+port);
		AddPortCommandArgs commandArgs = new AddPortCommandArgs();
		commandArgs.setUuid(id);
		commandArgs.setPortUuid(port.getId());
		try {
			Response response = service.addPort(commandArgs);
			Code code = CodeToolkit.getCode(response.getCode());
			if (!code.isOk()) {
				throw new SLRuntimeException(new SLException(code
						.getDescription(), code.getCode(), response));
			}
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}
	
	
}
