/*
 * Parcelable description of a lab: place, discount, wallet settings, timings, services, branches
 * and test lists, with scalar values held as strings. Instances are filled through setters or
 * rebuilt from a Parcel via CREATOR, which calls the protected Parcel constructor. writeToParcel
 * and that constructor must keep the same sequence of values, because a Parcel carries no field
 * names; reordering one side shifts every later value into the wrong field.
 */
package controllers.marham.marhammed.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Labs implements Parcelable {

	/**
	 * Numeric-looking values such as discount, waiting time, wallet amount and branch count are
	 * strings, so callers do their own parsing.
	 */
	private String area;
	private String city;
	private String discount;
	private String waitingTime;
	private String showWallet;
	private String branches_count;
	private String walletAmount;
	private List<String> services;
	private String experience;
	private String picture;
	private String name;
	private String details;
	private String startTime;
	private String id;
	private String endTime;
	private String onPanel;
	public static String BUNDLE_KEY = "Labs";
	/**
	 * tests and labTests have the same element type but are separate lists, parceled one after the
	 * other with tests first.
	 */
	private List<AvailablesTest> tests;
	private List<AvailablesTest> labTests;
	private List<Branches> branches;
	private List<Timing> timings;

	/**
	 * Lets Android rebuild a Labs from a Parcel and allocate arrays of them; newArray(3), for
	 * example, returns an array of three null slots.
	 */
	public static final Parcelable.Creator<Labs> CREATOR = new Parcelable.Creator<Labs>() {
		public Labs createFromParcel(Parcel in) {
			return new Labs(in);
		}

		public Labs[] newArray(int size) {
			return new Labs[size];
		}
	};

	/**
	 * Empty instance for filling through setters; every field starts null.
	 */
	public Labs() {
	}

	/**
	 * Static accessor that returns the same CREATOR object.
	 */
	public static Parcelable.Creator<Labs> getCREATOR() {
		return CREATOR;
	}

	public String getArea() {
		return area;
	}
	public List<Branches> getBranches() {
		return branches;
	}
	public String getBranches_count() {
		return branches_count;
	}
	public String getCity() {
		return city;
	}
	public String getDetails() {
		return details;
	}
	public String getDiscount() {
		return discount;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getExperience() {
		return experience;
	}
	public String getId() {
		return id;
	}
	public List<AvailablesTest> getLabTests() { return labTests; }
	public String getName() {
		return name;
	}
	public String getOnPanel() {
		return onPanel;
	}
	public String getPicture() {
		return picture;
	}
	public List<String> getServices() {
		return services;
	}
	public String getShowWallet() {
		return showWallet;
	}
	public String getStartTime() {
		return startTime;
	}
	public List<AvailablesTest> getTests() {
		return tests;
	}
	public List<Timing> getTimings() {
		return timings;
	}
	public String getWaitingTime() {
		return waitingTime;
	}
	public String getWalletAmount() {
		return walletAmount;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setBranches(List<Branches> branches) {
		this.branches = branches;
	}
	public void setBranches_count(String branches_count) {
		this.branches_count = branches_count;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLabTests(List<AvailablesTest> labTests) {
		this.labTests = labTests;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnPanel(String onPanel) {
		this.onPanel = onPanel;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setServices(List<String> services) {
		this.services = services;
	}
	public void setShowWallet(String showWallet) {
		this.showWallet = showWallet;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTests(List<AvailablesTest> tests) {
		this.tests = tests;
	}
	public void setTimings(List<Timing> timings) {
		this.timings = timings;
	}
	public void setWaitingTime(String waitingTime) {
		this.waitingTime = waitingTime;
	}
	public void setWalletAmount(String walletAmount) {
		this.walletAmount = walletAmount;
	}

	/**
	 * Zero because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fifteen strings with the services list placed eighth, right after walletAmount, then
	 * tests and labTests as typed lists; flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(area);
		dest.writeString(city);
		dest.writeString(discount);
		dest.writeString(waitingTime);
		dest.writeString(showWallet);
		dest.writeString(branches_count);
		dest.writeString(walletAmount);
		// A null services list is written as a null marker, which createStringArrayList turns back
		// into null.
		dest.writeStringList(services);
		dest.writeString(experience);
		dest.writeString(picture);
		dest.writeString(name);
		dest.writeString(details);
		dest.writeString(startTime);
		dest.writeString(id);
		dest.writeString(endTime);
		dest.writeString(onPanel);
		// Each element is written through AvailablesTest's own Parcelable code, and the reading
		// side rebuilds it with AvailablesTest.CREATOR.
		dest.writeTypedList(tests);
		dest.writeTypedList(labTests);
	}

	/**
	 * Reads values back in exactly the order writeToParcel wrote them. If writeToParcel gained a
	 * value after city, a matching read would be needed at the same spot, or discount would
	 * receive the new value.
	 */
	protected Labs(Parcel in) {
		area = in.readString();
		city = in.readString();
		discount = in.readString();
		waitingTime = in.readString();
		showWallet = in.readString();
		branches_count = in.readString();
		walletAmount = in.readString();
		// Gives a new ArrayList of the written strings, or null when null was written.
		services = in.createStringArrayList();
		experience = in.readString();
		picture = in.readString();
		name = in.readString();
		details = in.readString();
		startTime = in.readString();
		id = in.readString();
		endTime = in.readString();
		onPanel = in.readString();
		tests = in.createTypedArrayList(AvailablesTest.CREATOR);
		labTests = in.createTypedArrayList(AvailablesTest.CREATOR);
	}
}
