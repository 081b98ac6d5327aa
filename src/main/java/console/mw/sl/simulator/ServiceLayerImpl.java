/*
 * Connects the simulated service layer to the broker. start registers every command handler in a
 * CommandManager and subscribes to the request queue. Each incoming text message is parsed into a
 * Request, dispatched, and the reply is sent to the response queue. If parsing, dispatch or
 * sending throws, a 500 reply goes to the error queue instead. The version chosen at construction
 * decides which connection-create handler is registered.
 */
package console.mw.sl.simulator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import console.mw.sl.ActiveMQ;
import console.mw.sl.Version;
import console.mw.sl.activemq.ActiveMQMessageListener;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.MessageStatus;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.v2.CreateConnectionCommandArgs;
import console.mw.sl.simulator.handler.AwsServiceHandler;
import console.mw.sl.simulator.handler.ConnectionCreate;
import console.mw.sl.simulator.handler.ConnectionCreateV2;
import console.mw.sl.simulator.handler.ConnectionDestroy;
import console.mw.sl.simulator.handler.ConnectionDisable;
import console.mw.sl.simulator.handler.ConnectionEnable;
import console.mw.sl.simulator.handler.ConnectionLimit;
import console.mw.sl.simulator.handler.ConnectionMove;
import console.mw.sl.simulator.handler.ConnectionType;
import console.mw.sl.simulator.handler.MeterConnectionAggregate;
import console.mw.sl.simulator.handler.MeterConnectionReadings;
import console.mw.sl.simulator.handler.MeterPortAggregate;
import console.mw.sl.simulator.handler.MeterPortReadings;
import console.mw.sl.simulator.handler.MetroAll;
import console.mw.sl.simulator.handler.MetroInfo;
import console.mw.sl.simulator.handler.PartnerServiceCreate;
import console.mw.sl.simulator.handler.PartnerServiceRead;
import console.mw.sl.simulator.handler.PeerCreate;
import console.mw.sl.simulator.handler.PeerList;
import console.mw.sl.simulator.handler.PeerRemove;
import console.mw.sl.simulator.handler.PeerUpdate;
import console.mw.sl.simulator.handler.Ping;
import console.mw.sl.simulator.handler.PopInfo;
import console.mw.sl.simulator.handler.PopsAll;
import console.mw.sl.simulator.handler.PortAllocate;
import console.mw.sl.simulator.handler.PortDeallocate;
import console.mw.sl.simulator.handler.PortDisable;
import console.mw.sl.simulator.handler.PortEnable;
import console.mw.sl.simulator.handler.PortLimit;
import console.mw.sl.simulator.handler.PortLinkState;
import console.mw.sl.simulator.handler.PortLoa;
import console.mw.sl.simulator.handler.PortSpeed;
import console.mw.sl.simulator.handler.SdiAllocate;
import console.mw.sl.simulator.handler.SdiBandwidth;
import console.mw.sl.simulator.handler.SdiDeallocate;
import console.mw.sl.simulator.handler.SdiDestroy;
import console.mw.sl.simulator.handler.SdiGetDetail;
import console.mw.sl.simulator.handler.SdiGetId;
import console.mw.sl.simulator.handler.SdiProvision;
import console.mw.sl.simulator.handler.SdiStart;
import console.mw.sl.simulator.handler.SdiStatus;
import console.mw.sl.simulator.handler.SdiStop;
import console.mw.sl.simulator.handler.SdiUpdatePassword;
import console.mw.sl.simulator.handler.SdicPortAttach;
import console.mw.sl.simulator.handler.VlanAvaiable;

import javax.jms.Message;
import javax.jms.TextMessage;

public class ServiceLayerImpl {

  private ActiveMQ activeMQ;
  /**
   * Names of the request queue to subscribe to, the queue for normal replies and the queue for
   * failure replies.
   */
  private String req;
  private String res;
  private String err;
  private Version version;

  private CommandManager commandManager = new CommandManager();

