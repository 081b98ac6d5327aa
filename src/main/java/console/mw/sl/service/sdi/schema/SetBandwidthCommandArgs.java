/*
 * Arguments carrying one Rate, held in the field bandwidth but serialized under the key
 * throughput.
 */
package console.mw.sl.service.sdi.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.service.schema.Rate;

public class SetBandwidthCommandArgs extends SdicCommandArgs {
    private static final long serialVersionUID = -9067473668766392549L;

    @SerializedName("throughput")
    private Rate bandwidth;

    public Rate getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(Rate bandwidth) {
        this.bandwidth = bandwidth;
    }
}
