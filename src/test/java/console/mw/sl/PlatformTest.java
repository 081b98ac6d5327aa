/*
 * Exercises ServiceLayerPlatform lifecycles on the simulator: a null setting, a get with a
 * Monitor, and a get after dispose. It pings every manager area, and it uses its own embedded
 * brokers where only the pop responder, or no responder at all, is listening.
 */
package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import console.mw.monitor.Monitor;
import console.mw.sl.model.SLRuntimeException;

import org.junit.Test;

/**
 * The simulator platform, its service layers, and ping.
 */
public class PlatformTest extends SimulatorTest {

	@Test
	public void nullSettingStartsTheSimulatorWithDefaults() {
		// A null setting still starts a working simulator, and a second get returns the same
		// cached layer.
		ServiceLayerPlatform defaults = ServiceLayerPlatform.create(null);
		ServiceLayer layer = defaults.get();
		assertSame(layer, defaults.get());
		assertTrue(layer.getGenericManager().ping());
		defaults.dispose();
	}

	@Test
	public void getWithMonitorBuildsItsOwnLayer() {
		// An empty Monitor is enough to get a layer distinct from the cached sl.
		ServiceLayer monitored = platform.get(new Monitor() {
		});
		assertNotSame(sl, monitored);
		assertEquals(5, monitored.getPopManager().getMetroIds().size());
		assertTrue(monitored.getSdiManager().ping());
	}

	@Test
	public void monitoredLayerAsksThePopQueues() {
		// A broker with only the pop responder on it.
		ServiceLayerSetting s = setting();
		// A separate embedded broker whose name the simulator class makes unique with its counter.
		console.mw.sl.simulator.ActiveMQImpl pops = new console.mw.sl.simulator.ActiveMQImpl();
		pops.start();
		new console.mw.sl.simulator.ServiceLayerImpl(pops, s.getPopReq(), s.getPopRes(), s.getErrRes()).start();
		ServiceLayerPlatform onPops = ServiceLayerPlatform.create(pops, s);
		try {
			// Metro lookups succeed with only the pop responder present, so the monitored layer's
			// pop calls reach the pop queues.
			assertEquals(5, onPops.get(new Monitor() {
			}).getPopManager().getMetroIds().size());
		} finally {
			onPops.dispose();
			pops.stop();
		}
	}

	@Test
	public void disposeDropsTheCachedLayer() {
		ServiceLayerPlatform own = ServiceLayerPlatform.create(setting());
		ServiceLayer first = own.get();
		own.dispose();
		// The simulator's broker stays up, so the next get builds a new, working layer.
		ServiceLayer second = own.get();
		assertNotSame(first, second);
		assertTrue(second.getGenericManager().ping());
		own.dispose();
	}

	@Test
	public void everyAreaAnswersPing() {
		assertTrue(sl.getGenericManager().ping());
		assertTrue(sl.getGenericManager().ping(2000, 1000));
		assertTrue(sl.getPopManager().ping());
		assertTrue(sl.getSwitchManager().ping());
		assertTrue(sl.getSdiManager().ping());
		assertTrue(sl.getPartnerManager().ping());
	}

	@Test
	public void pingWithNoReplyInTimeIs503() {
		// A broker with no responders on it: nothing answers.
		console.mw.sl.simulator.ActiveMQImpl silent = new console.mw.sl.simulator.ActiveMQImpl();
		silent.start();
		ServiceLayerPlatform quiet = ServiceLayerPlatform.create(silent, setting());
		try {
			quiet.get().getGenericManager().ping(300, 1000);
			fail();
		} catch (SLRuntimeException e) {
			// With nothing listening, ping ends in code 503.
			assertEquals(503, e.getCode());
		}
		// The platform is disposed before the broker it depends on is stopped.
		quiet.dispose();
		silent.stop();
	}
}
