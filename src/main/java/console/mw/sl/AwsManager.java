/*
 * Declares AWS connection handling: listing partner ports in a region, and creating, deleting or
 * reading a connection. Each of the last three takes a request object and returns the resulting
 * Connection.
 */
package console.mw.sl;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.partner.AllocateAwsConnectionRequest;
import console.mw.sl.model.partner.DeleteAwsConnectionRequest;
import console.mw.sl.model.partner.PartnerPort;
import console.mw.sl.model.partner.ReadAwsConnectionRequest;

import java.util.List;

public interface AwsManager extends SLManager {
    List<PartnerPort> getAwsPorts(String region);
    Connection createAwsConnection(AllocateAwsConnectionRequest request);
    Connection deleteAwsConnection(DeleteAwsConnectionRequest request);
    Connection readAwsConnection(ReadAwsConnectionRequest request);
}
