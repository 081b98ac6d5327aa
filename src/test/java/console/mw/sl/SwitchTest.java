/*
 * Tests the switch and VLAN managers of the shared service layer against the simulator. Ports are
 * allocated through the base class's helper, and each test allocates its own fresh ports so states
 * set in one test do not touch another. Refusals by the simulator surface as SLRuntimeException,
 * while missing or blank arguments give IllegalArgumentException. One test also creates a
 * connection to show that a port in use cannot be deallocated.
 */
package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.port.AllocatePortRequest;
import console.mw.sl.model.port.LoaRequest;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.port.PortConfiguraton;
import console.mw.sl.model.port.PortStatus;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Port speeds, allocation, state, LOA, configuration, deallocation and VLAN tags.
 */
public class SwitchTest extends SimulatorTest {

	@Test
	public void availableSpeeds() {
		List<Integer> speeds = sl.getSwitchManager().getAvailableSpeeds(POP_A);
		// containsAll makes order and extra speeds irrelevant.
		assertTrue(speeds.containsAll(Arrays.asList(1000, 10000, 100)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void blankPopHasNoSpeeds() {
		sl.getSwitchManager().getAvailableSpeeds(" ");
	}

	@Test
	public void allocatePort() {
		// Takes whatever speed is listed first, so the test does not depend on a fixed value.
		int speed = sl.getSwitchManager().getAvailableSpeeds(POP_A).get(0);
		Port port = allocate(POP_A, speed);
		assertNotNull(port.getId());
		assertEquals(POP_A, port.getPopId());
		assertEquals(Integer.valueOf(speed), port.getSpeed());
		// A newly allocated port reports UNKNOWN until it is enabled.
		assertEquals(PortStatus.UNKNOWN, port.getStatus().getPort_status());
	}

	@Test
	public void allocateNeedsPopAndSpeed() {
		// Each required field is left out in turn: first the pop with a speed set, then the speed
		// with a pop set, so each check is hit on its own.
		AllocatePortRequest request = new AllocatePortRequest();
		request.setSpeed(1000);
		try {
			sl.getSwitchManager().allocatePort(request);
			fail();
		} catch (IllegalArgumentException e) {
		}
		request.setPopId(POP_A);
		request.setSpeed(null);
		try {
			sl.getSwitchManager().allocatePort(request);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test(expected = SLRuntimeException.class)
	public void noFreeSlotIsRefused() {
		// Allocation at a speed the simulator has no free slot for at POP_A is refused.
		allocate(POP_A, 40000);
	}

	@Test
	public void portState() {
		SwitchManager switches = sl.getSwitchManager();
		Port port = allocate(POP_A, 1000);
		assertTrue(switches.enablePort(port));
		assertEquals(PortStatus.ENABLED, port.getStatus().getPort_status());
		assertEquals(PortStatus.ENABLED, switches.getPortLinkStatus(port).getPort_status());
		assertTrue(switches.disablePort(port));
		assertEquals(PortStatus.DISABLED, switches.getPortLinkStatus(port).getPort_status());
	}

	@Test
	public void portWithoutIdIsRefused() {
		SwitchManager switches = sl.getSwitchManager();
		Port port = new Port();
		try {
			switches.enablePort(port);
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			switches.getPortLinkStatus(port);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void letterOfAuthorisation() {
		Port port = allocate(POP_A, 1000);
		assertTrue(sl.getSwitchManager().requestLoa(
				new LoaRequest(port.getId(), Collections.singletonList("noc@example.com"), "customer-1")));
		// The simulator wants at least one address to send it to.
		try {
			sl.getSwitchManager().requestLoa(new LoaRequest(port.getId(), Collections.<String>emptyList(), null));
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test
	public void letterOfAuthorisationNeedsPort() {
		try {
			sl.getSwitchManager().requestLoa(new LoaRequest(null, Collections.singletonList("noc@example.com"), null));
			fail();
		} catch (IllegalArgumentException e) {
			// The message names the missing field by its path in the request.
			assertEquals("request.portId is required", e.getMessage());
		}
	}

	@Test
	public void configurePort() {
		Port port = allocate(POP_A, 1000);
		// True means the simulator accepted the configuration for an allocated port.
		assertTrue(sl.getSwitchManager().configurePort(port, new PortConfiguraton(500000, 64)));
	}

	@Test
	public void deallocatePort() {
		SwitchManager switches = sl.getSwitchManager();
		Port port = allocate(POP_A, 100);
		// Deallocation returns true. Afterwards, calls on the port fail in the simulator rather
		// than as bad arguments.
		assertTrue(switches.deallocatePort(port));
		// A deallocated port is gone from the simulator.
		try {
			switches.enablePort(port);
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test
	public void portWithConnectionIsNotDeallocated() {
		// A connection between a and z puts a in use, so deallocating it is refused.
		Port a = allocate(POP_A, 10000);
		Port z = allocate(POP_A, 1000);
		sl.getConnectionManager().create(new ConnectionEnd("customer-1", a.getId()),
				new ConnectionEnd("customer-1", z.getId()), null);
		try {
			sl.getSwitchManager().deallocatePort(a);
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test
	public void freeVlanTags() {
		List<Integer> tags = sl.getVlanManager().getAvaliableTags(allocate(POP_A, 1000));
		// On a fresh port every tag from 1 up is free: 4095 tags, starting at 1.
		assertEquals(4095, tags.size());
		assertEquals(Integer.valueOf(1), tags.get(0));
	}

	@Test(expected = IllegalArgumentException.class)
	public void freeVlanTagsNeedPort() {
		// A Port with no id is refused as an argument.
		sl.getVlanManager().getAvaliableTags(new Port());
	}
}
