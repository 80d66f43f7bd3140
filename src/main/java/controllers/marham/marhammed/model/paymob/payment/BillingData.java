/*
 * Serializable billing details for a payment: name, phone, email, address parts and shipping
 * method, all strings. The class has no getters or setters, so every field is fixed by its single
 * constructor.
 */
package controllers.marham.marhammed.model.paymob.payment;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BillingData implements Serializable {
    private String apartment;
    private String floor;
    private String first_name;
    private String street;
    private String building;
    private String shipping_method;
    private String phone_number;
    private String postal_code;
    private String city;
    private String country;
    private String last_name;
    private String state;
    private String email;

    /**
     * All thirteen parameters are positional Strings, so swapping two of them, such as first_name
     * and last_name, still compiles; each argument is stored in the field of the same name.
     */
    public BillingData(String apartment, String floor, String first_name, String street,
                       String building, String shipping_method, String phone_number,
                       String postal_code, String city, String country, String last_name,
                       String state, String email) {
        this.apartment = apartment;
        this.floor = floor;
        this.first_name = first_name;
        this.street = street;
        this.building = building;
        this.shipping_method = shipping_method;
        this.phone_number = phone_number;
        this.postal_code = postal_code;
        this.city = city;
        this.country = country;
        this.last_name = last_name;
        this.state = state;
        this.email = email;
    }
}
