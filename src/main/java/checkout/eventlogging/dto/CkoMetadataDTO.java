package checkout.eventlogging.dto;

import com.google.gson.annotations.SerializedName;

import l.c0.c.k_2;

public final class CkoMetadataDTO {
    @SerializedName("correlationId")
    public final String correlationId;
    /**
     * The JSON key is the all-lowercase loglevel, not the field name.
     */
    @SerializedName("loglevel")
    public final String logLevel;

    /**
     * correlationId may be null. Only logLevel goes through k_2.f.
     */
    public CkoMetadataDTO(String correlationId, String logLevel) {
        k_2.f(logLevel, "logLevel");
        this.correlationId = correlationId;
        this.logLevel = logLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof CkoMetadataDTO && k_2.a(this.correlationId, ((CkoMetadataDTO) other).correlationId) && k_2.a(this.logLevel, ((CkoMetadataDTO) other).logLevel);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31*hash(correlationId) + hash(logLevel), with null counting as 0. For
        // example, correlationId "a" (97) with a null level gives 3007.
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
