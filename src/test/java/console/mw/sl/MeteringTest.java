/*
 * Exercises the metering manager on the simulator. It reads raw and hourly-aggregated data for a
 * port and a same-pop connection allocated on POP_UUID_4. It checks that an unknown id and a
 * zero-length aggregate are refused. It also checks that a listener registered on a separate
 * platform receives a port event.
 */
package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.meter.Aggregate;
import console.mw.sl.model.meter.AggregateUnit;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.MeterType;
import console.mw.sl.model.port.Port;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Meter readings and the meter stream.
 */
public class MeteringTest extends SimulatorTest {
	/**
	 * One hour in milliseconds: 3600 × 1000.
	 */
	private static final long HOUR = 3600000L;

	@Test
	public void readings() {
		MeteringManager meters = sl.getMeteringManager();
		Port a = allocate(ServiceLayerDB.POP_UUID_4, 1000);
		Port z = allocate(ServiceLayerDB.POP_UUID_4, 1000);
		Connection connection = sl.getConnectionManager().create(new ConnectionEnd("customer-1", a.getId()),
				new ConnectionEnd("customer-1", z.getId()), null);
		// The readings cover the six hours before now.
		long to = System.currentTimeMillis();
		long from = to - 6 * HOUR;

		MeterResponse port = meters.read(a.getId(), from, to, MeterType.PORT);
		assertFalse(port.getData().isEmpty());
		// Port readings are reported in bytes, and each point carries an in value.
		assertEquals("bytes", port.getUnit().getName());
		assertNotNull(port.getData().get(0).getIn());
		assertFalse(meters.read(connection.getId(), from, to, MeterType.CONNECTION).getData().isEmpty());

		// Six hours at a one-hour aggregate gives exactly six points: (to − from) / HOUR = 6.
		MeterResponse hourly = meters.read(a.getId(), from, to, new Aggregate(1, AggregateUnit.HOURS), MeterType.PORT);
		assertEquals(6, hourly.getData().size());
		assertFalse(meters.read(connection.getId(), from, to, new Aggregate(1, AggregateUnit.HOURS),
				MeterType.CONNECTION).getData().isEmpty());
	}

	@Test(expected = SLRuntimeException.class)
	public void unknownIdIsRefused() {
		long to = System.currentTimeMillis();
		sl.getMeteringManager().read("no-such-port", to - HOUR, to, MeterType.PORT);
	}

	@Test
	public void zeroIntervalIsRefused() {
		long to = System.currentTimeMillis();
		try {
			// A zero-hour aggregate is refused with 404, not with a bad-request code.
			sl.getMeteringManager().read(allocate(ServiceLayerDB.POP_UUID_4, 100).getId(), to - HOUR, to,
					new Aggregate(0, AggregateUnit.HOURS), MeterType.PORT);
			fail();
		} catch (SLRuntimeException e) {
			assertEquals(404, e.getCode());
		}
	}

	@Test
	public void stream() throws Exception {
		// The queue is bounded at 1000, so offer drops events instead of blocking the listener if
		// the test stops reading.
		final BlockingQueue<String> ports = new ArrayBlockingQueue<String>(1000);
		StreamEventListener listener = new StreamEventListener() {
			public void onEvent(String resourceId, MeterType meterType) {
				// Only port events are queued; events of other meter types are ignored.
				if (meterType == MeterType.PORT)
					ports.offer(resourceId);
			}
		};
		// A platform of its own: its simulator queues the first batch at start, so it arrives at
		// once.
		ServiceLayerPlatform own = ServiceLayerPlatform.create(setting());
		MeteringManager meters = own.get().getMeteringManager();
		meters.registerStreamListener(listener);
		// Waits up to ten seconds. A null result means no port event arrived in that time.
		String portId = ports.poll(10, TimeUnit.SECONDS);
		// The listener and platform are released before the asserts, so a failure leaves neither
		// behind.
		meters.unregisterStreamListener(listener);
		own.dispose();
		assertNotNull(portId);
		// The reported id must be a port that the simulator knows.
		assertTrue(ServiceLayerDB.ID2PORT.containsKey(portId));
	}
}
