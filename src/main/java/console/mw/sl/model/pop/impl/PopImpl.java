/*
 * Implements Pop by keeping each getter's value in a field of its own, with nothing derived or
 * checked. Every field starts null until its setter runs, and the getters return the stored
 * references as they are. A caller fills the fields one by one, and readers go only through the
 * Pop getters.
 */
package console.mw.sl.model.pop.impl;

import console.mw.sl.model.pop.Feature;
import console.mw.sl.model.pop.Geo;
import console.mw.sl.model.pop.Pop;

import java.util.List;

/**
 * The {@link Pop} filled from a pop detail reply
 * 
 *
 */
public class PopImpl implements Pop {
	private String id;
	private String address;
	/**
	 * Position as a Geo; stays null when no setter call supplies one.
	 */
	private Geo geo;
	private String operator;
	/**
	 * Boxed, so an unset value reads as null rather than false; callers that unbox it must check
	 * for null first.
	 */
	private Boolean onNet;
	private String country;
	private String city;
	private String campus;
	private String facilityName;
	private String facilityOperator;
	private String metroId;
	/**
	 * Holds the very list passed to setFeatures, with no copy, so later changes to that list show
	 * through getFeatures.
	 */
	private List<Feature> features;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public Geo getGeo() {
		return geo;
	}

	public void setGeo(Geo geo) {
		this.geo = geo;
	}

	@Override
	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	@Override
	public Boolean getOnNet() {
		return onNet;
	}

	public void setOnNet(Boolean onNet) {
		this.onNet = onNet;
	}

	@Override
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	@Override
	public String getCampus() {
		return campus;
	}

	public void setCampus(String campus) {
		this.campus = campus;
	}

	@Override
	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	@Override
	public String getFacilityOperator() {
		return facilityOperator;
	}

	public void setFacilityOperator(String facilityOperator) {
		this.facilityOperator = facilityOperator;
	}

	@Override
	public String getMetroId() {
		return metroId;
	}

	public void setMetroId(String metroId) {
		this.metroId = metroId;
	}

	@Override
	public List<Feature> getFeatures() {
		return features;
	}

	public void setFeatures(List<Feature> features) {
		this.features = features;
	}

	@Override
	public String toString() {
		// Prints every field; geo and features appear through their own toString.
		return "PopImpl [id=" + id + ", address=" + address + ", geo=" + geo + ", operator=" + operator
				+ ", onNet=" + onNet + ", country=" + country + ", city=" + city + ", campus=" + campus
				+ ", facilityName=" + facilityName + ", facilityOperator=" + facilityOperator
				+ ", metroId=" + metroId + ", features=" + features + "]";
	}
}
// EOF
