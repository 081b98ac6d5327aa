/*
 * Exercises the pop manager on the simulator's data: metro ids and metros, lookups by id, pop
 * lists overall and per metro, the fields of one pop, and the errors for unknown metro and pop
 * ids.
 */
package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.pop.Feature;
import console.mw.sl.model.pop.Metro;
import console.mw.sl.model.pop.Pop;
import console.mw.sl.service.schema.Code;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import java.util.List;

import org.junit.Test;

/**
 * Metros and pops, as pops.json holds them.
 */
public class PopTest extends SimulatorTest {

	@Test
	public void metros() {
		PopManager pops = sl.getPopManager();
		List<String> ids = pops.getMetroIds();
		assertEquals(5, ids.size());
		assertEquals(5, pops.getMetros().size());
		Metro metro = pops.getMetro(ServiceLayerDB.METOR_UUID_1);
		assertEquals(ServiceLayerDB.METOR_UUID_1, metro.getId());
		assertEquals("Silicon Valley", metro.getName());
		// Looking up the first listed id returns a metro with that same id.
		assertEquals(ids.get(0), pops.getMetro(ids.get(0)).getId());
	}

	@Test(expected = SLRuntimeException.class)
	public void unknownMetroIsRefused() {
		sl.getPopManager().getMetro("no-such-metro");
	}

	@Test
	public void pops() {
		PopManager pops = sl.getPopManager();
		List<Pop> all = pops.getPops();
		assertEquals(4, all.size());
		// A null metro id lists the pops of every metro, the same four as getPops.
		assertEquals(4, pops.getPopIds(null).size());
		List<String> siliconValley = pops.getPopIds(ServiceLayerDB.METOR_UUID_1);
		// Two of the four pops belong to METOR_UUID_1, and POP_A is one of them.
		assertEquals(2, siliconValley.size());
		assertTrue(siliconValley.contains(POP_A));

		Pop pop = pops.getPop(ServiceLayerDB.METOR_UUID_1, POP_A);
		assertEquals(POP_A, pop.getId());
		assertEquals(ServiceLayerDB.METOR_UUID_1, pop.getMetroId());
		assertEquals("San Jose", pop.getCity());
		// Latitude and longitude are doubles, so they are compared within 1e-9.
		assertEquals(37.2434, pop.getGeo().getLat(), 1e-9);
		assertEquals(-121.7827, pop.getGeo().getLng(), 1e-9);
		// The feature check runs only for POP_A; if no pop matches, nothing is asserted.
		for (Pop p : all) {
			if (p.getId().equals(POP_A)) {
				assertEquals(2, p.getFeatures().size());
				assertTrue(p.getFeatures().contains(Feature.DirectConnect));
			}
		}
	}

	@Test
	public void unknownPopIsNotFound() {
		try {
			sl.getPopManager().getPop(ServiceLayerDB.METOR_UUID_1, "no-such-pop");
			fail();
		} catch (SLRuntimeException e) {
			// An unknown pop must give CODE_NOT_FOUND, while the unknown-metro test above only
			// requires an exception.
			assertEquals(Code.CODE_NOT_FOUND, e.getCode());
		}
	}
}
