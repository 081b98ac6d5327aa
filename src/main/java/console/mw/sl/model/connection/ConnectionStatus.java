/*
 * Layer-2 connection states, with parse turning text into a state without regard to case.
 */
package console.mw.sl.model.connection;

/**
 * 二层连接状态
 */
public enum ConnectionStatus {

	ENABLED,
	
	DISABLED,
	
	DESTROIED,
	
	PENDING,
	
	REJECTED,
	
	UNKNOWN;
	
	/**
	 * 将字符串解析为连接状态，不区分大小写
	 * @param status
	 * @return 匹配的状态，无匹配或为null时返回null
	 */
	public static ConnectionStatus parse(String status){
		if (status==null) return null;
		for (ConnectionStatus _status : ConnectionStatus.values()) {
			// Example: "pending" and "PENDING" both match PENDING; "active" matches nothing and
			// gives null.
			if (_status.toString().equalsIgnoreCase(status)){
				return _status;
			}
		}
		return null;
	}
}
