package console.mw.sl.model.pop;

/**
 * A geolocation: latitude and longitude in degrees
 * 
 *
 */
public class Geo {
	private Double lat;
	private Double lng;

	public Geo(Double lat, Double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLng() {
		return lng;
	}

	@Override
	public String toString() {
		return "Geo [lat=" + lat + ", lng=" + lng + "]";
	}
}
// EOF
