package console.mw.sl.impl;

import org.junit.Test;

/**
 * A service layer refuses the manager it was not given.
 */
public class ServiceLayerImplTest {

	@Test(expected = UnsupportedOperationException.class)
	public void unsetManagerIsUnsupported() {
		new ServiceLayerImpl().getPopManager();
	}
}
