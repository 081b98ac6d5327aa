package console.mw.sl.simulator;

import console.mw.sl.Credentials;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.activemq.broker.BrokerService;
import org.apache.log4j.Logger;

/**
 * The simulator's broker: an embedded, non-persistent ActiveMQ broker reached over the vm
 * transport, and a client connection to it.
 */
public class ActiveMQImpl extends console.mw.sl.activemq.ActiveMQImpl {
  private static final long serialVersionUID = -4176430214338160652L;
  private static final Logger LOG = Logger.getLogger(ActiveMQImpl.class);
  private static final AtomicInteger COUNT = new AtomicInteger();

  /**
   * The embedded broker has no users, so the connection carries no login or keystore.
   */
  private static final Credentials NO_CREDENTIALS = new Credentials() {
    public String getUsername() {
      return null;
    }

    public String getPassword() {
      return null;
    }

    public String getKeystore() {
      return null;
    }

    public String getKeystorePassword() {
      return null;
    }
  };

  private final transient BrokerService broker = new BrokerService();

  public ActiveMQImpl() {
    this("sl-simulator-" + COUNT.incrementAndGet());
  }

  private ActiveMQImpl(String brokerName) {
    super("vm://" + brokerName + "?create=false", NO_CREDENTIALS);
    broker.setBrokerName(brokerName);
    broker.setPersistent(false);
    broker.setUseJmx(false);
  }

  /**
   * Starts the broker, then connects to it.
   */
  @Override
  public synchronized boolean start() {
    try {
      if (!broker.isStarted()) {
        broker.start();
        broker.waitUntilStarted();
        LOG.info("embedded broker started:" + broker.getBrokerName());
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return super.start();
  }
}
