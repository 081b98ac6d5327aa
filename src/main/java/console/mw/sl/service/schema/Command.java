/*
 * Lists every command the service layer can send, each mapped by Gson's SerializedName to the path
 * string it travels as, such as PORT_ALLOCATE to "/port/allocate". The commands are grouped by
 * area: pop, ports, metering, VLANs, connections, controller operations, partner and AWS services,
 * and metros.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public enum Command {
    /**
     * Gson writes and reads these path strings, not the Java names. So
     * Command.valueOf("/pop/list") throws IllegalArgumentException, and name() returns
     * "POP_GET_ALL". Converting a path outside Gson needs a lookup on the annotation.
     */
    @SerializedName("/pop/list")
    POP_GET_ALL, 
    @SerializedName("/pop/info")
    POP_GET_DETAIL,
    
    /* Port Allocation */
    @SerializedName("/port/allocate")
    PORT_ALLOCATE,
    @SerializedName("/port/deallocate")
    PORT_DEALLOCATE,
    
    /* Port configuration */
    @SerializedName("/port/status")
    PORT_LINK_STATUS,
    @SerializedName("/port/enable")
    PORT_ENABLE,
    @SerializedName("/port/disable")
    PORT_DISABLE,
    @SerializedName("/port/speed")
    PORT_SPEED,
    @SerializedName("/port/limit")
    PORT_LIMIT,
    @SerializedName("/port/loa")
    PORT_LOA,
    
    /* Port metering */
    @SerializedName("/meter/port/readings")
    METER_PORT_READINGS,
    @SerializedName("/meter/port/aggregate")
    METER_PORT_AGGREGATE,
    
    /* VLAN management*/
    @SerializedName("/vlan/available")
    VLAN_AVAILABLE,
    
    /* Connections */
    @SerializedName("/connection/create")
    CONNECTION_CREATE,
    /**
     * The legacy variant has its own path, "/legacy/connection/create", so the two create commands
     * are told apart on the wire.
     */
    @SerializedName("/legacy/connection/create")
    CONNECTION_CREATE_V1,    
    @SerializedName("/connection/destroy")
    CONNECTION_DESTORY,
    @SerializedName("/connection/disable")
    CONNECTION_DISABLE,
    @SerializedName("/connection/enable")
    CONNECTION_ENABLE,    
    @SerializedName("/connection/limit/set")
    CONNECTION_RATE_SET,
    @SerializedName("/connection/limit/clear")
    CONNECTION_RATE_CLEAR,
    @SerializedName("/connection/move")
    CONNECTION_MOVE,
    @SerializedName("/connection/type/available")
    CONNECTION_TYPE,
    
    /* Controller management */
    @SerializedName("/ping")
    PING,
        
    /**
     * Controller paths have no group prefix, so "/allocate" and "/list" are distinct from
     * "/port/allocate" and "/pop/list". Each path string must stay unique for Gson to map it back
     * to one constant.
     */
    @SerializedName("/allocate")
    SDI_ALLOCATE,
    @SerializedName("/deallocate")
    SDI_DEALLOCATE,
    @SerializedName("/destroy")
    SDI_DESTROY,
    @SerializedName("/peer/add")
    SDI_PEER_ADD,
    @SerializedName("/peer/list")
    SDI_PEER_LIST,
    @SerializedName("/peer/remove")
    SDI_PEER_REMOVE,
    @SerializedName("/peer/tc/rate/set")
    SDI_PEER_RATE_SET,
    @SerializedName("/peer/tc/rate/clear")
    SDI_PEER_RATE_CLEAR,
    @SerializedName("/start")
    SDI_START,
    @SerializedName("/stop")
    SDI_STOP,
    @SerializedName("/status")
    SDI_STATUS,
    @SerializedName("/provision")
    SDI_PROVISION,
    @SerializedName("/reload")
    SDI_RELOAD,
    @SerializedName("/get/info")
    SDI_GET_INFO,
    /**
     * SDI_GET_UUID travels as "/list", so its Java name and its path share no word.
     */
    @SerializedName("/list")
    SDI_GET_UUID,
    @SerializedName("/throughput/set")
    SDI_SET_BANDWIDTH,
    @SerializedName("/update/password")
    SDI_UPDATE_PASSWORD,
    @SerializedName("/attach")
    SDI_PORT_ATTACH,
    
    /* Connection metering */
    @SerializedName("/meter/connection/readings")
    METER_CONNECTION_READINGS,
    @SerializedName("/meter/connection/aggregate")
    METER_CONNECTION_AGGREGATE,

    
    /* Partner services */
    @SerializedName("/service/create")
    PARTNER_SERVICE_CREATE,
    /**
     * PARTNER_SERVICE_GET travels as the regions path "/service/get/regions".
     */
    @SerializedName("/service/get/regions")
    PARTNER_SERVICE_GET,
    
    /* AWS services */
    @SerializedName("/aws/connections/read")
    AWS_CONNECTION_READ,
    @SerializedName("/aws/interconnect/list")
    AWS_INTERCONNECT_LIST,
    @SerializedName("/aws/connections/create")
    AWS_CONNECTION_CREATE,
    @SerializedName("/aws/connections/delete")
    AWS_CONNECTION_DELETE,
    
    
    /* Metro */
    @SerializedName("/metro/list")
    METRO_LIST,
    @SerializedName("/metro/info")
    METRO_GET

}
