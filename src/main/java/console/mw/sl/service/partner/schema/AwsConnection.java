package console.mw.sl.service.partner.schema;

/**
 * An AWS connection or interconnect as the service reports it. Its status changes while it is held
 * in a set, so equality stays by identity.
 */
public class AwsConnection {
    private String id;
    private String name;
    private Integer speed;
    private AwsConnectionStatus status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public AwsConnectionStatus getStatus() {
        return status;
    }

    public void setStatus(AwsConnectionStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AwsConnection [id=" + id + ", name=" + name + ", speed=" + speed + ", status=" + status + "]";
    }
}
