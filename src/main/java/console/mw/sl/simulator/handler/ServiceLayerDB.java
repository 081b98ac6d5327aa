/*
 * Keeps all the simulator's in-memory state in static maps: sdics, peers, ports, connections,
 * regions and AwsConnections, plus metros and pops read from pops.json on the classpath. Every
 * method except loadConfiguraton is static synchronized on the class, and the public maps can also
 * be reached directly. Static initializers run in text order when the class loads, starting with
 * pops.json and then the fixed regions, a sample AwsConnection and a port. addPort and
 * addAwsConnection each start a thread that moves the new object's state forward about ten seconds
 * later.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.port.LinkState;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.port.PortLinkStatus;
import console.mw.sl.model.port.PortStatus;
import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.partner.schema.AwsConnection;
import console.mw.sl.service.partner.schema.AwsConnectionStatus;
import console.mw.sl.service.partner.schema.CreateAwsConnectionCommandArgs;
import console.mw.sl.service.partner.schema.Region;
import console.mw.sl.service.schema.pop.GetMetroDetailPayload;
import console.mw.sl.service.schema.pop.GetPopDetailPayload;
import console.mw.sl.simulator.schema.PeerItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

public class ServiceLayerDB {
    private static final Logger LOG = Logger.getLogger(ServiceLayerDB.class);
    private static Map<String, Configuration.PopConfiguraton> ID2POP = new HashMap<String, Configuration.PopConfiguraton>();
    /**
     * Maps a key of the form asn:portId, built by getKey, to an sdic id. This is the index used by
     * get(Long, String).
     */
    private static Map<String, String> id2SdicId = new HashMap<String, String>();
    /**
     * The main sdic store, keyed by id. Its values are the live objects that the handlers change.
     */
    private static Map<String, Sdic> id2Sdic = new HashMap<String, Sdic>();
    private static Map<String, PeerItem> id2Peer = new HashMap<String, PeerItem>();
    /**
     * For each sdic id, holds the ids of peers that name it as source or destination.
     */
    private static Map<String, Set<String>> sdicId2PeerIds = new HashMap<String, Set<String>>();

    public static Map<String, Port> ID2PORT = new HashMap<String, Port>();
    public static Map<String, Connection> ID2CONNECTION = new HashMap<String, Connection>();
    /**
     * For each port id, holds the ids of connections that have that port at either end.
     */
    private static Map<String, Set<String>> PORTID2CONNECTIONIDS = new HashMap<String, Set<String>>();

    private static Map<String, Region> ID2REGION = new HashMap<String, Region>();
    /**
     * Keyed by region name, not uuid. Both fixed regions share one Set, so any change through one
     * key also shows under the other.
     */
    private static Map<String, Set<AwsConnection>> REGION2AWSCONNECTION = new HashMap<String, Set<AwsConnection>>();
    /**
     * Holds the AwsConnections made by addAwsConnection, grouped by the interconnect id from the
     * command.
     */
    private static Map<String, Set<AwsConnection>> INTERCONNECT2CONNECTIONS = new HashMap<String, Set<AwsConnection>>();
    /**
     * This blank final is assigned in the second static block, to the first region's uuid.
     */
    public static final String AWS_PORT_ID;
    public static final String AWS_REGION_ID = "01234567-5f06-4586-a7db-a80c82cc7af4";
    public static final String AWS_REGION_ID2 = "01234567-5f06-4586-a7db-a80c82cc7af5";

    public static final Map<String, GetMetroDetailPayload.Metro> ID2METRO = new HashMap<String, GetMetroDetailPayload.Metro>();
    
    static {
        // This block runs before the region block below, because static initializers execute in
        // the order they appear in the text.
        Configuration configuraton = loadConfiguraton();
        for (GetMetroDetailPayload.Metro metro : configuraton.getMetros()) {
            ID2METRO.put(metro.getUuid(), metro);
        }
        // Prints the parsed configuration as JSON to standard output each time the class loads.
        System.out.println(new Gson().toJson(configuraton));
        for (Configuration.PopConfiguraton pop : configuraton.getPops()) {
            ID2POP.put(pop.getId(), pop);
        }
    }
    public static final String POP_UUID_1 = "AAAAAAAA-AAAA-AAAA-AAAA-AAAAAAAAAAAA";
    public static final String POP_UUID_2 = "BBBBBBBB-BBBB-BBBB-BBBB-BBBBBBBBBBBB";
    public static final String POP_UUID_3 = "CCCCCCCC-CCCC-CCCC-CCCC-CCCCCCCCCCCC";
    public static final String POP_UUID_4 = "DDDDDDDD-DDDD-DDDD-DDDD-DDDDDDDDDDDD";

    public static final String METOR_UUID_1 = "FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF";
    public static final String METOR_UUID_2 = "EEEEEEEE-EEEE-EEEE-EEEE-EEEEEEEEEEEE";
    public static final String METOR_UUID_3 = "EEEEEEEE-EEEE-EEEE-EEEE-111111111111";
    public static final String METOR_UUID_4 = "EEEEEEEE-EEEE-EEEE-EEEE-222222222222";
    public static final String METOR_UUID_5 = "EEEEEEEE-EEEE-EEEE-EEEE-333333333333";

    /**
     * Reads pops.json through the context class loader one line at a time and joins the lines with
     * no separator. The text is then parsed into Configuration with Gson. A read error is printed,
     * and whatever text was read is still parsed.
     */
    public static final Configuration loadConfiguraton() {

        InputStream in = Thread.currentThread().getContextClassLoader()
            .getResourceAsStream("pops.json");
        StringBuffer sb = new StringBuffer();
        String line = null;
        // Closing the reader closes the resource stream too.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Type type = new TypeToken<Configuration>() {
        }.getType();
        return new Gson().fromJson(sb.toString(), type);

    }

    static {
        // Registers the two fixed regions by uuid. getPartnerServices returns them.
        Region region = new Region();
        region.setUuid(AWS_REGION_ID);
        region.setName("us-west-1");
        region.setFullName("us-west-1-FULLNAME");
        ID2REGION.put(region.getUuid(), region);

        Region region2 = new Region();
        region2.setUuid(AWS_REGION_ID2);
        region2.setName("ca-central-1");
        region2.setFullName("ca-central-1-FULLNAME");
        ID2REGION.put(region2.getUuid(), region2);

        AwsConnection awsConnection = new AwsConnection();
        awsConnection.setId("dxcon-ffhhrkq3");
        awsConnection.setName("Console - test");
        awsConnection.setSpeed(1000);
        awsConnection.setStatus(AwsConnectionStatus.available);

        // This one set is stored under both region names, so both regions list the same sample
        // connection.
        Set<AwsConnection> awsConnectons = new HashSet<AwsConnection>();
        awsConnectons.add(awsConnection);
        REGION2AWSCONNECTION.put(region.getName(), awsConnectons);
        REGION2AWSCONNECTION.put(region2.getName(), awsConnectons);

        // The port uses the first region's uuid as both its id and its pop id.
        AWS_PORT_ID = region.getUuid();
        Port awsPort = new Port();
        awsPort.setId(AWS_PORT_ID);
        awsPort.setPopId(region.getUuid());
        PortLinkStatus s = new PortLinkStatus();
        // The port starts as NOTPRESENT, so the delayed thread in addPort later turns it ACTIVE.
        s.setLink_state(LinkState.NOTPRESENT);
        s.setPort_status(PortStatus.UNKNOWN);
        awsPort.setStatus(s);
        addPort(awsPort);

    }

    /**
     * Returns a new list, so callers can change it without touching ID2REGION.
     */
    public static synchronized List<Region> getPartnerServices() {
        List<Region> services = new ArrayList<Region>();
        services.addAll(ID2REGION.values());
        return services;
    }

    /**
     * Indexes the sdic twice: by id, and by the asn:portId key taken from its cer and port. If a
     * later sdic has the same asn and port, it takes over that index entry.
     */
    public static synchronized void add(Sdic sdic) {
        String id = sdic.getId();
        String asnAndPortId = getKey(sdic.getCer().getAsn(), sdic.getPortId());
        id2SdicId.put(asnAndPortId, id);
        id2Sdic.put(id, sdic);
        LOG.info("new sdic:" + sdic);
    }

    /**
     * Collects the matching index keys first and removes them afterwards, because removing inside
     * the keySet loop would throw ConcurrentModificationException. Ids are compared
     * case-insensitively.
     */
    public static synchronized void remove(String id) {
        id2Sdic.remove(id);
        Set<String> id2removed = new HashSet<String>();
        for (String key : id2SdicId.keySet()) {
            if (id2SdicId.get(key).equalsIgnoreCase(id)) {
                id2removed.add(key);
            }
        }

        for (String key : id2removed) {
            id2SdicId.remove(key);
        }
        LOG.info("remove sdic:" + id);
    }

    /**
     * Adds the peer id to the sets of both src and dest, creating each set on first use. If src
     * equals dest, the id goes into one set only once.
     */
    public static synchronized void addPeer(PeerItem peer) {
        id2Peer.put(peer.getId(), peer);

        Set<String> id2SdicIds = null;
        id2SdicIds = sdicId2PeerIds.get(peer.getSrc());
        if (id2SdicIds == null) {
            id2SdicIds = new HashSet<String>();
            sdicId2PeerIds.put(peer.getSrc(), id2SdicIds);
        }
        id2SdicIds.add(peer.getId());

        id2SdicIds = sdicId2PeerIds.get(peer.getDest());
        if (id2SdicIds == null) {
            id2SdicIds = new HashSet<String>();
            sdicId2PeerIds.put(peer.getDest(), id2SdicIds);
        }
        id2SdicIds.add(peer.getId());
        LOG.info("new peer:" + peer);
    }

    public static synchronized PeerItem getPeer(String id) {
        PeerItem peerItem = id2Peer.get(id);
        if (peerItem == null) {
            LOG.warn("Can not find peer (id=" + id + ")");
            LOG.warn("Exiting peers:" + id2Peer.keySet());
        }
        return peerItem;
    }

    /**
     * Drops the peer's id from the peer-id sets of both endpoints; their other peers stay listed.
     */
    public static synchronized void removePeer(String id) {
        // For an unknown id the sets are not touched, but the removal is still logged.
        PeerItem peer = id2Peer.remove(id);
        if (peer != null) {
            sdicId2PeerIds.get(peer.getSrc()).remove(id);
            sdicId2PeerIds.get(peer.getDest()).remove(id);
        }
        LOG.info("remove peer:" + id);

    }

    /**
     * Returns the live set, not a copy, or null if no peer ever named this sdic.
     */
    public static synchronized Set<String> listPeers(String id) {
        return sdicId2PeerIds.get(id);
    }

    /**
     * For example, asn 65000 and port p1 give 65000:p1. By string concatenation, a null asn gives
     * null:p1.
     */
    private static synchronized String getKey(Long asn, String portId) {
        return asn + ":" + portId;
    }

    /**
     * Returns null for a key that is not indexed, and unlike get(String) it logs nothing.
     */
    public static synchronized Sdic get(Long asn, String portId) {
        String key = getKey(asn, portId);
        if (id2SdicId.containsKey(key)) {
            return id2Sdic.get(id2SdicId.get(key));
        }
        return null;
    }

    public static synchronized Sdic get(String id) {
        Sdic sdic = id2Sdic.get(id);
        if (sdic == null) {
            LOG.warn("can't find sdic (id=" + id + ")");
            LOG.warn("Existing sdics:" + id2Sdic.keySet());
        }
        return sdic;
    }

    public static synchronized Configuration.PopConfiguraton getPop(String popId) {
        return ID2POP.get(popId);
    }

    /**
     * The values are PopConfiguraton but go into a list of GetPopDetailPayload.Pop, so
     * PopConfiguraton must be a subtype of that Pop.
     */
    public static synchronized List<GetPopDetailPayload.Pop> getPops() {
        List<GetPopDetailPayload.Pop> pops = new ArrayList<GetPopDetailPayload.Pop>();
        pops.addAll(ID2POP.values());
        return pops;
    }

    /**
     * Stores the port and returns at once. A separate thread that does not hold the class lock
     * waits ten seconds and then sets the link state to ACTIVE if it is still NOTPRESENT.
     */
    public static synchronized void addPort(Port port) {
        ServiceLayerDB.ID2PORT.put(port.getId(), port);
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10 * 1000);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the stack trace is printed and the state change
                    // happens early.
                    e.printStackTrace();
                }

                // Only NOTPRESENT is changed, so a state set by other code during the wait is
                // kept.
                if (port.getStatus().getLink_state() == LinkState.NOTPRESENT) {
                    port.getStatus().setLink_state(LinkState.ACTIVE);
                }
                LOG.info("A cable plugin into port " + port.getId());

            }
        }.start();
    }

    public static synchronized void removePort(String portId) {
        ID2PORT.remove(portId);
    }

    public static synchronized Port getPort(String portId) {
        Port port = ID2PORT.get(portId);
        if (port == null) {
            LOG.warn("can't find port (id=" + portId + ")");
            LOG.warn("Existing ports:" + ID2PORT.keySet());
        }
        return port;
    }

    /**
     * Stores the connection and adds its id to the sets of both the source port and the
     * destination port, creating each set on first use. getConnections reads these sets back.
     */
    public static synchronized void addConnection(String srcPortId, String destPortId,
                                                  Connection connection) {
        ID2CONNECTION.put(connection.getId(), connection);

        Set<String> connectionIds = PORTID2CONNECTIONIDS.get(srcPortId);
        if (connectionIds == null) {
            connectionIds = new HashSet<String>();
            PORTID2CONNECTIONIDS.put(srcPortId, connectionIds);
        }
        connectionIds.add(connection.getId());

        connectionIds = PORTID2CONNECTIONIDS.get(destPortId);
        if (connectionIds == null) {
            connectionIds = new HashSet<String>();
            PORTID2CONNECTIONIDS.put(destPortId, connectionIds);
        }
        connectionIds.add(connection.getId());
        LOG.info("add connection:" + connection + ",srcPortId=" + srcPortId + ",destPortId="
                         + destPortId);
    }

    public static synchronized Connection getConnection(String connectionId) {
        Connection connection = ID2CONNECTION.get(connectionId);
        if (connection == null) {
            LOG.warn("can't find connection (id=" + connectionId + ")");
            LOG.warn("Existing connections:" + ID2CONNECTION.keySet());
        }

        return connection;
    }

    /**
     * A port with no connections gives an empty list, not null.
     */
    public static synchronized List<Connection> getConnections(String portId) {
        List<Connection> connections = new ArrayList<Connection>();
        Set<String> connectionIds = PORTID2CONNECTIONIDS.get(portId);
        if (connectionIds != null) {
            for (String connectionId : connectionIds) {
                connections.add(ID2CONNECTION.get(connectionId));
            }
        }
        return connections;
    }

    /**
     * Removes the id from every port's set, and any set left empty stays in the map. An unknown id
     * changes nothing, but the removal is still logged.
     */
    public static synchronized void removeConnection(String connectionId) {
        Connection connection = ID2CONNECTION.remove(connectionId);
        if (connection != null) {
            for (String portId : PORTID2CONNECTIONIDS.keySet()) {
                Set<String> connectionIds = PORTID2CONNECTIONIDS.get(portId);
                if (connectionIds != null) {
                    connectionIds.remove(connection.getId());
                }
            }
        }
        LOG.info("remove connection:" + connectionId);

    }

    /**
     * The key is a region name such as us-west-1, because REGION2AWSCONNECTION is keyed by name.
     * An unknown name returns null.
     */
    public static synchronized Set<AwsConnection> getAwsConnections(String regionId) {
        return REGION2AWSCONNECTION.get(regionId);
    }

    /**
     * Creates an AwsConnection with a random UUID in ordering status, files it under the
     * interconnect id, and returns the stored object. The thread below sets it to available about
     * ten seconds later if it is still ordering, and callers holding the object see that change.
     */
    public static synchronized AwsConnection addAwsConnection(CreateAwsConnectionCommandArgs commandArgs) {
        final AwsConnection connection = new AwsConnection();
        connection.setId(UUID.randomUUID().toString());
        connection.setName(commandArgs.getName());
        connection.setStatus(AwsConnectionStatus.ordering);

        Set<AwsConnection> connections = INTERCONNECT2CONNECTIONS.get(commandArgs.getInterconnectId());
        if (connections == null) {
            connections = new HashSet<AwsConnection>();
            INTERCONNECT2CONNECTIONS.put(commandArgs.getInterconnectId(), connections);
        }
        connections.add(connection);
        LOG.info("createAwsConnectionOnInterconnect:" + connection + ",interconnectId:"
                         + commandArgs.getInterconnectId());

        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (connection.getStatus() == AwsConnectionStatus.ordering) {
                    connection.setStatus(AwsConnectionStatus.available);
                }
                LOG.info("A aws connection has been accepted by customer, " + connection);
            }
        }.start();
        return connection;
    }

    /**
     * The lookup uses only interconnectId. For an unknown id, the whole map is logged and null is
     * returned.
     */
    public static synchronized Set<AwsConnection> getAwsInterconnects(String regionId,
                                                                      String interconnectId) {
        Set<AwsConnection> connections = INTERCONNECT2CONNECTIONS.get(interconnectId);
        if (connections == null) {
            LOG.warn("All AWS interconnections:" + INTERCONNECT2CONNECTIONS);
        }
        return connections;
    }

    /**
     * Searches every interconnect set for an id that matches ignoring case. It removes the first
     * match and returns it, or returns null if there is none. The method returns right after the
     * removal, so the set is never iterated again and no ConcurrentModificationException can
     * occur. The per-region sample connections are not searched.
     */
    public static synchronized AwsConnection deleteConnection(String regionNmae, String id) {
        for (Set<AwsConnection> connections : INTERCONNECT2CONNECTIONS.values()) {
            for (AwsConnection connection : connections) {
                if (connection.getId().equalsIgnoreCase(id)) {
                    connections.remove(connection);
                    return connection;
                }
            }
        }
        return null;
    }
}
