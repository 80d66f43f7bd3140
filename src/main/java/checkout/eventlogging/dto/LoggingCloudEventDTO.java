/*
 * Gson-mapped envelope that wraps a LogEventDTO as data and a CkoMetadataDTO as cko alongside five
 * string header fields. equals, hashCode and toString cover all seven fields in declaration order.
 */
package checkout.eventlogging.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingCloudEventDTO {
    /**
     * The JSON keys specversion, id, type, source, time and data match the CloudEvents attribute
     * names, with cko as an extra top-level key.
     */
    @SerializedName("specversion")
    public final String specVersion;
    @SerializedName("id")
    public final String id;
    @SerializedName("type")
    public final String type;
    @SerializedName("source")
    public final String source;
    /**
     * time is a plain string, so whoever builds the envelope formats the timestamp, and nothing
     * here parses or validates it.
     */
    @SerializedName("time")
    public final String time;
    /**
     * Gson writes data and cko as nested JSON objects using the keys declared in their own
     * classes.
     */
    @SerializedName("data")
    public final LogEventDTO data;
    @SerializedName("cko")
    public final CkoMetadataDTO cko;

    /**
     * Every field goes through Intrinsics.checkNotNullParameter here, unlike LogEventDTO, where only event does.
     */
    public LoggingCloudEventDTO(String specVersion, String id, String type, String source, String time, LogEventDTO data, CkoMetadataDTO cko) {
        Intrinsics.checkNotNullParameter(specVersion, "specVersion");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cko, "cko");
        this.specVersion = specVersion;
        this.id = id;
        this.type = type;
        this.source = source;
        this.time = time;
        this.data = data;
        this.cko = cko;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // data and cko are compared through their own equals, so two envelopes match only when
            // every nested field, including the event map, matches too.
            return other instanceof LoggingCloudEventDTO && Intrinsics.areEqual(this.specVersion, ((LoggingCloudEventDTO) other).specVersion) && Intrinsics.areEqual(this.id, ((LoggingCloudEventDTO) other).id) && Intrinsics.areEqual(this.type, ((LoggingCloudEventDTO) other).type) && Intrinsics.areEqual(this.source, ((LoggingCloudEventDTO) other).source) && Intrinsics.areEqual(this.time, ((LoggingCloudEventDTO) other).time) && Intrinsics.areEqual(this.data, ((LoggingCloudEventDTO) other).data) && Intrinsics.areEqual(this.cko, ((LoggingCloudEventDTO) other).cko);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Same fold as LogEventDTO: result = (result + hash) * 31 per field, with the last field
        // added unmultiplied, and data and cko contribute their own computed hash codes.
        int fieldHash = this.specVersion != null ? this.specVersion.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.id != null ? this.id.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.type != null ? this.type.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.source != null ? this.source.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.time != null ? this.time.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.data != null ? this.data.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.cko != null ? this.cko.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "LoggingCloudEventDTO(specVersion=" + this.specVersion + ", id=" + this.id + ", type=" + this.type + ", source=" + this.source + ", time=" + this.time + ", data=" + this.data + ", cko=" + this.cko + ")";
    }

}
