/*
 * Holds one ActiveMQ JMS connection and session, used to send text messages to queues or topics
 * and to register consumers, and reconnects on its own after the transport drops. start() builds
 * the connection factory and its listeners, starts the monitor thread, then opens the connection
 * and a non-transacted auto-acknowledge session. The transport listener's interrupted and resumed
 * callbacks wake the monitor thread and reConnect through two lock objects and the shared resumed
 * flag. sendMessage and subscribe need a successful start() first and throw otherwise. stop()
 * stops the connection and puts a fresh monitor thread in place for a later start().
 */
package console.mw.sl.activemq;

import console.mw.sl.ActiveMQ;
import console.mw.sl.Credentials;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ActiveMQSslConnectionFactory;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.activemq.transport.TransportListener;
import org.apache.log4j.Logger;

public class ActiveMQImpl implements ActiveMQ, Serializable
{

	/**
	 * Used both as the pause between reconnect attempts and, minus 2000, as reConnect's 3000 ms
	 * wait for a resumed transport.
	 */
	public static final int RECONNECT_SLEEP_TIME = 5000;

	private Logger log = Logger.getLogger(ActiveMQImpl.class);

	private static final long serialVersionUID = 7290129373576824859L;

	private ActiveMQConnectionFactory connectionFactory = null;
	private Connection connection = null;
	private Session session = null;

	/**
	 * Set true only at the end of a successful start() and false only by stop(); reconnecting
	 * leaves it unchanged.
	 */
	private boolean connected = false;

	/**
	 * Cleared by transportInterupted and set by transportResumed; reConnect returns whatever value
	 * it holds once its wait ends.
	 */
	private boolean resumed = false;

	/**
	 * The monitor thread waits on disConnectedLock, and reConnect waits on reConnectedLock; each
	 * transport callback notifies one of them.
	 */
	private Object disConnectedLock = new Object();
	private Object reConnectedLock = new Object();

	private String server;

	private Credentials credentails;

	/**
	 * Only stores the arguments; nothing connects until start().
	 */
	public ActiveMQImpl(String server, Credentials credentails)
	{
		this.server = server;
		this.credentails = credentails;
	}

	/**
	 * Waits until transportInterupted signals disConnectedLock, then retries reConnect until it
	 * reports a resumed transport. Each failed attempt takes up to 3000 ms waiting plus 5000 ms
	 * sleeping, so about 8 s per retry. An interrupt from stop() ends the thread.
	 */
	private Thread monitorThread = new Thread()
	{
		public void run()
		{
			log.info("[ActiveMQ]AutoReconnect is running...");
			for (;;)
			{
				synchronized (disConnectedLock)
				{
					try
					{
						disConnectedLock.wait();
					}
					catch (InterruptedException e)
					{
						return;
					}
				}

				// Numbers the retry log lines only.
				int count = 1;
				log.info("[ActiveMQ]Reconnecting...,server=" + server);
				while (reConnect() == false)
				{
					log.warn("[ActiveMQ]Reconnect after " + RECONNECT_SLEEP_TIME + "ms,count=" + (count++));
					try
					{
						Thread.sleep(RECONNECT_SLEEP_TIME);
					}
					catch (InterruptedException e)
					{
						return;
					}
				}

				log.info("[ActiveMQ]Reconnect succesfully");

			}
		}
	};

