/*
 * Describes the arguments of a connection-creation command: a source and a destination End plus a
 * Rate. Each End names a port, a customer and a tagged flag, and holds a Vlan that pairs a
 * customer CTag with a service STag. CTag's tags value takes one of three shapes: null for
 * untagged, a single Integer, or a list mixing Integer and TagRange entries. CTagAdapter writes
 * and reads exactly those three shapes, and STagAdapter handles the single nullable service tag.
 * Both adapters emit an explicit JSON null for an absent tag, even when the writer would otherwise
 * drop nulls.
 */
package console.mw.sl.service.schema.v2;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import console.mw.sl.service.schema.CommandArgs;
import console.mw.sl.service.schema.Rate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreateConnectionCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 7274966848053204213L;

    /**
     * One connection endpoint; its only constructor takes all four values and assigns each to the
     * matching field, and the three annotated fields use snake_case JSON keys.
     */
    public static class End {
        @SerializedName("port_uuid")
        private String portUuid;
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("tagged")
        private Boolean tagged;
        private Vlan vlan;

        public End(String portUuid, String custmerId, Boolean tagged, Vlan vlan) {
            this.portUuid = portUuid;
            this.customerId = custmerId;
            this.tagged = tagged;
            this.vlan = vlan;
        }

        public String getPortUuid() {
            return portUuid;
        }

        public void setPortUuid(String portUuid) {
            this.portUuid = portUuid;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public Boolean getTagged() {
            return tagged;
        }

        public void setTagged(Boolean tagged) {
            this.tagged = tagged;
        }

        public Vlan getVlan() {
            return vlan;
        }

        public void setVlan(Vlan vlan) {
            this.vlan = vlan;
        }
    }

    /**
     * Pairs the customer C-TAG with the service S-TAG; the constructor stores both as given, so
     * either may be null.
     */
    public static class Vlan {
        private CTag customer;
        private STag service;

        public Vlan(CTag customer, STag service) {
            this.customer = customer;
            this.service = service;
        }

        public CTag getCustomer() {
            return customer;
        }

        public void setCustomer(CTag customer) {
            this.customer = customer;
        }

        public STag getService() {
            return service;
        }

        public void setService(STag service) {
            this.service = service;
        }
    }

    /**
     * Start and end of a tag range, which CTagAdapter writes as an object with keys start and end;
     * readTagRange uses the no-arg constructor and fills the fields one by one.
     */
    public static class TagRange {
        private Integer start;
        private Integer end;

        public TagRange() {
        }

        public TagRange(Integer start, Integer end) {
            this.start = start;
            this.end = end;
        }

        public Integer getStart() {
            return start;
        }

        public void setStart(Integer start) {
            this.start = start;
        }

        public Integer getEnd() {
            return end;
        }

        public void setEnd(Integer end) {
            this.end = end;
        }
    }

    /**
     * A single service tag; STagAdapter writes a null tag as an explicit "tag": null.
     */
    public static class STag {
        private Integer tag;

        public STag() {
        }

        public STag(Integer tag) {
            this.tag = tag;
        }

        public Integer getTag() {
            return tag;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }
    }

    // C-TAG structure to indicate one or more C-VLAN tags to map, or "null"
    // if mapping untagged
    public static class CTag {
        /**
         * Holds null (untagged), an Integer stored by setTags, or an ArrayList of Integer and
         * TagRange elements built by addTag; getTags returns it as Object, so callers must check
         * its type.
         */
        private Object tags = null;

        public CTag() {
        }

        // CTag tags: A list of one or more C-VLAN tag ranges, or null if
        // mapping untagged.
        public CTag(List<console.mw.sl.model.connection.Vlan.TagRange> tags) {
            // A range whose getFrom and getTo compare equal under == becomes a single Integer; any
            // other range becomes a TagRange. For example, ranges 10–10 and 20–30 give [10,
            // TagRange(20,30)]. A null list leaves tags null, and so does an empty list, because
            // addTag is never called.
            if (tags != null) {
                for (console.mw.sl.model.connection.Vlan.TagRange range : tags) {
                    if (range.getFrom() != range.getTo()) {
                        this.addTag( new TagRange(range.getFrom(), range.getTo()));
                    } else {
                        this.addTag( range.getFrom());
                    }
                }
            }
        }

        /**
         * Stores the scalar form; a later addTag on this object throws IllegalArgumentException,
         * because tags is then neither null nor a List.
         */
        public CTag(Integer tag) {
            setTags(tag);
        }

        public Object getTags() {
            return tags;
        }

        /**
         * Replaces whatever tags held, including a list, with one Integer; passing null returns
         * the object to untagged.
         */
        public void setTags(Integer tag) {
            this.tags = tag;
        }

        /**
         * Returns this so calls chain, e.g. new CTag().addTag(10).addTag(new TagRange(20, 30)).
         */
        public CTag addTag(Integer tag) {
            doAddTags(tag);
            return this;
        }

        public CTag addTag(TagRange tag) {
            doAddTags(tag);
            return this;
        }

        /**
         * Covers the unchecked cast of tags to List<Object> below.
         */
        @SuppressWarnings("unchecked")
        private void doAddTags(Object tag) {
            // Only the creation of the list while tags is null runs inside the synchronized block;
            // the type check and the add run outside it.
            synchronized (this) {
                if (null == this.tags) {
                    this.tags = new ArrayList<Object>();
                }
            }

            // Reached when setTags stored a single Integer, since the scalar and list forms cannot
            // be mixed in one CTag.
            if (!(this.tags instanceof List)) {
                throw new IllegalArgumentException();
            }

            ((List<Object>) this.tags).add(tag);
        }
    }

    // C-TAG structure to indicate one or more C-VLAN tags to map, or "null"
    // if mapping untagged, TypeAdapter
    public static class CTagAdapter extends TypeAdapter<CTag> {
        /**
         * A null CTag becomes JSON null. Otherwise it becomes an object with one key, tags, whose
         * value is null, a number, or an array; e.g. [10, TagRange(20,30)] is written as
         * {"tags":[10,{"start":20,"end":30}]}.
         */
        @Override
        public void write(JsonWriter out, CTag value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            if (null == value.getTags()) {
                // Turns null serialization on so the tags/null pair is written even under a writer
                // that skips nulls, then restores the caller's setting for the fields that follow.
                boolean serializeFlag = out.getSerializeNulls();
                out.setSerializeNulls(true);

                out.name("tags").nullValue();

                out.setSerializeNulls(serializeFlag);
            }
            else if (value.getTags() instanceof Integer) {
                out.name("tags").value((Integer) value.getTags());
            }
            else {
                TagRange range;
                // Any tags value that is neither null nor Integer is cast to a List, and each
                // element that is not an Integer is cast to TagRange.
                List<Object> tags = (List<Object>) value.getTags();

                out.name("tags").beginArray();

                for (Object tag : tags) {
                    if (tag instanceof Integer) {
                        out.value((Integer) tag);
                    } else {
                        range = (TagRange) tag;

                        out.beginObject();
                        out.name("start").value(range.getStart());
                        out.name("end").value(range.getEnd());
                        out.endObject();
                    }
                }
                out.endArray();
            }
            out.endObject();
        }

        /**
         * Reads one range object; a missing start or end leaves that field null. Unknown keys are
         * consumed with nextString, so their values must be strings or numbers, or the reader
         * throws IllegalStateException.
         */
        private TagRange readTagRange(JsonReader in) throws IOException {
            TagRange range = new TagRange();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();

                switch (name) {
                case "start":
                    range.setStart(in.nextInt());
                    break;
                case "end":
                    range.setEnd(in.nextInt());
                    break;
                default: {
                    in.nextString();
                    break;
                }
                }
            }
            in.endObject();
            return range;
        }

        /**
         * A numeric tags value is stored through setTags, and each element of an array is appended
         * through addTag. A JSON null, or a missing tags key, leaves the CTag untagged, and other
         * keys are skipped whole with skipValue. An empty array also leaves tags null, so
         * {"tags":[]} reads back as untagged.
         */
        @Override
        public CTag read(JsonReader in) throws IOException {
            JsonToken jsonToken;
            CTag tag = new CTag();

            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();

                switch (name) {
                case "tags": {
                    jsonToken = in.peek();

                    switch (jsonToken) {
                    case NUMBER:
                        tag.setTags(in.nextInt());
                        break;

                    case BEGIN_ARRAY:
                        in.beginArray();
                        while (in.hasNext()) {
                            jsonToken = in.peek();
                            switch (jsonToken) {
                            case NUMBER: {
                                tag.addTag(in.nextInt());
                                break;
                            }
                            case BEGIN_OBJECT: {
                                tag.addTag(readTagRange(in));
                                break;
                            }
                            // Array elements other than numbers and objects are read with
                            // nextString, printed and dropped; an element such as a boolean or a
                            // nested array makes nextString throw.
                            default: {
                                System.out.println("drop:" + in.nextString());
                                break;
                            }
                            }
                        }
                        in.endArray();
                        break;

                    case NULL:
                        in.nextNull();
                        break;

                    default: {
                        System.out.println("drop:" + in.nextString());
                        break;
                    }
                    }
                    break;
                }

                default:
                    in.skipValue();
                    break;
                }
            }
            in.endObject();
            return tag;
        }
    }

    // S-TAG structure to indicate the S-VLAN tag to map
    public static class STagAdapter extends TypeAdapter<STag> {
        /**
         * Writes {"tag": n} or {"tag": null}, forcing the null through as CTagAdapter does.
         */
        @Override
        public void write(JsonWriter out, STag value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            if (null == value.getTag()) {
                boolean serializeFlag = out.getSerializeNulls();
                out.setSerializeNulls(true);

                out.name("tag").nullValue();

                out.setSerializeNulls(serializeFlag);
            } else {
                out.name("tag").value((Integer) value.getTag());
            }
            out.endObject();
        }

        /**
         * A numeric tag is stored and a null is consumed, leaving tag null; other value types are
         * printed and dropped. Unlike CTagAdapter, unknown keys are consumed with nextString
         * rather than skipValue, so an unknown key whose value is an object or array throws.
         */
        @Override
        public STag read(JsonReader in) throws IOException {
            JsonToken jsonToken;
            STag tag = new STag();

            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();

                switch (name) {
                case "tag": {
                    jsonToken = in.peek();
                    if (jsonToken == JsonToken.NUMBER) {
                        tag.setTag(in.nextInt());
                    } else if (jsonToken == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        System.out.println("drop:" + in.nextString());
                    }
                    break;
                }

                default:
                    System.out.println("drop:" + in.nextString());
                    break;
                }
            }
            in.endObject();
            return tag;
        }
    }

    private End source;
    private End destination;
    private Rate rate;

    public End getSource() {
        return source;
    }

    public void setSource(End source) {
        this.source = source;
    }

    public End getDestination() {
        return destination;
    }

    public void setDestination(End destination) {
        this.destination = destination;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }
}
