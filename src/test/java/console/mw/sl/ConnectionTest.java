/*
 * Drives the connection manager through the simulator and checks each result against
 * ServiceLayerDB, the simulator's store. Three ports are allocated once for the whole class, and
 * every test reuses them. Pairing a with z gives a same-pop connection, and pairing either with c
 * crosses pops, which changes the tags and connection types the simulator returns. The V1 tests
 * each build a separate platform on its own queue prefix and dispose it in a finally block, so the
 * shared layer is left untouched.
 */
package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.ConnectionType;
import console.mw.sl.model.connection.QinQConnectionEnd;
import console.mw.sl.model.connection.Vlan;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.model.sdic.RateUnit;
import console.mw.sl.service.schema.Code;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Connections between ports, under Version V0 and, on its own queues, V1.
 */
public class ConnectionTest extends SimulatorTest {
	/** Two ports on one pop, and one on another pop. */
	private static Port a, z, c;

	/**
	 * This runs once for the class. Several tests connect the same a and z, so the simulator must
	 * accept repeated connections on one port.
	 */
	@BeforeClass
	public static void allocatePorts() {
		a = allocate(POP_B, 1000);
		z = allocate(POP_B, 1000);
		c = allocate(ServiceLayerDB.POP_UUID_3, 1000);
	}

	/**
	 * Shared helper that connects a to z on the shared layer at 100 Mbps, for tests that need any
	 * enabled connection.
	 */
	private static Connection connect() {
		return sl.getConnectionManager().create(new ConnectionEnd("customer-1", a.getId()),
				new ConnectionEnd("customer-1", z.getId()), new Bandwidth(100, RateUnit.Mbps));
	}

	@Test
	public void createUnderV0() {
		Connection connection = connect();
		assertNotNull(ServiceLayerDB.getConnection(connection.getId()));
		assertEquals(ConnectionStatus.ENABLED, connection.getStatus());
		// The simulator's default tag, shared by both ends on one pop.
		assertEquals(Integer.valueOf(200), connection.getFrom().getTag());
		assertEquals(Integer.valueOf(200), connection.getTo().getTag());
		assertEquals(Boolean.TRUE, connection.getFrom().getTagged());
		// The from end keeps the port id that was passed in, so the ends are not swapped in the
		// reply.
		assertEquals(a.getId(), connection.getFrom().getPort());
	}

	@Test
	public void createUnderV1() {
		// A v1/ prefix keeps this platform's requests off the queues that the shared V0 layer
		// uses.
		ServiceLayerSetting setting = setting();
		setting.setQueuePrefix("v1/");
		setting.setVersion(Version.V1);
		ServiceLayerPlatform legacy = ServiceLayerPlatform.create(setting);
		try {
			// The from end asks for tag 300 through the flag-and-tag constructor. The to end asks
			// for nothing, and the bandwidth is null.
			Connection connection = legacy.get().getConnectionManager().create(
					new ConnectionEnd("customer-1", a.getId(), true, 300), new ConnectionEnd("customer-1", c.getId()),
					null);
			assertNotNull(ServiceLayerDB.getConnection(connection.getId()));
			assertEquals(Integer.valueOf(300), connection.getFrom().getTag());
			// Across pops the far end gets the simulator's 201.
			assertEquals(Integer.valueOf(201), connection.getTo().getTag());
		} finally {
			// Disposing here releases the V1 platform even when an assertion above fails.
			legacy.dispose();
		}
	}

	@Test
	public void endWithoutPortFailsTheRequestSchema() {
		// The count is taken first so the final check proves that the refused request stored
		// nothing.
		int connections = ServiceLayerDB.ID2CONNECTION.size();
		try {
			sl.getConnectionManager().create(new ConnectionEnd("customer-1", null),
					new ConnectionEnd("customer-1", z.getId()), null);
			fail();
		} catch (SLRuntimeException e) {
			// A null port is refused as a bad request, not as a missing resource.
			assertEquals(Code.CODE_BAD_REQUEST, e.getCode());
		}
		assertEquals(connections, ServiceLayerDB.ID2CONNECTION.size());
	}

