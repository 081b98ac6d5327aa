/*
 * Data holder for simulator configuration: a list of metros and a list of pops. Each pop extends
 * the pop detail type with its own ports. Each port records its speed, allocation status, owning
 * customer and last update. It holds only getters, setters and toString, with no validation or
 * defaults, so any field may be null.
 */
package console.mw.sl.simulator.handler;

import console.mw.sl.service.schema.pop.GetMetroDetailPayload;
import console.mw.sl.service.schema.pop.GetPopDetailPayload;

import java.util.List;

public class Configuration {

  private List<GetMetroDetailPayload.Metro> metros;
  private List<PopConfiguraton> pops;

  public List<GetMetroDetailPayload.Metro> getMetros() {
    return metros;
  }

  public void setMetros(List<GetMetroDetailPayload.Metro> metros) {
    this.metros = metros;
  }

  public List<PopConfiguraton> getPops() {
    return pops;
  }

  public void setPops(List<PopConfiguraton> pops) {
    this.pops = pops;
  }

  @Override
  public String toString() {
    return "Configuration [metros=" + metros + ", pops=" + pops + "]";
  }

  /**
   * Keeps every field of GetPopDetailPayload.Pop and adds only the port list.
   */
  public static class PopConfiguraton extends GetPopDetailPayload.Pop {
    private List<PortConfiguraton> ports;

    public List<PortConfiguraton> getPorts() {
      return ports;
    }

    public void setPorts(List<PortConfiguraton> ports) {
      this.ports = ports;
    }

    @Override
    public String toString() {
      // Appends the parent's toString, so the inherited pop fields appear next to the ports.
      return "PopConfiguraton [ports=" + ports + ", toString()=" + super.toString() + "]";
    }


  }

  /**
   * Whether a configured port is currently held by a customer or free.
   */
  public enum PortStatus {
    ALLOCATED, RELEASED
  }

  public static class PortConfiguraton {
    private String id;
    /**
     * Kept apart from id; toString shows id but not uuid.
     */
    private String uuid;
    /**
     * Boxed, so an unset speed stays null rather than 0.
     */
    private Integer speed;
    private PortStatus portStatus;
    private String customerId;
    /**
     * Held as a plain string; nothing here parses or checks its format.
     */
    private String updatedAt;

    public String getUuid() {
      return uuid;
    }

    public void setUuid(String uuid) {
      this.uuid = uuid;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public Integer getSpeed() {
      return speed;
    }

    public void setSpeed(Integer speed) {
      this.speed = speed;
    }

    public PortStatus getPortStatus() {
      return portStatus;
    }

    public void setPortStatus(PortStatus portStatus) {
      this.portStatus = portStatus;
    }

    public String getCustomerId() {
      return customerId;
    }

    public void setCustomerId(String customerId) {
      this.customerId = customerId;
    }

    public String getUpdatedAt() {
      return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
      // Leaves out uuid, so two ports differing only in uuid print alike.
      return "PortConfiguraton [id=" + id + ", speed=" + speed + ", portStatus=" + portStatus
          + ", customerId=" + customerId + ", updatedAt=" + updatedAt + "]";
    }

  }

}
