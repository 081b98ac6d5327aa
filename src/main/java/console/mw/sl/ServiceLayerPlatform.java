/*
 * Chooses how a ServiceLayer is reached through three static factories that all return a
 * ServiceLayerPlatformImpl. The platform is built from a host with credentials, from an existing
 * ActiveMQ, or from an in-process simulator wired to the queue names in ServiceLayerSetting. Every
 * factory replaces a null setting with a default one, so callers may pass null. Callers then
 * obtain the ServiceLayer through get and release it with dispose.
 */
package console.mw.sl;

import console.mw.monitor.Monitor;
import console.mw.sl.impl.ServiceLayerPlatformImpl;
import console.mw.sl.simulator.ActiveMQImpl;
import console.mw.sl.simulator.MeterStreamingImpl;
import console.mw.sl.simulator.ServiceLayerImpl;

public abstract class ServiceLayerPlatform {

    public abstract ServiceLayer get();
    public abstract ServiceLayer get(Monitor monitor);
    public abstract void dispose();

    public static ServiceLayerPlatform create(String host, Credentials credentials, ServiceLayerSetting setting) {
        if (setting == null) setting = new ServiceLayerSetting();
        return new ServiceLayerPlatformImpl(host, credentials, setting);
    }

    public static ServiceLayerPlatform create(ActiveMQ amq, ServiceLayerSetting setting) {
        if (setting == null) setting = new ServiceLayerSetting();
        return new ServiceLayerPlatformImpl(amq, setting);
    }

    /**
     * Builds a self-contained simulator. It starts a broker, then one responder per command/event
     * queue pair with the shared error queue, then a meter stream on the two stream queues, all on
     * that broker. Only after all of these is the platform created over the same broker.
     */
    public static ServiceLayerPlatform create(ServiceLayerSetting setting) {
        if (setting == null) setting = new ServiceLayerSetting();

        ActiveMQImpl amq = new ActiveMQImpl();
        amq.start();

        ServiceLayerImpl sl = null;

        // The local variable is reused, and each responder is started before the next one is
        // built.
        sl = new ServiceLayerImpl(amq, setting.getPopReq(), setting.getPopRes(), setting.getErrRes());
        sl.start();
        // Of the six responders, only the network one receives the configured Version.
        sl = new ServiceLayerImpl(amq, setting.getNetworkReq(), setting.getNetworkRes(), setting.getErrRes(), setting.getVersion());
        sl.start();
        sl = new ServiceLayerImpl(amq, setting.getSdicReq(), setting.getSdicRes(), setting.getErrRes());
        sl.start();
        sl = new ServiceLayerImpl(amq, setting.getPartnerReq(), setting.getPartnerRes(), setting.getErrRes());
        sl.start();
        sl = new ServiceLayerImpl(amq, setting.getAwsReq(), setting.getAwsRes(), setting.getErrRes());
        sl.start();
        sl = new ServiceLayerImpl(amq, setting.getMeterReq(), setting.getMeterRes(), setting.getErrRes());
        sl.start();


        // Uses the prefixed stream port and stream connection queue names from the setting.
        MeterStreamingImpl meterStreaming = new MeterStreamingImpl(amq, setting.getMeterStreamPort(), setting.getMeterStreamConnection());
        meterStreaming.start();
        return new ServiceLayerPlatformImpl(amq, setting);
    }
}
