/*
 * Gson-mapped value object holding a correlation id and a log level, compared and hashed by both
 * fields.
 */
package checkout.eventlogging.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CkoMetadataDTO {
    @SerializedName("correlationId")
    public final String correlationId;
    /**
     * The JSON key is all lower case, unlike the field name.
     */
    @SerializedName("loglevel")
    public final String logLevel;

    /**
     * correlationId may be null. Only logLevel goes through Intrinsics.checkNotNullParameter.
     */
    public CkoMetadataDTO(String correlationId, String logLevel) {
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        this.correlationId = correlationId;
        this.logLevel = logLevel;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check is a shortcut, and otherwise the two fields are compared with
        // null-safe equality.
        if (this != other) {
            return other instanceof CkoMetadataDTO && Intrinsics.areEqual(this.correlationId, ((CkoMetadataDTO) other).correlationId) && Intrinsics.areEqual(this.logLevel, ((CkoMetadataDTO) other).logLevel);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so correlationId null with logLevel "a" hashes to 0*31+97 =
        // 97.
        int fieldHash = this.correlationId != null ? this.correlationId.hashCode() : 0;
        int result = fieldHash * 31;
        String level = this.logLevel;
        return result + (level != null ? level.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CkoMetadataDTO(correlationId=" + this.correlationId + ", logLevel=" + this.logLevel + ")";
    }

}
