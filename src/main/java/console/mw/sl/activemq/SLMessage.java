package console.mw.sl.activemq;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of every message sent or received: it holds the id that pairs a reply with its request.
 */
public class SLMessage implements Serializable
{
	private static final long serialVersionUID = -2164851478307592436L;

	@SerializedName("request_id")
	private String id;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	@Override
	public String toString()
	{
		return "SLMessage [id=" + id + "]";
	}
}
