/*
 * Builds its own broker, simulator and V0 connection service from the setting's queue names,
 * timeout and TTL, and calls create by port ids directly. The ports still come from the shared
 * layer. The broker is stopped in a finally block so a failure does not leave it running.
 */
package console.mw.sl.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import console.mw.sl.ServiceLayerSetting;
import console.mw.sl.SimulatorTest;
import console.mw.sl.Version;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.simulator.ActiveMQImpl;
import console.mw.sl.simulator.ServiceLayerImpl;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import org.junit.Test;

/**
 * The connection service's create by port ids, tags and tagging.
 */
public class ConnectionServiceImplTest extends SimulatorTest {

	@Test
	public void createByPortIds() throws Exception {
		ServiceLayerSetting s = setting();
		ActiveMQImpl amq = new ActiveMQImpl();
		amq.start();
		new ServiceLayerImpl(amq, s.getNetworkReq(), s.getNetworkRes(), s.getErrRes()).start();
		ConnectionServiceImpl service = (ConnectionServiceImpl) new ServiceProvider(amq, new MessageReceiver(amq),
				s.getNetworkReq(), s.getNetworkRes(), s.getErrRes(), s.getApiTimeout(), s.getMsgTTL())
				.newConnectionService(Version.V0);
		try {
			// The from end is given tag 300 and the to end no tag.
			Connection connection = service.create(allocate(POP_B, 1000).getId(), allocate(POP_B, 1000).getId(),
					300, null, 1000L, true, true);
			// The connection must be recorded in the simulator's store, not only returned.
			assertNotNull(ServiceLayerDB.getConnection(connection.getId()));
			assertEquals(Integer.valueOf(300), connection.getFrom().getTag());
			// The end with no tag gets the source's tag on the same pop.
			assertEquals(Integer.valueOf(300), connection.getTo().getTag());
		} finally {
			amq.stop();
		}
	}
}
