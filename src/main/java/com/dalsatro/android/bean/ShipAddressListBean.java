/*
 * Holds a list of address entries, each an AddressListBean of public fields with plain accessors.
 * Only the nested class implements Serializable, so a single address can be written through Java
 * serialization, for example to pass it between Android components, while the outer list wrapper
 * cannot. Nothing here checks ids, phone numbers or coordinates.
 */
package com.dalsatro.android.bean;

import java.io.Serializable;
import java.util.List;

public class ShipAddressListBean {

    /**
     * Null until set. setAddress_list stores the given list reference rather than a copy.
     */
    public List<AddressListBean> address_list;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressListBean> address_list) {
        this.address_list = address_list;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes that value, and instances serialized before the change then fail
     * to deserialize with InvalidClassException.
     */
    public static class AddressListBean implements Serializable {

        public int address_id;
        public int member_id;
        /**
         * address_detail and area_info are kept as separate Strings; nothing here joins them into
         * one full address.
         */
        public String address_detail;
        public String address_realname;
        /**
         * The mobile and landline numbers are independent Strings with no format check. Either may
         * be null or empty.
         */
        public String address_mob_phone;
        public String address_tel_phone;
        /**
         * area_id and city_id are separate ints with no check that the area lies in the city.
         */
        public int area_id;
        public int city_id;
        /**
         * A String, not a boolean, so a default check must compare text. Null and any unexpected
         * text are both possible values.
         */
        public String address_is_default;
        public String area_info;
        /**
         * Coordinates are Strings, so using them as numbers needs parsing, and an empty or null
         * value will not parse.
         */
        public String address_longitude;
        public String address_latitude;
        /**
         * Defaults to 0 like the other int ids, and cannot be told apart from an id explicitly set
         * to 0.
         */
        public int dlyp_id;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getAddress_realname() {
            return address_realname;
        }

        public void setAddress_realname(String address_realname) {
            this.address_realname = address_realname;
        }

        public String getAddress_mob_phone() {
            return address_mob_phone;
        }

        public void setAddress_mob_phone(String address_mob_phone) {
            this.address_mob_phone = address_mob_phone;
        }

        public String getAddress_tel_phone() {
            return address_tel_phone;
        }

        public void setAddress_tel_phone(String address_tel_phone) {
            this.address_tel_phone = address_tel_phone;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getAddress_is_default() {
            return address_is_default;
        }

        public void setAddress_is_default(String address_is_default) {
            this.address_is_default = address_is_default;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public String getAddress_longitude() {
            return address_longitude;
        }

        public void setAddress_longitude(String address_longitude) {
            this.address_longitude = address_longitude;
        }

        public String getAddress_latitude() {
            return address_latitude;
        }

        public void setAddress_latitude(String address_latitude) {
            this.address_latitude = address_latitude;
        }

        public int getDlyp_id() {
            return dlyp_id;
        }

        public void setDlyp_id(int dlyp_id) {
            this.dlyp_id = dlyp_id;
        }
    }
}
