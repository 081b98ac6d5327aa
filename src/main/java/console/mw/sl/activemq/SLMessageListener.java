package console.mw.sl.activemq;

import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.schema.Response;

import org.apache.log4j.Logger;

public class SLMessageListener
{
	private String id = null;

	private Object lock = new Object();

	private Response message;

	private String rawData;

	private Logger log = Logger.getLogger(SLMessageListener.class);

	private long timeout;

	public SLMessageListener(String id, long timeout)
	{
		super();
		this.id = id;
		this.timeout = timeout;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * The message is stored before the notify, so one that arrives before getMessage starts
	 * waiting is still seen.
	 */
	public void onMessage(Response message, String rawData)
	{
		if (log.isDebugEnabled())
		{
			log.debug("[onMessage]" + message);
		}
		synchronized (this)
		{
			this.message = message;
			this.rawData = rawData;
		}

		synchronized (lock)
		{
			lock.notifyAll();
		}

	}

	/**
	 * A final message already stored is returned at once. After an interim running-code message
	 * there are up to four more waits. For example, with timeout 1000 that is up to 4000 ms more,
	 * and each new interim message restarts the count. If no final message comes, the result is
	 * null.
	 */
	public Response getMessage()
	{
		synchronized (this)
		{
			if (message != null && !CodeToolkit.getCode(message.getCode()).isRunning())
			{
				return message;
			}
		}
		int maxCount = 1;
		do
		{
			if (log.isDebugEnabled())
			{
				log.debug("[Wait]" + getId());
			}
			synchronized (lock)
			{
				try
				{
					lock.wait(this.timeout);
				}
				catch (InterruptedException e)
				{
					// The interrupt is kept for the caller, so any further wait ends at once.
					Thread.currentThread().interrupt();
				}
			}
			// Held while checking and clearing, so a final message stored by onMessage meanwhile is
			// not cleared with the interim one.
			synchronized (this)
			{
				if (message == null)
				{
					log.info("[TIMEOUT]" + getId());
				}
				else
				{
					log.debug("[Recv]" + getId());
					// a still-running code means a final message is yet to come
					if (CodeToolkit.getCode(message.getCode()).isRunning())
					{
						maxCount = 5;
						log.info("wait for more message, because " + message);
						// The interim message is discarded so that a later timeout yields null rather
						// than the interim message.
						message = null;
					}
					else
					{
						maxCount = 1;
					}
				}
			}
		}
		while (--maxCount > 0);
		synchronized (this)
		{
			return message;
		}
	}

	public String getRawMessage()
	{
		synchronized (this)
		{
			if (rawData != null)
			{
				return rawData;
			}
		}

		// rawData is never cleared, so it may hold an interim payload, or null, while getMessage
		// returns null.
		return rawData;
	}
}
