package console.mw.monitor;

/**
 * Monitor handed in by the caller of ServiceLayerPlatform.get(Monitor). It declares no members.
 */
public interface Monitor {
}
