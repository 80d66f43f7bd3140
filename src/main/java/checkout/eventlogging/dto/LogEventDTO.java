/*
 * Gson-mapped record of one log event: eight app and device strings plus a map of event
 * properties, as filled in by CheckoutLogEventMapper.buildLogEvent. equals, hashCode and toString
 * cover all nine fields in the same order, so two events match only when every string and every
 * map entry match.
 */
package checkout.eventlogging.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LogEventDTO {
    @SerializedName("productVersion")
    public final String productVersion;
    @SerializedName("environment")
    public final String environment;
    @SerializedName("appPackageName")
    public final String appPackageName;
    @SerializedName("appPackageVersion")
    public final String appPackageVersion;
    /**
     * The JSON key ends in upper-case ID while the field ends in Id, and toString uses the JSON
     * spelling.
     */
    @SerializedName("appInstallID")
    public final String appInstallId;
    @SerializedName("deviceName")
    public final String deviceName;
    @SerializedName("platform")
    public final String platform;
    @SerializedName("osVersion")
    public final String osVersion;
    @SerializedName("event")
    public final Map<String, Object> event;

    /**
     * Only event goes through Intrinsics.checkNotNullParameter. The eight strings may be null, and equals and hashCode treat
     * null as a normal value.
     */
    public LogEventDTO(String productVersion, String environment, String appPackageName, String appPackageVersion, String appInstallId, String deviceName, String platform, String osVersion, Map<String, ? extends Object> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.productVersion = productVersion;
        this.environment = environment;
        this.appPackageName = appPackageName;
        this.appPackageVersion = appPackageVersion;
        this.appInstallId = appInstallId;
        this.deviceName = deviceName;
        this.platform = platform;
        this.osVersion = osVersion;
        // The caller's map reference is stored without a copy, so entries the caller changes
        // afterwards show up in equals, hashCode and serialized output. The cast only widens the
        // declared value type.
        this.event = (Map<String, Object>) event;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Each pair is compared with null-safe equality, and the map comparison uses
            // Map.equals, which matches entries regardless of their order.
            return other instanceof LogEventDTO && Intrinsics.areEqual(this.productVersion, ((LogEventDTO) other).productVersion) && Intrinsics.areEqual(this.environment, ((LogEventDTO) other).environment) && Intrinsics.areEqual(this.appPackageName, ((LogEventDTO) other).appPackageName) && Intrinsics.areEqual(this.appPackageVersion, ((LogEventDTO) other).appPackageVersion) && Intrinsics.areEqual(this.appInstallId, ((LogEventDTO) other).appInstallId) && Intrinsics.areEqual(this.deviceName, ((LogEventDTO) other).deviceName) && Intrinsics.areEqual(this.platform, ((LogEventDTO) other).platform) && Intrinsics.areEqual(this.osVersion, ((LogEventDTO) other).osVersion) && Intrinsics.areEqual(this.event, ((LogEventDTO) other).event);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields fold left as result = (result + hash) * 31, with a null field counting as 0. For
        // example, with productVersion "a", the other strings null and an empty event map, the
        // hash is 97 * 31^8, wrapping around as int arithmetic overflows.
        int fieldHash = this.productVersion != null ? this.productVersion.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.environment != null ? this.environment.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.appPackageName != null ? this.appPackageName.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.appPackageVersion != null ? this.appPackageVersion.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.appInstallId != null ? this.appInstallId.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.deviceName != null ? this.deviceName.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.platform != null ? this.platform.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.osVersion != null ? this.osVersion.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.event != null ? this.event.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "LogEventDTO(productVersion=" + this.productVersion + ", environment=" + this.environment + ", appPackageName=" + this.appPackageName + ", appPackageVersion=" + this.appPackageVersion + ", appInstallID=" + this.appInstallId + ", deviceName=" + this.deviceName + ", platform=" + this.platform + ", osVersion=" + this.osVersion + ", event=" + this.event + ")";
    }

}
