package console.mw.sl.service;

import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;

/**
 * Broker liveness checks; the partner, pop, sdi and switch services extend this so each can be
 * pinged.
 */
public interface GenericService {

  /**
   * Will ping the message broker.
   *
   * @return {@link Response} response from broker.
   * @throws SLException
   */
  public Response ping() throws SLException;

  /**
   * Will ping the message broker some number of times.
   *
   * @param times as a long.
   * @param timeout timeout of the ping.
   * @return {@link Response} response from broker.
   * @throws SLException
   */
  public Response ping(long times, long timeout) throws SLException;

}
