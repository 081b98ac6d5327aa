package console.mw.sl;

import console.mw.sl.model.port.AllocatePortRequest;
import console.mw.sl.model.port.Port;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the job tests: one simulator platform per test class, as a caller starts it.
 */
public abstract class SimulatorTest {
	protected static final String POP_A = ServiceLayerDB.POP_UUID_1;
	protected static final String POP_B = ServiceLayerDB.POP_UUID_2;

	protected static ServiceLayerPlatform platform;
	protected static ServiceLayer sl;

	/** Defaults, with a short API timeout so that a broken job fails fast. */
	protected static ServiceLayerSetting setting() {
		ServiceLayerSetting setting = new ServiceLayerSetting();
		setting.setApiTimeout(5000);
		return setting;
	}

	@BeforeClass
	public static void startSimulator() {
		platform = ServiceLayerPlatform.create(setting());
		sl = platform.get();
	}

	@AfterClass
	public static void disposePlatform() {
		platform.dispose();
	}

	protected static Port allocate(String popId, int speed) {
		AllocatePortRequest request = new AllocatePortRequest();
		request.setPopId(popId);
		request.setSpeed(speed);
		request.setCustomerId("customer-1");
		return sl.getSwitchManager().allocatePort(request);
	}
}