	public synchronized boolean start()
	{
		log.info("[ActiveMQ]startup,server=" + server);
		// A repeated call while connected opens no second connection.
		if (connected)
		{
			log.warn("[ActiveMQ]already connected,do nothing");
			return true;
		}

		// The factory and its listeners are created on the first start() only, and later starts
		// after stop() reuse them.
		if (connectionFactory == null)
		{

			// SSL is chosen only when both the keystore path and its password are non-blank after
			// trimming; if either is blank, a plain factory is used.
			if (credentails.getKeystore() != null && !credentails.getKeystore().trim().isEmpty() && credentails.getKeystorePassword() != null
					&& !credentails.getKeystorePassword().trim().isEmpty())
			{
				log.info("[ActiveMQ]keystore is used:" + credentails.getKeystore());
				ActiveMQSslConnectionFactory sslConnectionFactory = new ActiveMQSslConnectionFactory(server);

				try
				{
					// The keystore path is passed as a file URI. On failure the factory field
					// stays null, so the next start() builds it again.
					sslConnectionFactory.setTrustStore(new File(credentails.getKeystore()).toURI().toString());
					sslConnectionFactory.setTrustStorePassword(credentails.getKeystorePassword());
				}
				catch (Exception e)
				{
					e.printStackTrace();
					log.error(e);
					return false;
				}
				connectionFactory = sslConnectionFactory;
			}
			else
			{
				connectionFactory = new ActiveMQConnectionFactory(server);
			}

			connectionFactory.setTransportListener(new TransportListener()
			{
				public void onCommand(Object command)
				{
					if (log.isDebugEnabled())
					{
						log.debug("[ActiveMQ]" + command);
					}
				}

				public void onException(IOException error)
				{
					log.warn("[ActiveMQ][onException]" + error);
				}

				public void transportInterupted()
				{
					log.warn("[ActiveMQ][transportInterupted]");
					// Cleared before notifying, so a true value left from an earlier resume cannot
					// make the next reConnect report success.
					resumed = false;
					synchronized (disConnectedLock)
					{
						disConnectedLock.notifyAll();
					}
				}

				public void transportResumed()
				{
					log.info("[ActiveMQ][transportResumed]");
					resumed = true;
					synchronized (reConnectedLock)
					{
						reConnectedLock.notifyAll();
					}
				}
			});
			connectionFactory.setExceptionListener(new ExceptionListener()
			{

				@Override
				public void onException(JMSException exception)
				{
					log.warn(exception.getMessage());
				}
			});
		}
		// A monitor that stop() ended is replaced by a new, unstarted one, started here.
		if (monitorThread.getState() == Thread.State.NEW)
		{
			monitorThread.start();
		}

		try
		{
			// Any failure here is rethrown unchecked, so start() returns false only when the
			// truststore setup fails.
			connection = connectionFactory.createConnection(credentails.getUsername(), credentails.getPassword());
			connection.start();
			session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			connected = true;

			log.info("start up done,connected=" + connected);
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
		return connected;
	}

	/**
	 * Creates a new connection and stores it in the connection field, but judges success only by
	 * the resumed flag after waiting up to 3000 ms for transportResumed.
	 */
	private boolean reConnect()
	{

		try
		{
			connection = connectionFactory.createConnection(credentails.getUsername(), credentails.getPassword());

			synchronized (reConnectedLock)
			{
				try
				{
					reConnectedLock.wait(RECONNECT_SLEEP_TIME - 2000);
					return resumed;
				}
				catch (InterruptedException e)
				{
					// Keeps the interrupt set, so the monitor's following sleep throws at once and
					// the thread returns.
					Thread.currentThread().interrupt();
					return false;
				}
			}
		}
		catch (JMSException e)
		{
			return false;
		}
	}

	@Override
	public boolean sendMessage(String target, String data)
	{
		// Sends to a queue with time-to-live 0, which in JMS means the message never expires.
		return sendMessage(target, data, false, 0L);
	}

	@Override
	public boolean sendMessage(String target, String data, long time2Live)
	{
		return sendMessage(target, data, false, time2Live);
	}

	@Override
	public boolean sendMessage(String target, String data, boolean topic, long timeToLive)
	{
		if (log.isDebugEnabled())
		{
			if (topic)
			{
				log.debug("[ActiveMQ][sendMessage][" + target + "][topic]" + data);
			}
			else
			{
				log.debug("[ActiveMQ][sendMessage][" + target + "]" + data);
			}
		}
		if (!connected)
		{
			throw new RuntimeException("didn't connect to server!!!");
		}
		try
		{
			Destination destination = null;
			if (topic)
			{
				destination = session.createTopic(target);
			}
			else
			{
				destination = session.createQueue(target);
			}

			// Each call creates a producer for this one send and closes it afterwards.
			MessageProducer producer = session.createProducer(destination);
			producer.setTimeToLive(timeToLive);
			ActiveMQTextMessage message = new ActiveMQTextMessage();
			message.setText(data);
			producer.send(message);
			producer.close();
		}
		catch (JMSException ex)
		{
			// A JMS failure is rethrown unchecked, so this method either returns true or throws.
			throw new RuntimeException(ex);
		}

		if (log.isDebugEnabled())
		{
			log.debug("[ActiveMQ][sendMessage]Done");
		}
		return true;
	}

	@Override
	public boolean subscribe(String target, ActiveMQMessageListener listener)
	{

		return subscribe(target, listener, false);
	}

	@Override
	public boolean subscribe(String target, ActiveMQMessageListener listener, boolean topic)
	{
		log.debug("[ActiveMQ][subscribe][" + topic + "]" + listener + ",queue=" + target + ",connected=" + connected);
		if (!connected)
		{
			throw new RuntimeException("didn't connect to server!!!");
		}
		try
		{
			Destination registerDestination = null;
			if (topic)
			{
				registerDestination = session.createTopic(target);
			}
			else
			{
				registerDestination = session.createQueue(target);
			}
			MessageConsumer registerConsumer = session.createConsumer(registerDestination);
			// The message listener is set before onRegisterSuccess receives the consumer.
			registerConsumer.setMessageListener(listener);
			listener.onRegisterSuccess(registerConsumer);
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
		return true;
	}

	public synchronized boolean stop()
	{
		log.info("[ActiveMQ][stop]server=" + server + ",connected=" + connected);
		if (connected == false)
			return true;
		if (connection != null)
		{
			try
			{
				connection.stop();
			}
			catch (JMSException e)
			{
				e.printStackTrace();
			}
		}
		// The interrupt ends the monitor whether it is waiting or sleeping.
		monitorThread.interrupt();
		// Wraps the old thread as a Runnable, so the new unstarted thread runs the same loop when
		// start() launches it.
		monitorThread = new Thread(monitorThread);
		connected = false;
		log.info("[ActiveMQ][stop]done");
		// Returns false after a real stop, but true when the instance was not connected.
		return connected;
	}

}