	@Test
	public void createQinQ() {
		// The C-tag ranges are 10–20 and 30–30, and the S-tag is 300. A single tag is written as a
		// range with equal bounds.
		QinQConnectionEnd from = new QinQConnectionEnd("customer-1", a.getId(), true,
				Arrays.asList(new Vlan.TagRange(10, 20), new Vlan.TagRange(30, 30)), 300);
		// Null C-tags and a null S-tag leave both choices to the simulator.
		QinQConnectionEnd to = new QinQConnectionEnd("customer-1", c.getId(), true, null, null);
		Connection connection = sl.getConnectionManager().create(from, to, null);
		QinQConnectionEnd source = (QinQConnectionEnd) connection.getFrom();
		QinQConnectionEnd destination = (QinQConnectionEnd) connection.getTo();
		assertEquals(Integer.valueOf(300), source.getsTag());
		assertEquals(2, source.getcTags().size());
		assertEquals(10, source.getcTags().get(0).getFrom());
		assertEquals(20, source.getcTags().get(0).getTo());
		assertEquals(30, source.getcTags().get(1).getFrom());
		// The end with no tags gets the simulator's S-tag and no C-tags.
		assertEquals(Integer.valueOf(1000), destination.getsTag());
		assertNull(destination.getcTags());
	}

	/**
	 * The test passes only if create throws this exception, and the finally block still disposes
	 * the V1 platform.
	 */
	@Test(expected = UnsupportedOperationException.class)
	public void qinqIsUnsupportedUnderV1() {
		ServiceLayerSetting setting = setting();
		// This prefix differs from the one in createUnderV1, so the two V1 platforms never share
		// queues.
		setting.setQueuePrefix("v1q/");
		setting.setVersion(Version.V1);
		ServiceLayerPlatform legacy = ServiceLayerPlatform.create(setting);
		try {
			legacy.get().getConnectionManager().create(
					new QinQConnectionEnd("customer-1", a.getId(), true, null, 300),
					new QinQConnectionEnd("customer-1", z.getId(), true, null, 300), null);
		} finally {
			legacy.dispose();
		}
	}

	@Test
	public void connectionState() {
		ConnectionManager connections = sl.getConnectionManager();
		Connection connection = connect();
		// Each state call returns true and updates the status of the connection object passed in,
		// as the following asserts check.
		assertTrue(connections.disable(connection));
		assertEquals(ConnectionStatus.DISABLED, connection.getStatus());
		assertTrue(connections.enable(connection));
		assertEquals(ConnectionStatus.ENABLED, connection.getStatus());
		assertTrue(connections.destroy(connection));
		assertEquals(ConnectionStatus.DESTROIED, connection.getStatus());
		// Destroy removes the connection from the simulator's map, which is why the enable below
		// must throw.
		assertFalse(ServiceLayerDB.ID2CONNECTION.containsKey(connection.getId()));
		// A destroyed connection is gone.
		try {
			connections.enable(connection);
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test
	public void connectionWithoutIdIsRefused() {
		ConnectionManager connections = sl.getConnectionManager();
		// A connection with no id fails with IllegalArgumentException, unlike unknown ids, which
		// give SLRuntimeException in this class.
		Connection connection = new Connection((String) null);
		try {
			connections.disable(connection);
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			connections.destroy(connection);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void bandwidth() {
		Connection connection = connect();
		// Both a 1 Gbps value and null return true, so a null bandwidth is an accepted request.
		assertTrue(sl.getConnectionManager().setBandwith(connection, new Bandwidth(1, RateUnit.Gbps)));
		assertTrue(sl.getConnectionManager().setBandwith(connection, null));
	}

	@Test
	public void connectionTypes() {
		ConnectionManager connections = sl.getConnectionManager();
		// Same-pop ports allow only VLAN, while a with the cross-pop c allows only VPWS.
		assertEquals(Collections.singletonList(ConnectionType.VLAN),
				connections.checkAvailableConnection(a.getId(), z.getId()));
		assertEquals(Collections.singletonList(ConnectionType.VPWS),
				connections.checkAvailableConnection(a.getId(), c.getId()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void connectionTypesNeedBothPorts() {
		// A null second port throws IllegalArgumentException, not an SLRuntimeException with a
		// code.
		sl.getConnectionManager().checkAvailableConnection(a.getId(), null);
	}

	@Test
	public void connectionTypesOfAnUnknownPort() {
		try {
			sl.getConnectionManager().checkAvailableConnection("no-such-port", z.getId());
			fail();
		} catch (SLRuntimeException e) {
			// An unknown port comes back as code 404.
			assertEquals(404, e.getCode());
		}
	}

	@Test
	public void move() {
		Connection connection = connect();
		// move takes the connection plus the ports z and c, and returns a replacement under a new
		// id. The old id leaves the store.
		Connection moved = sl.getConnectionManager().move(connection, z.getId(), c.getId());
		assertNotEquals(connection.getId(), moved.getId());
		assertNotNull(ServiceLayerDB.getConnection(moved.getId()));
		assertNull(ServiceLayerDB.getConnection(connection.getId()));
		try {
			// Moving onto an unknown port must throw.
			sl.getConnectionManager().move(moved, c.getId(), "no-such-port");
			fail();
		} catch (SLRuntimeException e) {
		}
	}
}
