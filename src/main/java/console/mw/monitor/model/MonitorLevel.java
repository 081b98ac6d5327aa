package console.mw.monitor.model;

/**
 * Level at which a service call is reported.
 */
public enum MonitorLevel {
	INFO, WARNING, DEBUG;
}
