/*
 * Rate units in two sets, bps to Tbps and Bps to TBps.
 */
package console.mw.sl.service.schema;

public enum RateUnit {
	bps, kbps, Mbps,
	Gbps, Tbps,
	
	Bps, KBps, MBps,
	GBps, TBps,
	;
}
