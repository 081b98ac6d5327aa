/*
 * Handle for one SDIC returned by SdiManager. It is started and stopped, provisioned and
 * deallocated, and joined to other instances as peers, which can have their bandwidth changed or
 * be disabled, enabled or removed. It also exposes its status and underlying Sdic, updates its
 * password and bandwidth, and takes ports.
 */
package console.mw.sl;

import console.mw.sl.model.port.Port;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.model.sdic.Peer;
import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.model.sdic.SdicStatus;

import java.util.List;

public interface SdicInstance {

    public String getId();

    public void start();
    public void stop();

    void provision();
    void deallocate();

    @Deprecated
    public void destory();

    public Peer addPeer(SdicInstance spoke);
    public Peer addPeer(SdicInstance spoke, Bandwidth bandwidth);

    public void removePeer(Peer peer);

    public void updatePeer(Peer peer, Bandwidth bandwidth);

    public void disable(Peer peer);
    public void enable(Peer peer);

    public List<Peer> listPeers();

    public SdicStatus getStatus();

    public Sdic getSdic();
    public void updatePassword(String password);

    public void setBandwidth(Bandwidth bweight);

    public void addPort(Port port);
}
