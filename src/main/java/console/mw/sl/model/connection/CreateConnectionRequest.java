/*
 * Carries what is needed to create a layer-2 connection between two ports. For each side there is
 * a port id, a tag, an untagged flag, a customer id and a Vlan; the bandwidth is shared by both
 * sides. It only holds these values; no checks are made on them here.
 */
package console.mw.sl.model.connection;

import console.mw.sl.model.sdic.Bandwidth;

/**
 * 创建二层连接
 */
public class CreateConnectionRequest {

	/**
	 * Each src field has a matching dest field, so both sides of the connection are described the
	 * same way.
	 */
	private String srcPortId;
	private String destPortId;
	private Integer srcTag;
	private Integer destTag;
	/**
	 * Boolean, so null stands for "not given" and differs from an explicit false.
	 */
	private Boolean srcUntagged;
	private Boolean destUntagged;
	/**
	 * One bandwidth for the whole connection, not one per side.
	 */
	private Bandwidth bandwidth; 
	private String srcCustomerId;
	private String destCustomerId;
	
	/**
	 * Set only through setters: the constructor does not touch them, and toString leaves them out.
	 */
	private Vlan srcVlan;
	private Vlan destVlan;
	
	/**
	 * Sets the seven port, tag, flag and bandwidth fields; srcCustomerId, destCustomerId and both
	 * Vlans stay null until their setters are called.
	 */
	public CreateConnectionRequest(String srcPortId,String destPortId,
			Integer srcTag,Integer destTag,Boolean srcUntagged,Boolean destUntagged,Bandwidth bandwidth){
		this.srcPortId=srcPortId;
		this.destPortId=destPortId;
		this.srcTag=srcTag;
		this.destTag=destTag;
		this.bandwidth=bandwidth;
		this.srcUntagged=srcUntagged;
		this.destUntagged=destUntagged;
	}
	
	public Bandwidth getBandwidth() {
		return bandwidth;
	}
	public void setBandwidth(Bandwidth bandwidth) {
		this.bandwidth = bandwidth;
	}
	public String getSrcPortId() {
		return srcPortId;
	}
	public void setSrcPortId(String srcPortId) {
		this.srcPortId = srcPortId;
	}
	public String getDestPortId() {
		return destPortId;
	}
	public void setDestPortId(String destPortId) {
		this.destPortId = destPortId;
	}
	public Integer getSrcTag() {
		return srcTag;
	}
	public void setSrcTag(Integer srcTag) {
		this.srcTag = srcTag;
	}
	public Integer getDestTag() {
		return destTag;
	}
	public void setDestTag(Integer destTag) {
		this.destTag = destTag;
	}
	public Boolean getSrcUntagged() {
		return srcUntagged;
	}
	public void setSrcUntagged(Boolean srcUntagged) {
		this.srcUntagged = srcUntagged;
	}
	public Boolean getDestUntagged() {
		return destUntagged;
	}
	public void setDestUntagged(Boolean destUntagged) {
		this.destUntagged = destUntagged;
	}

	public String getSrcCustomerId() {
		return srcCustomerId;
	}

	public void setSrcCustomerId(String srcCustomerId) {
		this.srcCustomerId = srcCustomerId;
	}

	public String getDestCustomerId() {
		return destCustomerId;
	}

	public void setDestCustomerId(String destCustomerId) {
		this.destCustomerId = destCustomerId;
	}
	
	public Vlan getSrcVlan() {
		return srcVlan;
	}

	public void setSrcVlan(Vlan srcVlan) {
		this.srcVlan = srcVlan;
	}

	public Vlan getDestVlan() {
		return destVlan;
	}

	public void setDestVlan(Vlan destVlan) {
		this.destVlan = destVlan;
	}

	/**
	 * Shows both customer ids but not the two Vlan objects.
	 */
	@Override
	public String toString() {
		return "CreateConnectionRequest [srcPortId=" + srcPortId
				+ ", destPortId=" + destPortId + ", srcTag=" + srcTag
				+ ", destTag=" + destTag + ", srcUntagged=" + srcUntagged
				+ ", destUntagged=" + destUntagged + ", bandwidth=" + bandwidth
				+ ", srcCustomerId=" + srcCustomerId + ", destCustomerId="
				+ destCustomerId + "]";
	}

}
