/*
 * Holds the queue names, API timeout, message time to live and protocol Version used to build a
 * service layer. Every queue name getter prepends the shared queue prefix to the stored name at
 * call time, so a single setQueuePrefix call moves all queues at once. Timeout, TTL and version
 * are returned unchanged. An instance on which no setter has been called yields the public default
 * constants.
 */
package console.mw.sl;

public class ServiceLayerSetting {
    /**
     * 2 * 60 * 1000 = 120000, which is two minutes when read as milliseconds.
     */
    public static final long API_TIMEOUT_DEFAULT = 2 * 60 * 1000;
    /**
     * 30 * 1000 = 30000, which is thirty seconds when read as milliseconds.
     */
    public static final long MESSAGE_TIME_TO_LIVE_DEFAULT = 30 * 1000;

    /**
     * Default queue names come in command/event pairs per area, plus one shared error queue, and
     * carry no prefix.
     */
    public static final String POP_REQ_DEFAULT = "sl/dcim/command";
    public static final String POP_RES_DEFAULT = "sl/dcim/event";

    public static final String NETWORK_REQ_DEFAULT = "sl/network/command";
    public static final String NETWORK_RES_DEFAULT = "sl/network/event";

    public static final String SDIC_REQ_DEFAULT = "sl/router/command";
    public static final String SDIC_RES_DEFAULT = "sl/router/event";

    public static final String ERR_RES_DEFAULT = "sl/error";

    public static final String PARTNER_REQ_DEFAULT = "sl/external/command";
    public static final String PARTNER_RES_DEFAULT = "sl/external/event";

    public static final String METER_REQ_DEFAULT = "sl/metering/command";
    public static final String METER_RES_DEFAULT = "sl/metering/event";

    /**
     * The metering stream uses its own pair of queues, named for ports and connections.
     */
    public static final String METER_STREAM_PORT_DEFAULT = "sl/metering/stream/port";
    public static final String METER_STREAM_CONNECTION_DEFAULT = "sl/metering/stream/connection";

    public static final String AWS_REQ_DEFAULT = "sl/aws/command";
    public static final String AWS_RES_DEFAULT = "sl/aws/event";

    /**
     * The prefix is empty by default, so the getters return the stored names unchanged.
     */
    private String queuePrefix = "";

    private String popReq = POP_REQ_DEFAULT;
    private String popRes = POP_RES_DEFAULT;

    private String networkReq = NETWORK_REQ_DEFAULT;
    private String networkRes = NETWORK_RES_DEFAULT;

    private String sdicReq = SDIC_REQ_DEFAULT;
    private String sdicRes = SDIC_RES_DEFAULT;

    private String partnerReq = PARTNER_REQ_DEFAULT;
    private String partnerRes = PARTNER_RES_DEFAULT;

    private String meterReq = METER_REQ_DEFAULT;
    private String meterRes = METER_RES_DEFAULT;

    private String awsReq = AWS_REQ_DEFAULT;
    private String awsRes = AWS_RES_DEFAULT;

    private String errRes = ERR_RES_DEFAULT;

    /**
     * The API timeout and message TTL are never prefixed and are returned exactly as stored.
     */
    private long apiTimeout = API_TIMEOUT_DEFAULT;
    private long msgTTL = MESSAGE_TIME_TO_LIVE_DEFAULT;

    private String meterStreamPort = METER_STREAM_PORT_DEFAULT;
    private String meterStreamConnection = METER_STREAM_CONNECTION_DEFAULT;

    /**
     * Defaults to V0, and ServiceLayerPlatform hands it to the simulated network responder.
     */
    private Version version = Version.V0;

    public String getQueuePrefix() {
        return queuePrefix;
    }

    public void setQueuePrefix(String queuePrefix) {
        this.queuePrefix = queuePrefix;
    }

    /**
     * The prefix is joined by plain concatenation, so a prefix of "test/" turns the default into
     * "test/sl/dcim/command". A null prefix would be concatenated as the text "null".
     */
    public String getPopReq() {
        return getQueuePrefix() + popReq;
    }

    /**
     * Setters store the raw name and the prefix is added on every read. For example, with prefix
     * "a/", setPopReq("a/x") then reads back as "a/a/x".
     */
    public void setPopReq(String popReq) {
        this.popReq = popReq;
    }

    public String getPopRes() {
        return getQueuePrefix() + popRes;
    }

    public void setPopRes(String popRes) {
        this.popRes = popRes;
    }

    public String getNetworkReq() {
        return getQueuePrefix() + networkReq;
    }

    public void setNetworkReq(String networkReq) {
        this.networkReq = networkReq;
    }

    public String getNetworkRes() {
        return getQueuePrefix() + networkRes;
    }

    public void setNetworkRes(String networkRes) {
        this.networkRes = networkRes;
    }

    public String getSdicReq() {
        return getQueuePrefix() + sdicReq;
    }

    public void setSdicReq(String sdicReq) {
        this.sdicReq = sdicReq;
    }

    public String getSdicRes() {
        return getQueuePrefix() + sdicRes;
    }

    public void setSdicRes(String sdicRes) {
        this.sdicRes = sdicRes;
    }

    /**
     * Every simulated responder built in ServiceLayerPlatform reports to this one error queue.
     */
    public String getErrRes() {
        return getQueuePrefix() + errRes;
    }

    public void setErrRes(String errRes) {
        this.errRes = errRes;
    }

    public long getApiTimeout() {
        return apiTimeout;
    }

    public void setApiTimeout(long apiTimeout) {
        this.apiTimeout = apiTimeout;
    }

    public long getMsgTTL() {
        return msgTTL;
    }

    public void setMsgTTL(long msgTTL) {
        this.msgTTL = msgTTL;
    }

    public String getPartnerReq() {
        return getQueuePrefix() + partnerReq;
    }

    public void setPartnerReq(String partnerReq) {
        this.partnerReq = partnerReq;
    }

    public String getPartnerRes() {
        return getQueuePrefix() + partnerRes;
    }

    public void setPartnerRes(String partnerRes) {
        this.partnerRes = partnerRes;
    }

    public String getMeterReq() {
        return getQueuePrefix() + meterReq;
    }

    public void setMeterReq(String meterReq) {
        this.meterReq = meterReq;
    }

    public String getMeterRes() {
        return getQueuePrefix() + meterRes;
    }

    public void setMeterRes(String meterRes) {
        this.meterRes = meterRes;
    }

    public String getAwsReq() {
        return getQueuePrefix() + awsReq;
    }

    public void setAwsReq(String awsReq) {
        this.awsReq = awsReq;
    }

    public String getAwsRes() {
        return getQueuePrefix() + awsRes;
    }

    public void setAwsRes(String awsRes) {
        this.awsRes = awsRes;
    }

    /**
     * The stream queue names are prefixed in the same way as the command and event queues.
     */
    public String getMeterStreamPort() {
        return getQueuePrefix() + meterStreamPort;
    }

    public void setMeterStreamPort(String meterStreamPort) {
        this.meterStreamPort = meterStreamPort;
    }

    public String getMeterStreamConnection() {
        return getQueuePrefix() + meterStreamConnection;
    }

    public void setMeterStreamConnection(String meterStreamConnection) {
        this.meterStreamConnection = meterStreamConnection;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version v) { this.version = v; };
}
