/*
 * Exercises the partner and AWS managers on the simulator. For partners it checks the listed
 * regions, and allocates connections from a POP_UUID_4 port to the us-west-1 region, with and
 * without a customer and bandwidth. For AWS it checks the single interconnect the simulator
 * reports in that region, then runs a connection through create, read and delete. Unknown ports,
 * regions and connection ids must all throw SLRuntimeException.
 */
package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.PartnerConnection;
import console.mw.sl.model.partner.AllocateAwsConnectionRequest;
import console.mw.sl.model.partner.DeleteAwsConnectionRequest;
import console.mw.sl.model.partner.PartnerPort;
import console.mw.sl.model.partner.ReadAwsConnectionRequest;
import console.mw.sl.model.partner.Region;
import console.mw.sl.model.port.PortStatus;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.model.sdic.RateUnit;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import java.util.List;

import org.junit.Test;

/**
 * Partner regions and connections, and AWS interconnects and connections.
 */
public class PartnerTest extends SimulatorTest {
	/**
	 * The interconnect id the simulator reports for us-west-1. Both the AWS port list and partner
	 * connections carry it.
	 */
	private static final String INTERCONNECT = "dxcon-ffhhrkq3";

	@Test
	public void regionsAndConnections() {
		PartnerManager partners = sl.getPartnerManager();
		List<Region> regions = partners.getRegions();
		assertEquals(2, regions.size());
		String regionId = null;
		// Finds us-west-1 by name. If it is absent, regionId stays null and the next assert fails.
		for (Region region : regions) {
			if (region.getName().equals("us-west-1"))
				regionId = region.getUuid();
		}
		assertEquals(ServiceLayerDB.AWS_REGION_ID, regionId);

		String portId = allocate(ServiceLayerDB.POP_UUID_4, 1000).getId();
		PartnerConnection connection = partners.allocateConnection(portId, regionId);
		assertNotNull(ServiceLayerDB.getConnection(connection.getId()));
		assertEquals(INTERCONNECT, connection.getPartnerConnectionId());
		// With no tag requested, the port end gets 200 and the partner end gets 201.
		assertEquals(Integer.valueOf(200), connection.getFrom().getTag());
		assertEquals(Integer.valueOf(201), connection.getTo().getTag());

		// The longer overload adds a customer and 50 Mbps, and the same port accepts this second
		// partner connection.
		PartnerConnection limited = partners.allocateConnection(portId, regionId, "customer-1",
				new Bandwidth(50, RateUnit.Mbps));
		assertNotNull(ServiceLayerDB.getConnection(limited.getId()));
	}

	@Test(expected = SLRuntimeException.class)
	public void unknownPortIsRefused() {
		// An unknown port is refused even though the region is valid.
		sl.getPartnerManager().allocateConnection("no-such-port", ServiceLayerDB.AWS_REGION_ID);
	}

	@Test
	public void awsConnections() {
		AwsManager aws = sl.getAwsManager();
		List<PartnerPort> ports = aws.getAwsPorts("us-west-1");
		assertEquals(1, ports.size());
		assertEquals(INTERCONNECT, ports.get(0).getId());
		assertEquals(Integer.valueOf(1000), ports.get(0).getSpeed());
		assertEquals(PortStatus.ENABLED, ports.get(0).getStatus());

		Connection created = aws.createAwsConnection(new AllocateAwsConnectionRequest(INTERCONNECT, 100, 300,
				"test connection", "123456789012", "us-west-1"));
		// A new connection waits for the customer to accept it.
		assertEquals(ConnectionStatus.PENDING, created.getStatus());
		Connection read = aws.readAwsConnection(new ReadAwsConnectionRequest(created.getId(), INTERCONNECT,
				"us-west-1"));
		assertEquals(created.getId(), read.getId());
		// Delete returns the removed connection, so its id can be matched against the created one.
		Connection deleted = aws.deleteAwsConnection(new DeleteAwsConnectionRequest(created.getId(), "us-west-1"));
		assertEquals(created.getId(), deleted.getId());
		try {
			// After delete, reading the same id must throw.
			aws.readAwsConnection(new ReadAwsConnectionRequest(created.getId(), INTERCONNECT, "us-west-1"));
			fail();
		} catch (SLRuntimeException e) {
		}
	}

	@Test(expected = SLRuntimeException.class)
	public void unknownRegionHasNoPorts() {
		// An unknown region throws instead of returning an empty list.
		sl.getAwsManager().getAwsPorts("no-such-region");
	}

	@Test(expected = SLRuntimeException.class)
	public void unknownAwsConnectionIsNotDeleted() {
		// Deleting an id that never existed throws.
		sl.getAwsManager().deleteAwsConnection(new DeleteAwsConnectionRequest("no-such-connection", "us-west-1"));
	}
}
