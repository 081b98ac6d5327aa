/*
 * Routes JSON responses arriving on subscribed ActiveMQ targets to the SLMessageListener
 * registered for each response id. subscribe creates one ActiveMQ listener per target, subscribed
 * as a topic. That listener parses each text payload into a Response, stamps it with the target
 * name and passes it to onMessage, which looks up the listener by target and id.
 * addMessageListener and removeMessageListener need the target subscribed first, and dispose
 * closes every consumer and forgets every target.
 */
package console.mw.sl.activemq;

import com.google.gson.Gson;

import console.mw.sl.ActiveMQ;
import console.mw.sl.service.schema.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.log4j.Logger;

/**
 * Messages from ActiveMQ are grouped by queue name, and the listeners of each queue are looked up by message id.
 */
public class MessageReceiver
{
	private Logger log = Logger.getLogger(MessageReceiver.class);

	/**
	 * A target is a key in both maps exactly when activeMq.subscribe succeeded for it. Presence in
	 * this map is what marks the target as subscribed. It and its inner maps are synchronized maps,
	 * since onMessage reads them without the receiver's lock.
	 */
	private Map<String, Map<String, SLMessageListener>> target2Id2Listener = Collections.synchronizedMap(new HashMap<String, Map<String, SLMessageListener>>());

	/**
	 * Keeps each target's ActiveMQ listener so that dispose can close it.
	 */
	private Map<String, ActiveMQMessageListener> target2Consumer = new HashMap<String, ActiveMQMessageListener>();

	private ActiveMQ activeMq;

	public MessageReceiver(ActiveMQ activeMq)
	{
		super();
		this.activeMq = activeMq;
	}

	public synchronized boolean subscribe(String target)
	{
		log.debug("[subscribe]" + target);
		// A repeated subscribe returns true without creating a second consumer.
		if (target2Id2Listener.containsKey(target))
		{
			log.debug("[subscribe]" + target + " has been subscribed");
			return true;
		}

		ActiveMQMessageListener listener = new ActiveMQMessageListener()
		{
			

			@Override
			public void onMessage(Message message)
			{
				String payload = null;
				try
				{
					payload = ((TextMessage) message).getText();
				}
				catch (JMSException ex)
				{
					ex.printStackTrace();
					return;
				}
				
				try
				{
					Gson gson = new Gson();
					Response msg = gson.fromJson(payload, Response.class);

					// The response queue is set to the subscribed target, so routing depends on
					// where the message arrived and not on the payload.
					msg.setResQueue(target);

					MessageReceiver.this.onMessage(msg, payload);
				}
				catch (Exception e)
				{
					// Parse errors, and any exception thrown by the dispatched listener, are
					// logged here and the message is dropped.
					log.error("Parse data failed:"+payload);
				}

			}
		};
		// Always subscribes as a topic, not as the queue that the two-argument overload would use.
		boolean result = activeMq.subscribe(target, listener, true);
		if (result)
		{
			// Both maps are filled only when the subscription succeeds, so after a false result a
			// later subscribe for the same target can try again.
			target2Id2Listener.put(target, Collections.synchronizedMap(new HashMap<String, SLMessageListener>()));
			target2Consumer.put(target, listener);
		}
		log.info("[subscribe]" + target + ",result=" + result);
		return result;
	}

	public synchronized void dispose()
	{
		log.info("[dispose]");
		for (String target : target2Consumer.keySet())
		{
			ActiveMQMessageListener listener = target2Consumer.get(target);
			if (listener != null)
			{
				try
				{
					listener.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		// After clearing, subscribing to the same target again creates a new consumer.
		target2Consumer.clear();
		target2Id2Listener.clear();
		log.info("[dispose]done");
	}

	public synchronized void addMessageListener(String target, SLMessageListener listener)
	{
		if (log.isDebugEnabled())
		{
			log.debug("[addMessageListener]" + target + ":" + listener.getId());
		}
		if (target == null || listener == null)
		{
			throw new RuntimeException(target + ":" + listener);
		}

		Map<String, SLMessageListener> id2Listener = target2Id2Listener.get(target);
		if (id2Listener == null)
		{
			throw new RuntimeException(target + " is not subscribed!!!" + target);
		}

		// A listener with an id already present replaces the earlier one.
		id2Listener.put(listener.getId(), listener);
	}

	public synchronized void removeMessageListener(String target, SLMessageListener listener)
	{
		if (log.isDebugEnabled())
		{
			log.debug("[removeMessageListener]" + target + ":" + listener.getId());
		}
		if (target == null || listener == null)
		{
			throw new RuntimeException(target + ":" + listener);
		}

		Map<String, SLMessageListener> id2Listener = target2Id2Listener.get(target);
		if (id2Listener == null)
		{
			throw new RuntimeException("There is no message listener for " + target);
		}

		// Removing an id that is not registered does nothing.
		id2Listener.remove(listener.getId());
	}

	private void onMessage(Response message, String rawData)
	{
		if (log.isDebugEnabled())
		{
			log.debug("[onMessage]" + message.getResQueue() + "==>" + rawData);
		}
		// Runs on the JMS delivery thread without the receiver's lock. A message whose target or
		// id has no listener is dropped silently.
		Map<String, SLMessageListener> id2Listener = target2Id2Listener.get(message.getResQueue());

		if (id2Listener != null)
		{
			SLMessageListener listener = id2Listener.get(message.getId());
			if (listener != null)
			{
				log.info("[" + message.getResQueue() + "]" + rawData);
				listener.onMessage(message, rawData);
			}
		}

	}
}
