/*
 * Claims PING requests and leaves the reply to the handle logic it inherits from
 * AbstractMessageHandler.
 */
package console.mw.sl.simulator.handler;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;

public class Ping extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.PING == request.getCommand();
    }

}
