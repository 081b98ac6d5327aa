/*
 * Declares sending text messages to a named queue, optionally as a topic or with a time to live,
 * and subscribing a listener to one, each reporting success.
 */
package console.mw.sl;

import console.mw.sl.activemq.ActiveMQMessageListener;

public interface ActiveMQ {
    boolean sendMessage(String queue, String message);
    boolean sendMessage(String queue, String message, long timeToLive);
    boolean sendMessage(String queue, String message, boolean topic, long timeToLive);
    boolean subscribe(String queue, ActiveMQMessageListener listener);
    boolean subscribe(String queue, ActiveMQMessageListener listener, boolean topic);
}
