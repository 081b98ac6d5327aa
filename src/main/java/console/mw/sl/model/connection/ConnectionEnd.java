/*
 * One end of a layer-2 connection: the customer, the port, and whether and how it is VLAN-tagged.
 * copy gives a separate object holding the same values.
 */
package console.mw.sl.model.connection;

/**
 * 2层连接端点
 * 指定连接端点的customer，port，tag等信息
 */
public class ConnectionEnd{

	private String customer;
	private String port;
	/**
	 * Boolean and Integer rather than primitives, so null can mean "not given", which is distinct
	 * from false or 0.
	 */
	private Boolean tagged;
	private Integer tag;
	
	public ConnectionEnd(){
		
	}
	
	public ConnectionEnd(String customer,String port){
		this.customer=customer;
		this.port=port;
	}
	public ConnectionEnd(String customer,String port,Boolean tagged,Integer tag){
		this.customer=customer;
		this.port=port;
		this.tagged=tagged;
		this.tag=tag;
	}
	
	public String getCustomer() {
		return customer;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public Boolean getTagged() {
		return tagged;
	}
	public void setTagged(Boolean tagged) {
		this.tagged = tagged;
	}
	public Integer getTag() {
		return tag;
	}
	public void setTag(Integer tag) {
		this.tag = tag;
	}
	
	/**
	 * 复制当前对象
	 */
	public ConnectionEnd copy(){
		// All four fields are Strings or boxed immutables, so changing the copy's fields never
		// affects this object.
		return new ConnectionEnd(customer, port, tagged, tag);
	}

	@Override
	public String toString() {
		return "ConnectionEnd [customer=" + customer + ", port=" + port
				+ ", tagged=" + tagged + ", tag=" + tag + "]";
	}
	
}
