package console.mw.sl.service.sdi.schema;

/**
 * The status of an sdic by its SdicStatus name.
 */
public class GetStatusPayload extends SdicPayload {
    private static final long serialVersionUID = 5902163271683617845L;

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
