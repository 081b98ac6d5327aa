/*
 * Response payload whose one field, pops, is a list of strings exposed through a getter and setter
 * that store and return the list as given.
 */
package console.mw.sl.service.schema.pop;

import console.mw.sl.service.schema.Payload;

import java.util.List;

public class GetAllPopsPayload extends Payload {
    private static final long serialVersionUID = 5648193573956101875L;

    private List<String> pops;

    public List<String> getPops() {
        return pops;
    }

    public void setPops(List<String> pops) {
        this.pops = pops;
    }
}
