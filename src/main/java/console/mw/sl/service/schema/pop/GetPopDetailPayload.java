/*
 * Carries a list of nested Pop records, each holding one pop as the reply sends it. Pop and
 * GeoLocation have getters only, so their fields can be filled only reflectively, as Gson does.
 * Several fields take snake case keys through @SerializedName. latlng, onNet and features match
 * the geo, onNet and features of PopImpl in meaning but not in type, and this file converts none
 * of them.
 */
package console.mw.sl.service.schema.pop;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.service.schema.Payload;

import java.util.List;

/**
 * Response payload with the details of one or more pops.
 */
public class GetPopDetailPayload extends Payload {
    private static final long serialVersionUID = -6590437466185416337L;

    private List<Pop> pops;

    public List<Pop> getPops() {
        return pops;
    }

    public void setPops(List<Pop> pops) {
        this.pops = pops;
    }

    /**
     * Latitude and longitude in degrees.
     */
    public static class GeoLocation {
        /**
         * Boxed, so a latlng object that lacks lat or lng leaves that field null.
         */
        private Double lat;
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        @Override
        public String toString() {
            return "GeoLocation [lat=" + lat + ", lng=" + lng + "]";
        }
    }

    /**
     * One pop. metro holds the metro uuid; features hold names of model.pop.Feature.
     */
    public static class Pop {
        private String id;
        /**
         * Read from pop_uuid and kept apart from id; neither value is derived from the other.
         */
        @SerializedName("pop_uuid")
        private String popUuid;
        private String metro;
        private String address;
        private String campus;
        private String city;
        private String country;
        @SerializedName("facility_name")
        private String facilityName;
        @SerializedName("facility_operator")
        private String facilityOperator;
        /**
         * A GeoLocation under the key latlng, not a model.pop.Geo.
         */
        private GeoLocation latlng;
        /**
         * Boolean, so an on_net value absent from the reply stays null, not false.
         */
        @SerializedName("on_net")
        private Boolean onNet;
        private String operator;
        /**
         * Stored as raw strings with no parsing into Feature, so an unknown name is kept as it
         * came.
         */
        private List<String> features;

        public String getId() {
            return id;
        }

        public String getPopUuid() {
            return popUuid;
        }

        public String getMetro() {
            return metro;
        }

        public String getAddress() {
            return address;
        }

        public String getCampus() {
            return campus;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getFacilityOperator() {
            return facilityOperator;
        }

        public GeoLocation getLatlng() {
            return latlng;
        }

        public Boolean getOnNet() {
            return onNet;
        }

        public String getOperator() {
            return operator;
        }

        public List<String> getFeatures() {
            return features;
        }

        @Override
        public String toString() {
            // Prints all twelve fields, with latlng through GeoLocation's own toString.
            return "Pop [id=" + id + ", popUuid=" + popUuid + ", metro=" + metro + ", address=" + address
                    + ", campus=" + campus + ", city=" + city + ", country=" + country + ", facilityName="
                    + facilityName + ", facilityOperator=" + facilityOperator + ", latlng=" + latlng + ", onNet="
                    + onNet + ", operator=" + operator + ", features=" + features + "]";
        }
    }
}
