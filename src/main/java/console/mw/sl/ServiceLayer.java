/*
 * Entry point returning one manager per area: pops, switches, VLANs, connections, SDIC, AWS,
 * partners and metering, plus the generic liveness manager.
 */
package console.mw.sl;

public interface ServiceLayer {

    PopManager getPopManager();
    SwitchManager getSwitchManager();
    VlanManager getVlanManager();
    ConnectionManager getConnectionManager();
    GenericManager getGenericManager();
    SdiManager getSdiManager();
    AwsManager getAwsManager();
    PartnerManager getPartnerManager();
    MeteringManager getMeteringManager();
}
