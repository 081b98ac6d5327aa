/*
 * A connection end for QinQ: an outer S tag plus a list of inner C tag ranges. The base class's
 * customer, port and tagged flag are reused, and copy keeps this subtype.
 */
package console.mw.sl.model.connection;

import java.util.List;

/**
 * qinq连接点配置
 */
public class QinQConnectionEnd extends ConnectionEnd{
	/**
	 * 可以多个C标签，一个S标签保持1：N关系
	 */
	private List<Vlan.TagRange> cTags;
	/**
	 * Single outer tag; the base class's tag field is not set by these constructors.
	 */
	private Integer sTag;

	public QinQConnectionEnd(String customer, String port) {
		super(customer, port);
	}
	
	/**
	 * Goes through the two-argument constructor so the customer and port are set by the base class
	 * before tagged and the QinQ tags are applied.
	 */
	public QinQConnectionEnd(String customer, String port, Boolean tagged, List<Vlan.TagRange> cTags, Integer sTag) {
		this(customer, port);
		setTagged(tagged);
		this.cTags = cTags;
		this.sTag = sTag;
	}

	public List<Vlan.TagRange> getcTags() {
		return cTags;
	}

	public void setcTags(List<Vlan.TagRange> cTags) {
		this.cTags = cTags;
	}

	public Integer getsTag() {
		return sTag;
	}

	public void setsTag(Integer sTag) {
		this.sTag = sTag;
	}
	
	@Override
	public ConnectionEnd copy() {
		// The copy shares the same cTags list object, so changing the list's contents shows in
		// both. A tag set on the base class through setTag is not carried over.
		return new QinQConnectionEnd(getCustomer(), getPort(), getTagged(), getcTags(), getsTag());
	}

	@Override
	public String toString() {
		return "QinQConnectionEnd [cTags=" + cTags + ", sTag=" + sTag + ", toString()=" + super.toString() + "]";
	}
	
}
