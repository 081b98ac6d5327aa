/*
 * A serializable pair of address strings, one IPv4 and one IPv6. Each starts null and is set on
 * its own, so either may be missing.
 */
package console.mw.sl.model.sdic;

import java.io.Serializable;

/**
 * The IPv4 and IPv6 addresses of a router
 * 
 *
 */
public class IPAddress implements Serializable {
	private static final long serialVersionUID = -2795326141536911853L;
	private String ipv4;
	private String ipv6;

	public String getIpv4() {
		return ipv4;
	}

	public void setIpv4(String ipv4) {
		this.ipv4 = ipv4;
	}

	public String getIpv6() {
		return ipv6;
	}

	public void setIpv6(String ipv6) {
		this.ipv6 = ipv6;
	}

	@Override
	public String toString() {
		return "IPAddress [ipv4=" + ipv4 + ", ipv6=" + ipv6 + "]";
	}
}
// EOF
