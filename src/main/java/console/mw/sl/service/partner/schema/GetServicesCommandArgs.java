/*
 * Holds the single argument for listing services, a ServiceEnum sent under "service_name" by its
 * constant name.
 */
package console.mw.sl.service.partner.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.service.schema.CommandArgs;

public class GetServicesCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 398514562263519142L;
    @SerializedName("service_name")
    private ServiceEnum service;

    public ServiceEnum getService() {
        return service;
    }

    public void setService(ServiceEnum service) {
        this.service = service;
    }

    @Override
    public String toString() {
        return "GetServicesCommandArgs [service=" + service + "]";
    }

}
