package console.mw.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import console.mw.sl.activemq.ActiveMQImpl;
import console.mw.sl.simulator.ServiceLayerImpl;
import console.mw.sl.simulator.handler.ServiceLayerDB;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.SslContext;
import org.apache.activemq.broker.TransportConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A platform on a real ActiveMQ broker that the test starts on 127.0.0.1, with the
 * simulator's pop and network responders on it.
 */
public class HostFormTest {
	private static final String STORE_PASSWORD = "changeit";

	private static BrokerService broker;
	private static String tcpUrl, sslUrl;
	private static File keystore;
	private static ActiveMQImpl responders;

	/**
	 * The username and password are always null; only the keystore path and its password vary
	 * between tests.
	 */
	private static Credentials credentials(final String keystore, final String keystorePassword) {
		return new Credentials() {
			public String getUsername() {
				return null;
			}

			public String getPassword() {
				return null;
			}

			public String getKeystore() {
				return keystore;
			}

			public String getKeystorePassword() {
				return keystorePassword;
			}
		};
	}

	@BeforeClass
	public static void startBroker() throws Exception {
		// A self-signed key for 127.0.0.1: the broker's key, and the client's trust store.
		keystore = new File(Files.createTempDirectory("sl-broker").toFile(), "broker.p12");
		// Runs keytool from the running JDK and waits for it. Any exit code other than 0 fails the
		// whole class. The IP SAN entry lets TLS host checks accept 127.0.0.1.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "broker", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
				"-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass",
				STORE_PASSWORD, "-keypass", STORE_PASSWORD).inheritIO().start();
		assertEquals(0, keytool.waitFor());
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			store.load(in, STORE_PASSWORD.toCharArray());
		}
		// The generated store is loaded back and turned into key managers for the broker's
		// SslContext.
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, STORE_PASSWORD.toCharArray());

		broker = new BrokerService();
		broker.setBrokerName("host-form-test");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setSslContext(new SslContext(keys.getKeyManagers(), null, null));
		// Port 0 lets the system pick free ports, so parallel runs don't collide.
		TransportConnector tcp = broker.addConnector("tcp://127.0.0.1:0");
		TransportConnector ssl = broker.addConnector("ssl://127.0.0.1:0");
		broker.start();
		broker.waitUntilStarted();
		// The bound ports are only known after start, so the client URLs are built here.
		tcpUrl = "tcp://127.0.0.1:" + tcp.getConnectUri().getPort();
		sslUrl = "ssl://127.0.0.1:" + ssl.getConnectUri().getPort();

		// The responders connect over plain TCP without credentials. Both use the default
		// setting's queue names and share one error queue.
		responders = new ActiveMQImpl(tcpUrl, credentials(null, null));
		responders.start();
		ServiceLayerSetting setting = new ServiceLayerSetting();
		new ServiceLayerImpl(responders, setting.getPopReq(), setting.getPopRes(), setting.getErrRes()).start();
		new ServiceLayerImpl(responders, setting.getNetworkReq(), setting.getNetworkRes(), setting.getErrRes())
				.start();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		responders.stop();
		broker.stop();
		broker.waitUntilStopped();
	}

	@Test
	public void connectByHost() {
		// The first argument is the keystore. A blank keystore path with the TCP URL must still
		// give a working platform.
		ServiceLayerPlatform platform = ServiceLayerPlatform.create(tcpUrl, credentials(" ", null),
				SimulatorTest.setting());
		ServiceLayer layer = platform.get();
		assertEquals(5, layer.getPopManager().getMetroIds().size());
		assertFalse(layer.getSwitchManager().getAvailableSpeeds(ServiceLayerDB.POP_UUID_1).isEmpty());
		platform.dispose();
		// The connection it made is stopped, so the platform has nothing left to build on.
		try {
			platform.get();
			fail();
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void keystoreMakesAnSslConnection() {
		// Metros come back only if the TLS handshake with the generated keystore succeeds.
		ServiceLayerPlatform platform = ServiceLayerPlatform.create(sslUrl,
				credentials(keystore.getPath(), STORE_PASSWORD), SimulatorTest.setting());
		assertEquals(5, platform.get().getPopManager().getMetroIds().size());
		platform.dispose();
	}

	@Test
	public void callersActiveMQStaysUp() {
		// A connection the test owns is handed straight to create.
		ActiveMQImpl amq = new ActiveMQImpl(tcpUrl, credentials(null, null));
		amq.start();
		ServiceLayerPlatform platform = ServiceLayerPlatform.create(amq, SimulatorTest.setting());
		assertTrue(platform.get().getGenericManager().ping());
		platform.dispose();
		// Dispose leaves a caller-supplied connection open, so sending on it still succeeds.
		assertTrue(amq.sendMessage("sl/probe", "still connected"));
		// A later get builds a new layer on the same connection.
		assertEquals(5, platform.get().getPopManager().getMetros().size());
		platform.dispose();
		// The test stops its own connection, since dispose did not.
		amq.stop();
	}
}
