/*
 * Carries a list of the nested Metro type, whose uuid and label differ in name from the id and
 * name of model.pop.Metro. No mapping between the two types is done here.
 */
package console.mw.sl.service.schema.pop;

import console.mw.sl.service.schema.Payload;

import java.util.List;

/**
 * Response payload with the details of one or more metros.
 */
public class GetMetroDetailPayload extends Payload {
    private static final long serialVersionUID = 2070915331957246731L;

    private List<Metro> metros;

    public List<Metro> getMetros() {
        return metros;
    }

    public void setMetros(List<Metro> metros) {
        this.metros = metros;
    }

    public static class Metro {
        private String uuid;
        private String label;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return "Metro [uuid=" + uuid + ", label=" + label + "]";
        }
    }
}
