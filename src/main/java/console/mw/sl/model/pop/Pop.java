package console.mw.sl.model.pop;

import java.util.List;

/**
 * Describes a point of presence element.
 * 
 *
 */
public interface Pop {
	/**
	 * Returns pop id
	 * 
	 * @return the id
	 */
	String getId();
	
	/**
	 * Returns pop address
	 * 
	 * @return the address
	 */
	String getAddress();
	
	/**
	 * Returns a geolocation of pop
	 * 
	 * @return the geo
	 */
	Geo getGeo();
	
	/**
	 * Returns an operator of pop
	 * 
	 * @return the operator
	 */
	String getOperator();
	
	/**
	 * Returns the net type
	 * 
	 * @return the onNet
	 */
	Boolean getOnNet();
	
	/**
	 * Returns country code
	 * 
	 * @return the country
	 */
	String getCountry();
	
	/**
	 * Returns the city name
	 * 
	 * @return the city
	 */
	String getCity();
	
	/**
	 * Returns the campus name
	 * 
	 * @return the campus
	 */
	String getCampus();
	
	/**
	 * Returns the facility name
	 * 
	 * @return the facilityName
	 */
	String getFacilityName();
	
	/**
	 * Returns the facility operator
	 * 
	 * @return the facilityOperator
	 */
	public String getFacilityOperator();
	
	/**
	 * Returns the metro id
	 * 
	 * @return the metroId
	 */
	public String getMetroId();
	
	/**
	 * Returns a list of pop feature elements
	 * 
	 * @return the features
	 */
	public List<Feature> getFeatures();
}

// EOF
