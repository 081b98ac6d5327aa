/*
 * Names the cloud services a partner service can target and maps a model Partner onto them.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.model.partner.Partner;

public enum ServiceEnum {
    AWS, GCE, Azure;
    /**
     * Any other Partner constant gives null, and a null partner throws NullPointerException at the
     * switch.
     */
    public static ServiceEnum parse(Partner partner) {
        switch(partner) {
        case AWS:
            return AWS;
        case GCE:
            return GCE;
        case AZURE:
            return Azure;
        default:
            return null;
        }
    }
}
