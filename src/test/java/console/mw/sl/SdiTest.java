/*
 * Tests the SDIC manager of the shared service layer against the simulator. The tests create an
 * instance from a port, read it back and find it by customer ASN and port. They also drive its
 * status through the lifecycle, link peers, and change password, bandwidth and ports. Every
 * instance is built by the create helper from fixed ASNs, password and customer, so assertions
 * compare against those constants. ServiceLayerDB is read directly to see what the simulator
 * stored.
 */
package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.model.sdic.CreateSdicRequest;
import console.mw.sl.model.sdic.GetSdicRequest;
import console.mw.sl.model.sdic.Peer;
import console.mw.sl.model.sdic.RateUnit;
import console.mw.sl.model.sdic.SdicStatus;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * SDIC routers, their lifecycle, peers and settings.
 */
public class SdiTest extends SimulatorTest {
	private static final long CUSTOMER_ASN = 65001L;
	private static final long SDIC_ASN = 64512L;

	/**
	 * Only the port id varies between calls, so tests that need distinct instances pass distinct
	 * port ids.
	 */
	private static SdicInstance create(String portId) {
		CreateSdicRequest request = new CreateSdicRequest();
		request.setPortId(portId);
		request.setCustomerAsn(CUSTOMER_ASN);
		request.setSdicAsn(SDIC_ASN);
		request.setPassword("secret");
		request.setCustomerId("customer-1");
		return sl.getSdiManager().create(request);
	}

	@Test
	public void createGetAndFind() {
		String portId = "sdic-port-" + System.nanoTime();
		SdicInstance sdic = create(portId);
		assertNotNull(sdic.getId());
		assertEquals(Long.valueOf(SDIC_ASN), sdic.getSdic().getAsn());
		assertEquals(Long.valueOf(CUSTOMER_ASN), sdic.getSdic().getCer().getAsn());
		// The request sets no addresses, so these IPs come from the simulator's reply.
		assertEquals("10.10.10.11", sdic.getSdic().getCer().getIp().getIpv4());
		// A layer of its own has no cached instance and asks the simulator.
		SdicInstance fetched = platform.get(null).getSdiManager().get(sdic.getId());
		// assertNotSame shows the second layer built its own instance rather than returning the
		// first layer's.
		assertNotSame(sdic, fetched);
		assertEquals(Integer.valueOf(200), fetched.getSdic().getVlan());
		assertEquals("10.10.10.10", fetched.getSdic().getIp().getIpv4());

		GetSdicRequest find = new GetSdicRequest();
		find.setCustomerAsn(CUSTOMER_ASN);
		find.setPortId(portId);
		assertEquals(Collections.singletonList(sdic.getId()), sl.getSdiManager().getSdicIds(find));
	}

	@Test
	public void passwordStaysOutOfText() throws Exception {
		CreateSdicRequest request = new CreateSdicRequest();
		request.setPassword("secret");
		request.setBandwidth(new Bandwidth(10, RateUnit.Mbps));
		assertFalse(request.toString().contains("secret"));
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(request);
		SdicInstance sdic = create("sdic-port-text");
		assertFalse(ServiceLayerDB.get(sdic.getId()).toString().contains("secret"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void blankIdIsRefused() {
		sl.getSdiManager().get(" ");
	}

	@Test
	public void lifecycle() {
		SdicInstance sdic = create("sdic-port-lifecycle");
		assertEquals(SdicStatus.ALLOCATED, sdic.getStatus());
		sdic.provision();
		assertEquals(SdicStatus.PROVISIONED, sdic.getStatus());
		sdic.start();
		assertEquals(SdicStatus.UP, sdic.getStatus());
		sdic.stop();
		assertEquals(SdicStatus.DOWN, sdic.getStatus());
		sdic.destory();
		assertEquals(SdicStatus.DESTROYED, sdic.getStatus());
		sdic.deallocate();
		try {
			sdic.getStatus();
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test
	public void stepOutOfOrderIsRefused() {
		SdicInstance sdic = create("sdic-port-order");
		try {
			sdic.start();
			fail();
		} catch (SLRuntimeException e) {
		}
		try {
			sdic.destory();
			fail();
		} catch (SLRuntimeException e) {
		}
		assertEquals(SdicStatus.ALLOCATED, sdic.getStatus());
	}

	@Test
	public void peers() {
		SdicInstance hub = create("sdic-port-hub");
		SdicInstance spoke = create("sdic-port-spoke");
		SdicInstance other = create("sdic-port-other");
		Peer peer = hub.addPeer(spoke);
		assertNotNull(peer.getId());
		assertEquals(spoke, peer.getTarget());
		Peer limited = hub.addPeer(other, new Bandwidth(10, RateUnit.Mbps));

		List<String> listed = ids(hub.listPeers());
		assertEquals(2, listed.size());
		assertTrue(listed.contains(peer.getId()));
		assertTrue(listed.contains(limited.getId()));
		// A peer is seen from both ends: the hub lists both its peers, the spoke lists only the
		// one linking it to the hub.
		assertEquals(Collections.singletonList(peer.getId()), ids(spoke.listPeers()));

		// After the update and the removal, only the limited peer remains on the hub.
		hub.updatePeer(limited, new Bandwidth(20, RateUnit.Mbps));
		hub.removePeer(peer);
		assertEquals(Collections.singletonList(limited.getId()), ids(hub.listPeers()));
		// The simulator no longer knows the peer.
		try {
			hub.updatePeer(peer, null);
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test
	public void peerWithItselfIsRefused() {
		SdicInstance sdic = create("sdic-port-self");
		// Both calls must throw IllegalArgumentException, the type these tests expect for bad
		// arguments, not the SLRuntimeException that the simulator's refusals give.
		try {
			sdic.addPeer(sdic);
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			sdic.removePeer(new Peer(null));
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void settings() {
		Port port = allocate(ServiceLayerDB.POP_UUID_4, 1000);
		SdicInstance sdic = create(port.getId());
		sdic.updatePassword("changed");
		// Reads the simulator's stored record to confirm the new password reached it.
		assertEquals("changed", ServiceLayerDB.get(sdic.getId()).getPassword());
		sdic.setBandwidth(new Bandwidth(1, RateUnit.Gbps));
		sdic.addPort(port);
		// The simulator attaches only ports it knows.
		Port unknown = new Port();
		unknown.setId("no-such-port");
		try {
			sdic.addPort(unknown);
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void portWithoutIdIsNotAdded() {
		// A Port with no id is refused as an argument.
		create("sdic-port-noid").addPort(new Port());
	}

	/**
	 * Reduces peers to their ids in order, so lists can be checked with equals and contains.
	 */
	private static List<String> ids(List<Peer> peers) {
		List<String> ids = new ArrayList<String>();
		for (Peer p : peers) {
			ids.add(p.getId());
		}
		return ids;
	}
}
