package console.mw.sl.activemq;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;

import org.apache.log4j.Logger;

/**
 * A JMS message listener that keeps the consumer it was registered with, so that close() can stop
 * it.
 */
public abstract class ActiveMQMessageListener implements MessageListener
{
	private Logger log = Logger.getLogger(ActiveMQMessageListener.class);

	private MessageConsumer consumer;

	public void onRegisterSuccess(MessageConsumer consumer)
	{
		this.consumer = consumer;
	}

	public void close()
	{
		if (consumer == null)
		{
			return;
		}
		try
		{
			consumer.close();
		}
		catch (JMSException e)
		{
			log.warn("[close]" + e);
		}
		consumer = null;
	}
}
