package console.mw.sl.service.impl;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.service.GenericService;

/**
 * Plain message service exposing only GenericService; it is not abstract and declares no methods,
 * so ping comes from MessageService.
 */
class GenericServiceImpl extends MessageService implements GenericService {

  /**
   * Instantate {@link GenericService} implementation.
   *
   * @see MessageService#MessageService(ActiveMQ, MessageReceiver, String, String, String, long,
   *      long)
   * @param activeMq
   * @param receiver
   * @param sendChannel
   * @param receiveChannel
   * @param receiveErrorChannel
   * @param sendDisconnect
   * @param receiveTimeout
   */
  public GenericServiceImpl(
      ActiveMQ activeMq,
      MessageReceiver receiver,
      String sendChannel,
      String receiveChannel,
      String receiveErrorChannel,
      long sendDisconnect,
      long receiveTimeout) {
    // Variant without a monitor; the other constructor passes a Monitor through to MessageService.
    super(activeMq, receiver, sendChannel, receiveChannel, receiveErrorChannel, sendDisconnect, receiveTimeout);
  }

  /**
   * Instantate a new {@link GenericService} implementation.
   *
   * @see MessageService#MessageService(ActiveMQ, MessageReceiver, String, String, String, long,
   *      long, Monitor)
   * @param activeMq
   * @param receiver
   * @param sendChannel
   * @param receiveChannel
   * @param receiveErrorChannel
   * @param sendDisconnect
   * @param receiveTimeout
   * @param monitor
   */
  public GenericServiceImpl(
      ActiveMQ activeMq,
      MessageReceiver receiver,
      String sendChannel,
      String receiveChannel,
      String receiveErrorChannel,
      long sendDisconnect,
      long receiveTimeout,
      Monitor monitor) {
    // Forwards every argument, including the monitor, unchanged to MessageService.
    super(activeMq, receiver, sendChannel, receiveChannel, receiveErrorChannel, sendDisconnect, receiveTimeout,monitor);
  }

}
