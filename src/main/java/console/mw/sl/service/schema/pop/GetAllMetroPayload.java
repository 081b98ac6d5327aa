/*
 * The list is stored and returned as given, with no copy, and stays null until setMetros runs.
 */
package console.mw.sl.service.schema.pop;

import console.mw.sl.service.schema.Payload;

import java.util.List;

/**
 * Response payload listing metros by id only.
 */
public class GetAllMetroPayload extends Payload {
    private static final long serialVersionUID = -3398870128473930196L;

    private List<String> metros;

    public List<String> getMetros() {
        return metros;
    }

    public void setMetros(List<String> metros) {
        this.metros = metros;
    }
}
