/*
 * Drives one ServiceLayer from main through its managers in a fixed order: pops, then switch
 * ports, then a connection, then metering, with each step passing ids to the next. Both ports are
 * allocated on the same pop, so the connection joins two ports of that one pop.
 */
import console.mw.sl.ServiceLayer;
import console.mw.sl.ServiceLayerPlatform;
import console.mw.sl.ServiceLayerSetting;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.MeterType;
import console.mw.sl.model.pop.Metro;
import console.mw.sl.model.pop.Pop;
import console.mw.sl.model.port.AllocatePortRequest;
import console.mw.sl.model.port.Port;

/**
 * Starts the simulator, lists metros and pops, connects two ports of one pop and reads the meter of
 * the connection.
 */
public class SimulatorExample {

	public static void main(String[] args) {
		ServiceLayerPlatform platform = ServiceLayerPlatform.create(new ServiceLayerSetting());
		ServiceLayer sl = platform.get();

		for (Metro metro : sl.getPopManager().getMetros()) {
			System.out.println("metro " + metro.getId() + " " + metro.getName());
		}
		// Stays null if getPops yields no pop, and then pop.getId() below throws
		// NullPointerException.
		Pop pop = null;
		for (Pop p : sl.getPopManager().getPops()) {
			System.out.println("pop " + p.getId() + " " + p.getCity() + " in metro " + p.getMetroId());
			// Overwritten on every pass, so the last pop listed is the one used.
			pop = p;
		}

		Port a = allocate(sl, pop.getId());
		Port z = allocate(sl, pop.getId());
		System.out.println("ports " + a.getId() + " and " + z.getId() + " on " + pop.getId());

		// Both ends use the customer id the ports were allocated under; the returned ends carry
		// the VLAN tags printed next.
		Connection connection = sl.getConnectionManager().create(
				new ConnectionEnd("customer-1", a.getId()), new ConnectionEnd("customer-1", z.getId()), null);
		System.out.println("connection " + connection.getId() + " vlan " + connection.getFrom().getTag()
				+ "/" + connection.getTo().getTag());

		long now = System.currentTimeMillis();
		// The window is the last hour: 3600000 ms is 60 × 60 × 1000, ending at now.
		MeterResponse meter = sl.getMeteringManager().read(connection.getId(), now - 3600000L, now,
				MeterType.CONNECTION);
		System.out.println("meter: " + meter.getData().size() + " readings in " + meter.getUnit());

		platform.dispose();
		// The simulator's broker and threads don't end by themselves.
		System.exit(0);
	}

	private static Port allocate(ServiceLayer sl, String popId) {
		AllocatePortRequest request = new AllocatePortRequest();
		request.setPopId(popId);
		// Takes the first speed offered for the pop; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		request.setSpeed(sl.getSwitchManager().getAvailableSpeeds(popId).get(0));
		request.setCustomerId("customer-1");
		return sl.getSwitchManager().allocatePort(request);
	}
}
