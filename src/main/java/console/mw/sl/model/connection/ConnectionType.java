/*
 * Layer-2 connection kinds, with a parse that ignores case.
 */
package console.mw.sl.model.connection;

/**
 * 二层连接类型
 */
public enum ConnectionType {

	/**
	 * vlan连接
	 */
	VLAN,
	/**
	 * vpws连接
	 */
	VPWS,
	;
	
	/**
	 * Without a null check, a null type still yields null, because equalsIgnoreCase(null) is false
	 * for every constant.
	 */
	public static ConnectionType parse(String type){
		for (ConnectionType ct : ConnectionType.values()) {
			if (ct.toString().equalsIgnoreCase(type)){
				return ct;
			}
		}
		return null;
	}
}
