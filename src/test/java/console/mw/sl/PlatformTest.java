package console.mw.sl;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * J1 and J4: the simulator platform and ping.
 */
public class PlatformTest extends SimulatorTest {

	@Test
	public void pingThroughTheSimulator() {
		assertTrue(sl.getGenericManager().ping());
	}
}
