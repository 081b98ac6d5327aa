/*
 * Extends the liveness check with creating an SDIC instance from a request, fetching one by id,
 * and listing the ids that match a request.
 */
package console.mw.sl;

import console.mw.sl.model.sdic.CreateSdicRequest;
import console.mw.sl.model.sdic.GetSdicRequest;

import java.util.List;

public interface SdiManager extends GenericManager {
    public SdicInstance create(CreateSdicRequest req);
    public SdicInstance get(String id);
    public List<String> getSdicIds(GetSdicRequest req);
}
