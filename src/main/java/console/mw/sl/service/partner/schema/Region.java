/*
 * Wire form of a partner region, with setters so any field can be filled one at a time. uuid and
 * name have no @SerializedName and travel under their field names, while fullName is mapped to a
 * snake case key.
 */
package console.mw.sl.service.partner.schema;

import com.google.gson.annotations.SerializedName;

/**
 * A region of a partner service as it travels in a payload.
 */
public class Region {
    private String uuid;
    private String name;
    @SerializedName("full_name")
    private String fullName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String toString() {
        return "Region [uuid=" + uuid + ", name=" + name + ", fullName=" + fullName + "]";
    }
}
