/*
 * Runs connection lifecycle calls on a ConnectionService: it checks arguments locally, logs the
 * start and end of each call, forwards ids and port ids, and rethrows SLException as
 * SLRuntimeException. destroy, disable, enable and setBandwith change the caller's Connection
 * status only when the service returns true. Bandwidths are turned into kbps by bandwidth2kbps
 * before they are sent, and PartnerManagerImpl reuses that helper.
 */
package console.mw.sl.impl;

import console.mw.sl.ConnectionManager;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.ConnectionType;
import console.mw.sl.model.connection.QinQConnectionEnd;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.service.ConnectionService;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.toolkit.ObjectToolkit;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

class ConnectionManagerImpl implements ConnectionManager {

	public ConnectionManagerImpl(ConnectionService service) {
		super();
		this.service = service;
	}

	private static final long serialVersionUID = 8727581165911041148L;

	private ConnectionService service;

	private static final Logger LOG = Logger
			.getLogger(ConnectionManagerImpl.class);

	/**
	 * Shared precondition for operations on an existing connection. A null connection or one
	 * without an id is rejected before any log line or service call.
	 */
	private void validConnection(Connection connection) {
		if (connection == null || connection.getId() == null)
			throw new IllegalArgumentException(
					"connection.id is required,connection=" + connection);
	}

	@Override
	public boolean destroy(Connection connection) {
		this.validConnection(connection);
		LOG.info("[destroy][start]" + connection);
		try {
			// The passed-in Connection is changed in place only on success. On false its status
			// stays as it was, and service errors surface as SLRuntimeException.
			boolean result = this.service.destroy(connection.getId());
			if (result)
				connection.setStatus(ConnectionStatus.DESTROIED);
			LOG.info("[destroy][end]" + result);
			return result;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public boolean disable(Connection connection) {
		this.validConnection(connection);
		LOG.info("[disable][start]" + connection);
		try {
			boolean result = this.service.disable(connection.getId());
			if (result)
				connection.setStatus(ConnectionStatus.DISABLED);
			LOG.info("[disable][end]" + result);
			return result;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public boolean enable(Connection connection) {
		this.validConnection(connection);
		LOG.info("[enable][start]" + connection);
		try {
			boolean result = this.service.enable(connection.getId());
			if (result)
				connection.setStatus(ConnectionStatus.ENABLED);
			LOG.info("[enable][end]" + result);
			return result;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public List<ConnectionType> checkAvailableConnection(String srcPortId,
			String destPortId) {
		// Rejects the call before logging or calling the service when ObjectToolkit.oneIsNull
		// flags the port ids.
		if (ObjectToolkit.oneIsNull(srcPortId, destPortId))
			throw new IllegalArgumentException(
					"srcPortId and destPortId are required,srcPortId="
							+ srcPortId + ",destPortId=" + destPortId);
		LOG.info("[checkAvailableConnection][start]" + srcPortId + ","
				+ destPortId);
		try {
			List<ConnectionType> result = new ArrayList<>();
			List<String> types = this.service.getConnectionType(srcPortId,
					destPortId);
			LOG.info("[checkAvailableConnection][end]" + types);
			// Type strings that ConnectionType.parse maps to null are logged and skipped rather
			// than failing the call. The result can therefore be shorter than the service's list,
			// or empty.
			for (String type : types) {
				ConnectionType connectionType = ConnectionType.parse(type);
				if (connectionType != null)
					result.add(connectionType);
				else
					LOG.warn("[checkAvailableConnection]" + type
							+ " is not supported!!!");
			}
			return result;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public Connection move(Connection connection, String fromPortId,
			String toPortId) {
		this.validConnection(connection);
		if (ObjectToolkit.oneIsNull(fromPortId, toPortId))
			throw new IllegalArgumentException(
					"fromPortId and toPortId are required,fromPortId="
							+ fromPortId + ",toPortId=" + toPortId);
		LOG.info("[move][start][" + fromPortId + "-->" + toPortId + "]"
				+ connection);
		try {
			// The service returns a new Connection for the moved circuit. The passed-in object is
			// not updated here.
			Connection newConnection = this.service.move(connection.getId(),
					fromPortId, toPortId);
			LOG.info("[move][done]" + newConnection);
			return newConnection;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public boolean setBandwith(Connection connection, Bandwidth bandwidth) {
		this.validConnection(connection);
		LOG.info("[setBandwith][start]" + connection);
		try {
			// A bandwidth that is null, or is missing its value or unit, is sent as a null kbps
			// value. Success marks the connection ENABLED.
			boolean result = this.service.update(connection.getId(),
					bandwidth2kbps(bandwidth));
			if (result)
				connection.setStatus(ConnectionStatus.ENABLED);
			LOG.info("[setBandwith][end]" + result);
			return result;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * Returns null if the bandwidth, its value or its unit is missing. longValue() is taken before
	 * scaling, so any fraction is lost first. For example, 2 Gbps gives 2 * 1000 * 1000 = 2000000
	 * kbps.
	 */
	public static final Long bandwidth2kbps(Bandwidth bw) {
		if (bw == null || bw.getValue() == null || bw.getUnit() == null)
			return null;
		Long kbps = bw.getValue().longValue();
		// larger units fall through, multiplying once per step down to kbps
		switch (bw.getUnit()) {
		case Tbps:
			kbps *= 1000L;
		case Gbps:
			kbps *= 1000L;
		case Mbps:
			kbps *= 1000L;
		case Kbps:
			break;
		case bps:
			// Integer division, so 1500 bps gives 1 kbps and anything under 1000 bps gives 0.
			kbps /= 1000L;
		}
		return kbps;
	}

	@Override
	public Connection create(ConnectionEnd from, ConnectionEnd to, Bandwidth bw) {
		try {
			// No local check is made on the ends here. from, to and the converted bandwidth, which
			// may be null, go straight to the service.
			Connection connection = this.service.create(from, to,
					bandwidth2kbps(bw));
			LOG.info("[create][end]" + connection);
			return connection;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public Connection create(QinQConnectionEnd from, QinQConnectionEnd to,
			Bandwidth bw) {
		try {
			Connection connection = this.service.create(from, to,
					bandwidth2kbps(bw));
			LOG.info("[create][end]" + connection);
			return connection;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

}