  /**
   * Version defaults to V0, which is not V1, so this constructor leads to ConnectionCreateV2 being
   * registered.
   */
  public ServiceLayerImpl(ActiveMQ activeMQ, String req, String res, String err) {
    this.activeMQ = activeMQ;
    this.req = req;
    this.res = res;
    this.err = err;
    version = Version.V0;
  }

  public ServiceLayerImpl(ActiveMQ activeMQ, String req, String res, String err, Version version) {
    this.activeMQ = activeMQ;
    this.req = req;
    this.res = res;
    this.err = err;
    this.version = version;
  }

  public void start() {

    // Registration order is dispatch priority in CommandManager; the connection-create handler is
    // appended after all of these.
    commandManager.register(new PopsAll()).register(new PopInfo()).register(new MetroAll())
        .register(new MetroInfo()).register(new PortAllocate()).register(new PortDeallocate())
        .register(new PortEnable()).register(new PortDisable()).register(new PortLinkState())
        .register(new PortSpeed()).register(new PortLoa()).register(new VlanAvaiable())
        .register(new ConnectionDestroy()).register(new ConnectionEnable())
        .register(new ConnectionDisable()).register(new ConnectionMove())
        .register(new ConnectionType()).register(new Ping()).register(new SdiAllocate())
        .register(new SdiDeallocate()).register(new SdiDestroy()).register(new SdiProvision())
        .register(new SdiStart()).register(new SdiStop()).register(new SdiGetId())
        .register(new SdiGetDetail()).register(new SdiStatus()).register(new PeerCreate())
        .register(new PeerRemove()).register(new PeerList()).register(new SdiUpdatePassword())
        .register(new MeterConnectionReadings()).register(new MeterConnectionAggregate())
        .register(new MeterPortReadings()).register(new MeterPortAggregate())
        .register(new PortLimit()).register(new SdiBandwidth()).register(new PeerUpdate())
        .register(new SdicPortAttach()).register(new PartnerServiceRead())
        .register(new PartnerServiceCreate()).register(new AwsServiceHandler())
        .register(new ConnectionLimit());
    // Only V1 gets ConnectionCreate; V0 and any other version get ConnectionCreateV2.
    if (version == Version.V1) {
      commandManager.register(new ConnectionCreate());
    } else {
      commandManager.register(new ConnectionCreateV2());
    }

    activeMQ.subscribe(req, new ActiveMQMessageListener() {
      @Override
      public void onMessage(Message message) {
        // The cast comes before the try block, so a failed cast does not turn into a reply on the
        // error queue.
        TextMessage textMessage = (TextMessage) message;
        try {
          String text = textMessage.getText();
          // A new Gson is built per message with adapters for the CTag and STag types of
          // create-connection arguments. The same instance also serialises the reply.
          Gson gson = new GsonBuilder()
              .registerTypeAdapter(CreateConnectionCommandArgs.CTag.class,
                  new CreateConnectionCommandArgs.CTagAdapter())
              .registerTypeAdapter(CreateConnectionCommandArgs.STag.class,
                  new CreateConnectionCommandArgs.STagAdapter())
              .create();

          // Only the common Request fields are read here. Handlers reparse the raw text into their
          // own typed request, which is why the text is passed to execute as well.
          Request request = gson.fromJson(text, Request.class);
          Response response = commandManager.execute(request, text);
          activeMQ.sendMessage(res, gson.toJson(response), true, 0);
        } catch (Exception e) {
          e.printStackTrace();
          // This reply carries no request id, since the failure may have come before the request
          // was parsed.
          Response response = new Response();
          response.setError(e.getMessage());
          response.setStatus(MessageStatus.FAILED);
          response.setCode(Code.CODE_INTERNAL_ERROR);
          // Serialised with a plain Gson, without the tag adapters used on the normal path.
          activeMQ.sendMessage(err, new Gson().toJson(response), true, 0);
        }
      }
    });

  }
}
