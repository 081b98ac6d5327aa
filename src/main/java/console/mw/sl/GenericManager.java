/*
 * Declares a liveness check, either with defaults or with an explicit timeout and interval.
 */
package console.mw.sl;

public interface GenericManager extends SLManager {
    public boolean ping();
    public boolean ping(long timeout, long interval);
}
